package com.lannoren.appmakerstorenative.gadgets.about_us;

/**
 * Turns a contact's value into the URI text that opens it, by contact type.
 */
public enum ContactsValueNormalizer {

    email {
        @Override
        public String normalize(String value) {
            return "mailto:" + value;
        }
    },
    phone {
        @Override
        public String normalize(String value) {
            return "tel:" + value.replaceAll("[^+0-9]", "");
        }
    },
    link {
        @Override
        public String normalize(String value) {
            return value.matches("(?i)^https?://.*") ? value : "http://" + value;
        }
    };

    public abstract String normalize(String value);
}
