/*
 * Stand-in for LitePal's FluentQuery (org.litepal), which no registry here serves: the columns and conditions of a
 * query that find() runs through LitePal.
 */
package org.litepal;

import java.util.List;

public class FluentQuery {

    String[] columns;
    String[] conditions = new String[0];

    /**
     * @param conditions a where clause with ? for each value, then the values
     */
    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.find(modelClass, columns, conditions);
    }
}
