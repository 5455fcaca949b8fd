/*
 * Response shape for fetchByUrl: one item holding name, code and value strings. The item stays
 * null until it is set.
 */
package com.zenvotec.elecvehicle.model;

public class InfoHolder {

    private InfoItem item;

    public InfoItem getItem() {
        return item;
    }

    public void setItem(InfoItem item) {
        this.item = item;
    }

    /**
     * InfoItem is a non-static inner class, so an InfoItem can only be created through an
     * enclosing InfoHolder instance.
     */
    public class InfoItem {

        private String name;
        private String code;
        private String value;

        public String getName( ) {
            return name;
        }

        public String getCode( ) {
            return code;
        }

        public String getValue( ) {
            return value;
        }

        public void setName( String name ) {
            this.name = name;
        }

        public void setCode( String code ) {
            this.code = code;
        }

        public void setValue( String value ) {
            this.value = value;
        }
    }
}
