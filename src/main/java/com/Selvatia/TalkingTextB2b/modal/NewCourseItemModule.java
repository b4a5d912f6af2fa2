/*
 * Groups one chapter label with its list of topic items. The list is stored and returned by
 * reference and is null until set.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class NewCourseItemModule
{
    String chapters;

    ArrayList<NewCourseItemModule1> course_items1;

    public String getChapters ()
    {
        return chapters;
    }

    public void setChapters (String chapters)
    {
        this.chapters = chapters;
    }

    public ArrayList<NewCourseItemModule1> getCourse_items1 ()
    {
        return course_items1;
    }

    public void setCourse_items1 (ArrayList<NewCourseItemModule1> course_items1)
    {
        this.course_items1 = course_items1;
    }

}
