/*
 * Request body holding a user id under the field name user_id.
 */
package com.Selvatia.TalkingTextB2b.modal.otpverify;

public class OtpVerifyRequest {

    String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
