/*
 * Retrofit interface declaring one POST endpoint resolved against BASE_URL; nothing is sent until
 * the returned Call runs.
 */
package com.Selvatia.TalkingTextB2b.utility;

import com.Selvatia.TalkingTextB2b.modal.RetrofitOuterModel;

import retrofit2.Call;
import retrofit2.http.POST;

public interface apiInf {
    String BASE_URL = "https://203.0.113.10:1212/";

    /**
     * Sends no request body; the response is converted to RetrofitOuterModel.
     */
    @POST("fetchPushbackNotificationDevice")
    Call<RetrofitOuterModel> getNotification();

}
