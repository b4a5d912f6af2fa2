/*
 * Request body with a category id and a user id, written through setters and read back only when
 * serialized.
 */
package com.Selvatia.TalkingTextB2b.modal.subcategory;

public class SubCategory {

    String category_id;
    String user_id;

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
