/*
 * Models a dictionary response as a list of name/value string pairs under body; nothing here
 * sorts, deduplicates or indexes the items, so finding a name by its value means scanning the
 * list.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 128 数据字典：body.dictionaryItems[]{name 显示名, value 代码}。
 */
public class Service_128Response extends Response {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * May be null when unset; the getter returns this same list instance, not a copy.
         */
        private List<DictionaryItemsBean> dictionaryItems;

        public List<DictionaryItemsBean> getDictionaryItems() {
            return dictionaryItems;
        }

        public void setDictionaryItems(List<DictionaryItemsBean> dictionaryItems) {
            this.dictionaryItems = dictionaryItems;
        }

        /**
         * Two items with the same value are both kept, and neither field is checked for null or
         * blank text.
         */
        public static class DictionaryItemsBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
