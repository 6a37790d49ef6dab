package com.quanorix.shoppingguide.net;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Makes the API service. The system property api.base.url, when set, replaces the base URL that the
 * code names (so that runs and tests reach the stand-in server on this machine).
 */
public class HttpClient {

    private static final Map<String, ApiService> SERVICES = new HashMap<>();

    public static synchronized ApiService create(String baseUrl) {
        String url = System.getProperty("api.base.url", baseUrl);
        ApiService service = SERVICES.get(url);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            SERVICES.put(url, service);
        }
        return service;
    }

    /** The service at the app's own base URL. */
    public static ApiService api() {
        return create(ApiUtils.BASE_URL);
    }

    /** Runs the call in the background and hands its answer, or its error, to the main thread. */
    public static <T> void request(Observable<T> call, Action1<T> onResult, Action1<Throwable> onError) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onResult, onError);
    }
}
