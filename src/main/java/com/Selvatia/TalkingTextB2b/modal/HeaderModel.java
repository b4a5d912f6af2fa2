/*
 * Holds a single header text value, returned unchanged and null until set.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class HeaderModel {
    String strHeader;

    public String getStrHeader() {
        return strHeader;
    }

    public void setStrHeader(String strHeader) {
        this.strHeader = strHeader;
    }
}
