/*
 * Builds the single Retrofit service that every repository uses to reach the server, and holds the
 * credentials that requests carry. The first getService call assembles an OkHttp client with the
 * authentication and error interceptors and 30-second timeouts, wraps it in Retrofit with RxJava2
 * and Gson support, and caches the result. setCredentials and setPassword write into the same
 * interceptor object the client holds, so they take effect for later requests without rebuilding
 * the service.
 */
package dk.brarono.aarstiderne.datalayer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import dk.brarono.aarstiderne.datalayer.interceptors.AuthInterceptor;
import dk.brarono.aarstiderne.datalayer.interceptors.ErrorInterceptor;
import dk.brarono.aarstiderne.datalayer.json.ApiService;
import dk.brarono.aarstiderne.datalayer.json.GsonProvider;
import dk.brarono.aarstiderne.shared.AppConfig;

public final class ApiClient {

    /**
     * Null until the first getService call; after that the same service is returned every time.
     */
    private static ApiService service;
    /**
     * Created once and added to the client by reference, which is why changing its credentials
     * later reaches the already built service.
     */
    private static AuthInterceptor requestInterceptor = new AuthInterceptor();

    public static ApiService getService() {
        if(service == null) {
            synchronized (ApiClient.class) {
                Retrofit.Builder builder = new Retrofit.Builder();

                // Network interceptors run in the order they are added, so authentication runs
                // before error handling.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                        .addNetworkInterceptor(requestInterceptor)
                        .addNetworkInterceptor(new ErrorInterceptor())
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .retryOnConnectionFailure(true);

                OkHttpClient client = clientBuilder.build();

                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                        .baseUrl(AppConfig.apiBasePath + AppConfig.apiVersion)
                        .client(client);

                Retrofit retrofit = builder.build();
                service = retrofit.create(ApiService.class);
            }
        }
        return service;
    }

    public static void setCredentials(String username, String password) {
        requestInterceptor.setCredentials(username, password);
    }

    /**
     * The password goes into the interceptor's password slot and keeps whatever username was last
     * set by setCredentials.
     */
    public static void setPassword(String password) {
        requestInterceptor.setPassword(password);
    }
}
