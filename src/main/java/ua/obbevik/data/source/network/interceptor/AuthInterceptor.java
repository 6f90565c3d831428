/*
 * Adds session, language, shop, city and client-identity headers to every outgoing OkHttp request
 * before passing it down the chain. intercept copies the request into a builder and adds the token
 * header only when the session repository returns non-empty credentials. It then adds the other
 * three headers from the same repository, picking the shop by the self-delivery flag held in the
 * checkout memory repository. Last, it replaces any User-Agent with one built from the package
 * name and the device's Android release.
 */
package ua.obbevik.data.source.network.interceptor;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.domain.repository.SessionRepository;

public class AuthInterceptor implements Interceptor{

    public final static String AUTHORIZATION_HEADER_NAME = "X-Auth-Token";
    public final static String LANG_HEADER_NAME = "Accept-Language";
    public final static String SHOP_HEADER_NAME = "Accept-Shop";
    public final static String ACCEPT_CITY_HEADER_NAME = "Accept-City";
    private SessionRepository sessionRepository;
    private String packageName;
    private CheckOutMemoryRepository checkOutMemoryRepository;

    public AuthInterceptor(SessionRepository sessionRepository, String packageName, CheckOutMemoryRepository checkOutMemoryRepository) {
        this.sessionRepository = sessionRepository;
        this.packageName = packageName;
        this.checkOutMemoryRepository = checkOutMemoryRepository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .method(request.method(), request.body())
                .url(request.url())
                .headers(request.headers());
        // The token header is added only for a non-null, non-empty credential string, so an empty
        // string sends no token at all.
        if (sessionRepository!= null && sessionRepository.getSessionCredentials() != null
                && sessionRepository.getSessionCredentials().length() != 0) {
            builder.addHeader(AuthInterceptor.AUTHORIZATION_HEADER_NAME, sessionRepository.getSessionCredentials());
        }
        builder.addHeader(LANG_HEADER_NAME, sessionRepository.getLanguage());
        // The shop id depends on the self-delivery flag, so the checkout repository is read again
        // on every request.
        builder.addHeader(SHOP_HEADER_NAME, String.valueOf(sessionRepository.getShopId(checkOutMemoryRepository.getSelfDelivery())));
        builder.addHeader(ACCEPT_CITY_HEADER_NAME, String.valueOf(sessionRepository.getCityId()));
        // addHeader appends rather than replaces, so the old User-Agent must be removed first to
        // leave a single value.
        builder.removeHeader("User-Agent");
        builder.addHeader("User-Agent", getUserAgentHeader());
        return chain.proceed(builder.build());
    }

    /**
     * For package name "ua.obbevik" on Android 13 this yields "ObbeVikProd/1264 (ua.obbevik;
     * build:1264; Android 13)".
     */
    private String getUserAgentHeader() {
        String str = packageName;
        return "ObbeVikProd/1264 (" + str + "; build:1264; Android " + Build.VERSION.RELEASE + ")";
    }
}
