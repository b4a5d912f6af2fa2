/*
 * Maps a data array and a status flag via @SerializedName, but its DataItem is the class from the
 * modal package, not one declared in ttcategory; missing keys give null and false.
 */
package com.Selvatia.TalkingTextB2b.modal.ttcategory;

import com.Selvatia.TalkingTextB2b.modal.DataItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TTCategoryResponse {

    @SerializedName("data")
    private List<DataItem> data;

    @SerializedName("status")
    private boolean status;

    public List<DataItem> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }
}
