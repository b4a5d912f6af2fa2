/*
 * Gson model for one syllabus_overview entry. Subject id, name and logo are filled only by
 * deserialization from their snake_case keys, and a missing key reads as null.
 */
package com.Selvatia.TalkingTextB2b.network.modal;

import com.google.gson.annotations.SerializedName;

public class SyllabusOverviewItem {

    @SerializedName("subject_id")
    private String subjectId;

    @SerializedName("subject_name")
    private String subjectName;

    @SerializedName("subject_logo")
    private String subjectLogo;

    public String getSubjectId(){
        return subjectId;
    }

    public String getSubjectName(){
        return subjectName;
    }

    public String getSubjectLogo(){
        return subjectLogo;
    }
}
