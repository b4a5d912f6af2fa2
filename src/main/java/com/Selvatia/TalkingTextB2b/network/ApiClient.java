/*
 * Creates, on every call, a fresh Retrofit service for ApiInterface that uses
 * AppConstants.BASE_URL and a Gson converter, so request and response models map to JSON by field
 * name or @SerializedName key; Retrofit's builder rejects a base URL whose path does not end in a
 * slash.
 */
package com.Selvatia.TalkingTextB2b.network;

import com.Selvatia.TalkingTextB2b.utility.AppConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiInterface getApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
