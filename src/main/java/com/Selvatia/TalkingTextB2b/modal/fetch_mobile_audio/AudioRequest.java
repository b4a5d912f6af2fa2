/*
 * Request body with chapter, class and subject ids; it has setters only, so it is written and then
 * serialized, and under Gson's default settings any id left unset is omitted from the JSON.
 */
package com.Selvatia.TalkingTextB2b.modal.fetch_mobile_audio;

public class AudioRequest {

    String chapter_id;
    String class_id;
    String subject_id;

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }
}
