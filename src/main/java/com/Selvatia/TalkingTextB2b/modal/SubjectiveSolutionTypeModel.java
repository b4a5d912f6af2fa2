/*
 * Pairs a type string with a file path, both read-only and parsed from JSON; same shape as
 * SubjectiveQuestionTypeModel but a separate type.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class SubjectiveSolutionTypeModel {
    String type, filepath;

    public String getType() {
        return type;
    }

    public String getFilepath() {
        return filepath;
    }
}
