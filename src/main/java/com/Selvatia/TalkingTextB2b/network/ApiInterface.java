/*
 * Declares the app's Retrofit endpoints. Each method returns an unexecuted Call that the caller
 * must execute or enqueue, and the converter the Retrofit instance was built with maps the
 * response body into the named type. Every path is an absolute URL, so Retrofit sends it as
 * written instead of joining it to a base URL. All calls are POSTs: most send a request object as
 * the body, two send no body, and one sends a single form field.
 */
package com.Selvatia.TalkingTextB2b.network;

import com.Selvatia.TalkingTextB2b.modal.audio_details.AudioDetailsRequest;
import com.Selvatia.TalkingTextB2b.modal.audio_details.AudioRequestResponse;
import com.Selvatia.TalkingTextB2b.modal.board.BoardResponse;
import com.Selvatia.TalkingTextB2b.modal.classList.ClassListRequest;
import com.Selvatia.TalkingTextB2b.modal.classList.ClassListResponse;
import com.Selvatia.TalkingTextB2b.modal.fetch_mobile_audio.AudioRequest;
import com.Selvatia.TalkingTextB2b.modal.fetch_mobile_audio.AudioResponse;
import com.Selvatia.TalkingTextB2b.modal.fetch_rating_reviews_appside.RatingResponse;
import com.Selvatia.TalkingTextB2b.modal.fetch_walletAmount.WalletAmountRequest;
import com.Selvatia.TalkingTextB2b.modal.fetch_walletAmount.WalletAmountResponse;
import com.Selvatia.TalkingTextB2b.modal.otpverify.OtpVerifyRequest;
import com.Selvatia.TalkingTextB2b.modal.otpverify.OtpVerifyResponse;
import com.Selvatia.TalkingTextB2b.modal.play_video.PlayVideoRequest;
import com.Selvatia.TalkingTextB2b.modal.play_video.PlayVideoResponse;
import com.Selvatia.TalkingTextB2b.modal.purchaseCoins.PurchesCoinRequest;
import com.Selvatia.TalkingTextB2b.modal.purchaseCoins.PurchesCoinResponse;
import com.Selvatia.TalkingTextB2b.modal.purchaseVideo_usingCoins.PurchecseRequest;
import com.Selvatia.TalkingTextB2b.modal.purchaseVideo_usingCoins.PurchesResponse;
import com.Selvatia.TalkingTextB2b.modal.sortingCat.SortCatRequest;
import com.Selvatia.TalkingTextB2b.modal.sortingCat.SortCatResponse;
import com.Selvatia.TalkingTextB2b.modal.subcategory.SubCatResponse;
import com.Selvatia.TalkingTextB2b.modal.subcategory.SubCategory;
import com.Selvatia.TalkingTextB2b.modal.ttcategory.TTCategoryResponse;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinRequest;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinResponse;
import com.Selvatia.TalkingTextB2b.modal.video_details_ttl.VideoDetailRequest;
import com.Selvatia.TalkingTextB2b.modal.video_details_ttl.VideoDetailResponse;
import com.Selvatia.TalkingTextB2b.network.modal.DeviceDashboardResponse;
import com.Selvatia.TalkingTextB2b.network.modal.DiviceDashboardRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Takes no parameters, so the POST carries no body and only the response type matters.
     */
    @POST("https://203.0.113.10:6161/fetch_ttl_categories")
    Call<TTCategoryResponse> fetch_ttl_categories();

    /**
     * The SubCategory argument is serialized whole as the request body, unlike the parameterless
     * category call above.
     */
    @POST("https://203.0.113.10:6161/fetch_ttl_subcategory")
    Call<SubCatResponse> fetch_ttl_subcategory(@Body SubCategory subCategory);


    @POST("https://203.0.113.10:6161/fetch_mobile_board")
    Call<BoardResponse> fetch_mobile_board();

    /**
     * Callers use the upper-case name GET_CLASS_LIST, although it posts to the lower-case
     * get_class_list path.
     */
    @POST("https://203.0.113.10:6161/get_class_list")
    Call<ClassListResponse> GET_CLASS_LIST(@Body ClassListRequest classListRequest);

    @POST("https://203.0.113.10:6161/fetch_sorting_subcategory")
    Call<SortCatResponse> fetch_sorting_subcategory(@Body SortCatRequest sortCatRequest);

    @POST("https://203.0.113.10:6161/fetch_mobile_audio")
    Call<AudioResponse> fetch_mobile_audio(@Body AudioRequest audioRequest);

    @POST("https://203.0.113.10:6161/audio_details")
    Call<AudioRequestResponse> audio_details(@Body AudioDetailsRequest audioDetailsRequest);

    @POST("https://203.0.113.10:6161/fetch_walletAmount")
    Call<WalletAmountResponse> fetch_walletAmount(@Body WalletAmountRequest walletAmountRequest);

    /**
     * Posts to otp_generation but uses the OTP-verify request and response types, so one model
     * pair serves this endpoint.
     */
    @POST("https://203.0.113.10:6161/otp_generation")
    Call<OtpVerifyResponse> OTP_GENERATION(@Body OtpVerifyRequest otpVerifyRequest);

    @POST("https://203.0.113.10:6161/updateCoins")
    Call<UpdateCoinResponse> updateCoins(@Body UpdateCoinRequest updateCoinRequest);

    @POST("https://203.0.113.10:6161/purchaseCoins")
    Call<PurchesCoinResponse> purchaseCoins(@Body PurchesCoinRequest purchesCoinRequest);

    @POST("https://203.0.113.10:6161/purchaseVideo_usingCoins")
    Call<PurchesResponse> purchaseVideo_usingCoins(@Body PurchecseRequest purchecseRequest);

    @POST("https://203.0.113.10:6161/video_details_ttl")
    Call<VideoDetailResponse> video_details_ttl(@Body VideoDetailRequest videoDetailRequest);

    /**
     * FormUrlEncoded sends the body as a video_id form field instead of a serialized object, and
     * Retrofit requires at least one Field parameter on such a method.
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10:6161/fetch_rating_reviews_appside")
    Call<RatingResponse> fetch_rating_reviews_appside(@Field("video_id") String video_id);

    @POST("https://203.0.113.10:6161/play_video")
    Call<PlayVideoResponse> play_video(@Body PlayVideoRequest playVideoRequest);

    /**
     * The method name device_sub does not match the device_dashboard path it posts to, and its
     * request carries only a class id.
     */
    @POST("https://203.0.113.10:6161/device_dashboard")
    Call<DeviceDashboardResponse> device_sub(@Body DiviceDashboardRequest diviceDashboardRequest);

}
