/*
 * Read-only category entry: Gson fills its private fields from the logo, category_id and
 * category_name keys named in the annotations, and the class has no setters.
 */
package com.Selvatia.TalkingTextB2b.modal;

import com.google.gson.annotations.SerializedName;

public class DataItem{

    @SerializedName("logo")
    private String logo;

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("category_name")
    private String categoryName;

    public String getCategoryName(){
        return categoryName;
    }

    public String getCategoryId(){
        return categoryId;
    }

    public String getLogo(){
        return logo;
    }
}
