/*
 * Wraps each ApiService call in a LiveData that callers observe. Every public method hands its
 * Retrofit call to request, which publishes LOADING at once and later posts SUCCESS or ERROR from
 * the network callback. Each instance builds its own OkHttp client and Retrofit service. The token
 * is read when each request is sent, so a token saved in the meantime applies to the next call.
 */
package com.obranix.jikejiayou.view;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.obranix.jikejiayou.App;
import com.obranix.jikejiayou.net.ApiService;
import com.obranix.jikejiayou.net.BaseResponse;
import com.obranix.jikejiayou.net.Constants;
import com.obranix.jikejiayou.net.Resource;
import com.obranix.jikejiayou.net.response.HistoryEventResponse;
import com.obranix.jikejiayou.net.response.IndexResponse;
import com.obranix.jikejiayou.net.response.LoginResponse;
import com.obranix.jikejiayou.net.response.MediaCoverageResponse;
import com.obranix.jikejiayou.net.response.SystemCommuniqueResponse;
import com.obranix.jikejiayou.net.response.UserInfoResponse;
import com.obranix.jikejiayou.utils.SharedPreferencesUtils;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server calls: each gives LOADING, then SUCCESS with the data or ERROR with the server's code
 * (Constants.NET_ERROR when no answer came). The saved token goes with every call.
 */
public class MainViewModel {

    private final ApiService api;

    public MainViewModel() {
        // The interceptor copies each request and sets the token header from preferences; with no
        // saved token it still sends getString's default.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header(Constants.USER_TOKEN, SharedPreferencesUtils.getString(App.getContext(), Constants.USER_TOKEN))
                        .build()))
                .build();
        // Gson maps each JSON reply into BaseResponse and its typed data class.
        api = new Retrofit.Builder().baseUrl(Constants.BASE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
    }

    public LiveData<Resource<IndexResponse>> index(int page, int size) {
        return request(api.index(page, size));
    }

    public LiveData<Resource<HistoryEventResponse>> getHistoryEvent(int page, int size) {
        return request(api.getHistoryEvent(page, size));
    }

    public LiveData<Resource<MediaCoverageResponse>> getMediaCoverage() {
        return request(api.getMediaCoverage());
    }

    public LiveData<Resource<SystemCommuniqueResponse>> getSystemCommunique() {
        return request(api.getSystemCommunique());
    }

    public LiveData<Resource<UserInfoResponse>> getUserInfo() {
        return request(api.getUserInfo());
    }

    public LiveData<Resource<Object>> modifyName(String nickname) {
        return request(api.modifyName(nickname));
    }

    public LiveData<Resource<Object>> setUserHead(MultipartBody body) {
        return request(api.setUserHead(body));
    }

    public LiveData<Resource<Object>> deleteAccount() {
        return request(api.deleteAccount());
    }

    public LiveData<Resource<LoginResponse>> login(String phone, String password) {
        return request(api.login(phone, password));
    }

    public LiveData<Resource<Object>> replacePhone(String phone) {
        return request(api.replacePhone(phone));
    }

    /**
     * Works for any call that replies with a BaseResponse envelope, which is why each public
     * method is a single line.
     */
    private static <T> LiveData<Resource<T>> request(Call<BaseResponse<T>> call) {
        MutableLiveData<Resource<T>> result = new MutableLiveData<>();
        // setValue must run on the main thread, so request must be called from it; observers added
        // later still receive LOADING as the current value.
        result.setValue(Resource.loading());
        // enqueue runs the call in the background; postValue is used because it is valid from any
        // thread.
        call.enqueue(new Callback<BaseResponse<T>>() {
            @Override
            public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
                BaseResponse<T> body = response.body();
                // A missing body, such as a non-2xx reply that Gson never parsed, is reported with
                // its HTTP status; e.g. 401 becomes ToastUtils' re-login message.
                if (body == null) {
                    result.postValue(Resource.error(response.code()));
                } else if (body.code != 0) {
                    result.postValue(Resource.error(body.code));
                } else {
                    // Only code 0 counts as success.
                    result.postValue(Resource.success(body.data));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
                // Any failure without a usable reply, including a conversion error, becomes
                // NET_ERROR.
                result.postValue(Resource.error(Constants.NET_ERROR));
            }
        });
        return result;
    }
}
