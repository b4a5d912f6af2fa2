/*
 * Request body pairing a subcategory id with a user id; both are set through setters and stay null
 * until then.
 */
package com.Selvatia.TalkingTextB2b.modal.sortingCat;

public class SortCatRequest {

    String subcategory_id;
    String user_id;


    public void setSubcategory_id(String subcategory_id) {
        this.subcategory_id = subcategory_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
