package dk.brarono.aarstiderne.datalayer.interceptors;

import dk.brarono.aarstiderne.shared.util.StringUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Responsible for intercepting all Okhttp requests and insuring that authorization headers are set.
 */
public final class AuthInterceptor implements Interceptor {
    private String username;
    private String password;

    /**
     * Adds Basic Auth headers if needed.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Every request carries the device locale as Accept-Language, whether or not credentials
        // are set.
        Request.Builder builder = request.newBuilder().addHeader("Accept-Language", Locale.getDefault().toString());

        // Basic auth is added only when both username and password are non-empty, so clearing
        // either one sends requests without authorization.
        if (hasCredentials()) {
            String credentials = StringUtils.basicAuthCredentials(username, password);
            builder.addHeader("Authorization", "Basic " + credentials);
        }

        request = builder.build();
        return chain.proceed(request);
    }

    /**
     * True only when both parts are non-empty; a username alone sends no header.
     */
    private boolean hasCredentials() {
        return !StringUtils.isEmpty(username) && !StringUtils.isEmpty(password);
    }

    /**
     * Sets the user credentials.
     */
    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }


    /**
     * Set password without touching the username
     */
    public void setPassword(String password) {
        // The username is left as it is, so the stored credentials change only in the password.
        this.password = password;
    }
}
