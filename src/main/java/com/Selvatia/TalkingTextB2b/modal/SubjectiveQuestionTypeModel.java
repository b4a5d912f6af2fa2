/*
 * Pairs a type string with a file path, both read-only and parsed from JSON.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class SubjectiveQuestionTypeModel {
    String type, filepath;

    public String getType() {
        return type;
    }

    public String getFilepath() {
        return filepath;
    }
}
