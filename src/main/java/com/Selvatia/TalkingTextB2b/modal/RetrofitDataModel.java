/*
 * Has no setters: the constructor fills all four String fields and the getters read them back.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class RetrofitDataModel {

    String imagess;
    String id;
    String headline;
    String description;



    /**
     * The first argument, url, is stored in imagess, and id comes last even though the field is
     * declared second, so callers must pass arguments in this parameter order.
     */
    public RetrofitDataModel(String url, String headline, String description, String id) {
        this.imagess = url;
        this.headline = headline;
        this.description = description;
        this.id = id;


    }

    //Getter Methods
    public String getImagess() {
        return imagess;
    }

    public String getHeadline() {
        return headline;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }



}
