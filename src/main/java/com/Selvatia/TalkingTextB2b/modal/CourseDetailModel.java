/*
 * Exposes a chapter's id and name as string getters, with no setters.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class CourseDetailModel {
    String chapter_id, chapter_name;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }
}
