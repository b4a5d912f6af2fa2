/*
 * Gson model whose only content is the syllabus_overview array; the getter returns null when that
 * key is absent.
 */
package com.Selvatia.TalkingTextB2b.network.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("syllabus_overview")
    private List<SyllabusOverviewItem> syllabusOverview;

    public List<SyllabusOverviewItem> getSyllabusOverview(){
        return syllabusOverview;
    }
}
