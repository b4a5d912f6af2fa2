/*
 * Read-only board entry mapped from the JSON keys bord_img, bord_name and board_id; two getters
 * keep the bord spelling of their keys, while getBoardId does not.
 */
package com.Selvatia.TalkingTextB2b.modal.board;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("bord_img")
    private String bordImg;

    @SerializedName("bord_name")
    private String bordName;

    @SerializedName("board_id")
    private String boardId;

    public String getBordName() {
        return bordName;
    }

    public String getBoardId() {
        return boardId;
    }

    public String getBordImg() {
        return bordImg;
    }
}
