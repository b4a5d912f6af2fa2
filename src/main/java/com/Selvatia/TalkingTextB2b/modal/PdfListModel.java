/*
 * Pairs a document name with an image path, both read-only strings parsed from JSON.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class PdfListModel {
    String pdf_name, imagepath;

    public String getPdf_name() {
        return pdf_name;
    }

    public String getImagepath() {
        return imagepath;
    }
}
