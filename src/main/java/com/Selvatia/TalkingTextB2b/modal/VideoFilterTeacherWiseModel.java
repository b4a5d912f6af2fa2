/*
 * Pairs a teacher id with a teacher name, both read-only strings parsed from JSON.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class VideoFilterTeacherWiseModel {
    String teacher_id, teacher_name;

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }
}
