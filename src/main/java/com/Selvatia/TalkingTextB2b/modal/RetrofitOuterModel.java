package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

/**
 * Wraps a single response array of RetrofitDataModel items; the list is null when the key is
 * missing.
 */
public class RetrofitOuterModel {

    ArrayList<RetrofitDataModel> response;

    public ArrayList<RetrofitDataModel> getResponse() {
        return response;
    }
}
