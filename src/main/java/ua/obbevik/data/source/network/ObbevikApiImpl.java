/*
 * Builds the Retrofit client for ObbevikApi on an OkHttp stack carrying AuthInterceptor, a logging
 * interceptor and the caller's LogOutInterceptor, then keeps it. The session and checkout
 * repositories arrive through the constructor and reach AuthInterceptor on the first getObbevikApi
 * call. After that the cached instance is returned, so the interceptor and context passed to later
 * calls have no effect.
 */
package ua.obbevik.data.source.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.source.network.interceptor.AuthInterceptor;
import ua.obbevik.data.source.network.interceptor.LogOutInterceptor;
import ua.obbevik.domain.repository.SessionRepository;

/**
 * Holds one ObbevikApi, built lazily on the first call and reused afterwards.
 */
public class ObbevikApiImpl {

    private SessionRepository sessionRepository;
    private ObbevikApi obbevikApi;
    private CheckOutMemoryRepository checkOutMemoryRepository;

    @Inject
    public ObbevikApiImpl(SessionRepository sessionManager, CheckOutMemoryRepository checkOutMemoryRepository) {
        this.sessionRepository = sessionManager;
        this.checkOutMemoryRepository = checkOutMemoryRepository;
    }

    public ObbevikApi getObbevikApi(LogOutInterceptor logOutInterceptor, Context context) {
        if (obbevikApi == null){
            // At Level.NONE the logging interceptor passes traffic through without writing
            // anything.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.NONE);
            AuthInterceptor authInterceptor = new AuthInterceptor(sessionRepository, context.getPackageName(), checkOutMemoryRepository);
            // Network interceptors run on every network request, redirects included, in the order
            // they are added, so the logger sees what AuthInterceptor changed. LogOutInterceptor
            // is an application interceptor: it runs once per call and sees the final response
            // after redirects.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(authInterceptor)
                    .addNetworkInterceptor(loggingInterceptor)
                    .addInterceptor(logOutInterceptor)
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .build();
            GsonConverterFactory factory = GsonConverterFactory.create();
            Retrofit retrofit = new Retrofit.Builder()
                    // The setting obbevik.api.url points the app at another server, e.g. the stand-in in stubs/.
                    .baseUrl(System.getProperty("obbevik.api.url", "https://api.shop.example/"))

                    .addConverterFactory(factory)
                    .client(client)
                    .build();
            // retrofit.create returns a proxy, and each method call on it builds a Call bound to
            // this client.
            obbevikApi = retrofit.create(ObbevikApi.class);
        }
        return obbevikApi;
    }

}
