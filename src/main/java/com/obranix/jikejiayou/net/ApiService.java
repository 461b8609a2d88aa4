/*
 * Declares the server's endpoints for Retrofit, and each call's reply is parsed into a
 * BaseResponse envelope around its typed data. Paths have no leading slash, so they resolve
 * relative to the base URL the client is built with. GET calls pass their arguments as query
 * parameters. POST calls send form fields or a ready-built body.
 */
package com.obranix.jikejiayou.net;

import com.obranix.jikejiayou.net.response.HistoryEventResponse;
import com.obranix.jikejiayou.net.response.IndexResponse;
import com.obranix.jikejiayou.net.response.LoginResponse;
import com.obranix.jikejiayou.net.response.MediaCoverageResponse;
import com.obranix.jikejiayou.net.response.SystemCommuniqueResponse;
import com.obranix.jikejiayou.net.response.UserInfoResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * page and size become query parameters; e.g. index(1, 10) requests api/index?page=1&size=10.
     */
    @GET("api/index")
    Call<BaseResponse<IndexResponse>> index(@Query("page") int page, @Query("size") int size);

    @GET("api/historyEvent")
    Call<BaseResponse<HistoryEventResponse>> getHistoryEvent(@Query("page") int page, @Query("size") int size);

    @GET("api/mediaCoverage")
    Call<BaseResponse<MediaCoverageResponse>> getMediaCoverage();

    @GET("api/systemCommunique")
    Call<BaseResponse<SystemCommuniqueResponse>> getSystemCommunique();

    @GET("api/userInfo")
    Call<BaseResponse<UserInfoResponse>> getUserInfo();

    @FormUrlEncoded
    @POST("api/nickname")
    Call<BaseResponse<Object>> modifyName(@Field("nickname") String nickname);

    /**
     * The MultipartBody goes out exactly as the caller built it, with its own content type.
     */
    @POST("api/head")
    Call<BaseResponse<Object>> setUserHead(@Body MultipartBody body);

    @POST("api/deleteAccount")
    Call<BaseResponse<Object>> deleteAccount();

    @FormUrlEncoded
    @POST("api/login")
    Call<BaseResponse<LoginResponse>> login(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/replacePhone")
    Call<BaseResponse<Object>> replacePhone(@Field("phone") String phone);
}
