/*
 * Base for menu entries with a fixed title, id and level. Click handling, type and child entries
 * are left to subclasses, and getChildren lets an entry hold nested MenuItems, forming a tree.
 */
package app.map;

import android.view.View;

import java.util.List;

public abstract class MenuItem {
    private final String title;
    private final int id;
    private final int level;

    public MenuItem(String title, int id, int level) {
        this.title = title;
        this.id = id;
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public abstract void onClick(View v);

    public abstract int getType();

    public abstract List<MenuItem> getChildren();

}
