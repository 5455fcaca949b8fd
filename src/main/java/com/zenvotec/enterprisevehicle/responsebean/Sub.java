/*
 * Represents one subscribed message type. equals and hashCode both depend only on type, so Sub
 * works in sets and in contains checks.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 一个订阅的消息类型；two subs are equal when their types are.
 */
public class Sub {

    private int type;

    public Sub(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Sub && ((Sub) o).type == type;
    }

    @Override
    public int hashCode() {
        // Returning type keeps equal subs in the same hash bucket.
        return type;
    }
}
