/*
 * Holds a chapter's id, name, total question count and attempted count as strings; a figure such
 * as 3 attempted out of 10 must be computed by the caller after parsing both counts.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class PracticeTestChapterModel {
    String chapter_id, chapter_name, total_questions, total_attempted;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getTotal_questions() {
        return total_questions;
    }

    public String getTotal_attempted() {
        return total_attempted;
    }
}
