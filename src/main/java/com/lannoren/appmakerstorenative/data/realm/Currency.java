package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Currency of a gadget's settings. Callers show the symbol, or the code when the symbol is null.
 */
public class Currency extends RealmObject {

    private String symbol;
    private String code;

    public String getSymbol() {
        return symbol;
    }

    public String getCode() {
        return code;
    }
}
