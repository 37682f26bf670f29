package com.welvarel.io.api;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The app's API (Retrofit; base URL from the api_base_url setting).
 */
public interface ApiService {

    /** Mutes the device's alerts for the given minutes. */
    @FormUrlEncoded
    @POST("devices/{deviceId}/mute")
    Observable<ResponseBody> mute(@Path("deviceId") long deviceId, @Field("minutes") int minutes);
}
