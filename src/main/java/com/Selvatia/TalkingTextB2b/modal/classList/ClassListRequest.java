/*
 * Request body holding one board id, set only through the constructor.
 */
package com.Selvatia.TalkingTextB2b.modal.classList;

public class ClassListRequest {

    String board_id;


    public ClassListRequest(String board_id) {
        this.board_id = board_id;
    }
}
