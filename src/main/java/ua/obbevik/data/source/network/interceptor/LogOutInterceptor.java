package ua.obbevik.data.source.network.interceptor;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

import ua.obbevik.data.source.network.SessionExpiredError;

/**
 * Turns the server's answer that the session is no longer valid (HTTP 401) into a
 * SessionExpiredError, which the screens answer by logging the client out.
 */
public class LogOutInterceptor implements Interceptor {

    @Inject
    public LogOutInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            response.close();
            throw new SessionExpiredError();
        }
        return response;
    }
}
