/*
 * Stand-in for LitePal's LitePalSupport (org.litepal.crud), which no registry here serves: the base of the mapped
 * classes; save() writes the object to its table through LitePal.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * The row's id once the object was saved or found; 0 before.
     */
    public transient long baseObjId;

    /**
     * Inserts the object, or updates its row when it was saved or found before.
     *
     * @return whether it was written
     */
    public boolean save() {
        try {
            LitePal.save(this);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
