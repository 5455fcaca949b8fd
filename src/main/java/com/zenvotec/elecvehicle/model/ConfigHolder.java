/*
 * Response shape for postByUrl: a single item holding a key string and a value string.
 */
package com.zenvotec.elecvehicle.model;

public class ConfigHolder {

    private ConfigItem item;

    public ConfigItem getItem() {
        return item;
    }

    public void setItem(ConfigItem item) {
        this.item = item;
    }

    /**
     * ConfigItem is a non-static inner class, so creating one directly needs an enclosing
     * ConfigHolder instance.
     */
    public class ConfigItem {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
