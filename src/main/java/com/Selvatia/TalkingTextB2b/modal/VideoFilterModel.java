/*
 * Bundles three lists: slider entries as VideoSliderModel, chapters as VideoFilterChapterWiseModel
 * and teachers as VideoFilterTeacherWiseModel. Each getter returns the stored list itself, and any
 * list that was never set is null, so callers should check before iterating.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class VideoFilterModel {

    ArrayList<VideoSliderModel> slider;
    ArrayList<VideoFilterChapterWiseModel> chapters;
    ArrayList<VideoFilterTeacherWiseModel> teachers;


    public ArrayList<VideoSliderModel> getSlider() {
        return slider;
    }

    public void setSlider(ArrayList<VideoSliderModel> slider) {
        this.slider = slider;
    }

    public ArrayList<VideoFilterChapterWiseModel> getChapters() {
        return chapters;
    }

    public void setChapters(ArrayList<VideoFilterChapterWiseModel> chapters) {
        this.chapters = chapters;
    }

    public ArrayList<VideoFilterTeacherWiseModel> getTeachers() {
        return teachers;
    }

    public void setTeachers(ArrayList<VideoFilterTeacherWiseModel> teachers) {
        this.teachers = teachers;
    }
}
