/*
 * Declares the Retrofit interface for the backend. Each method is a POST to a path under user/
 * that takes a prepared request body and returns a Call, whose answer the Gson converter parses
 * into the named model class. ServiceGenerator.createService builds the implementation with the
 * YOO-* headers and the base URL.
 */
package com.brirovo.web_services;

import com.brirovo.model.Cashout;
import com.brirovo.model.Home;
import com.brirovo.model.LauncherResponseModel;
import com.brirovo.model.Login;
import com.brirovo.model.Logout;
import com.brirovo.model.PromotionResponseModel;
import com.brirovo.model.ReferrResponseModel;
import com.brirovo.model.Register;
import com.brirovo.model.ResetPassword;
import com.brirovo.model.YooCoinInfo;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend calls. Every body is the AES-encrypted JSON of the request, sent as text/plain;
 * every answer is plain JSON.
 */
public interface APIServices {
    @POST("user/login")
    Call<Login> post_Login_Data(@Body RequestBody body);

    @POST("user/register")
    Call<Register> post_register_Data(@Body RequestBody body);

    @POST("user/home")
    Call<Home> post_user_home_Data(@Body RequestBody body);

    @POST("user/cashout")
    Call<Cashout> post_yoo_cashout(@Body RequestBody body);

    @POST("user/cashout_gift")
    Call<Cashout> post_yoo_cashoutgift(@Body RequestBody body);

    @POST("user/yoocoins_info")
    Call<YooCoinInfo> get_yoocoins_info(@Body RequestBody body);

    @POST("user/logout")
    Call<Logout> post_logout(@Body RequestBody body);

    /**
     * Shares the Cashout model with both cashout calls, so its answer is read with those same
     * fields.
     */
    @POST("user/video_channel_info")
    Call<Cashout> post_video_channel_info(@Body RequestBody body);

    @POST("user/reset_password")
    Call<ResetPassword> post_reset_password(@Body RequestBody body);

    @POST("user/refer")
    Call<ReferrResponseModel> refer(@Body RequestBody body);

    @POST("user/launcher")
    Call<LauncherResponseModel> launcher(@Body RequestBody body);

    @POST("user/promotion")
    Call<PromotionResponseModel> promotion(@Body RequestBody body);
}
