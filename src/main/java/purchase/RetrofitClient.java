/*
 * Builds one OkHttp client and one Retrofit instance and hands out PurchaseApi proxies from them.
 * Each request first passes through an interceptor that may move it to another server. It then
 * passes through a logging interceptor that writes full bodies to ZJLog.
 */
package purchase;

import com.evlevio.smarthome.viewer.api.ZJLog;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static RetrofitClient instance;
    private OkHttpClient httpClient;
    private Retrofit retrofit;

    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            ZJLog.i("RetrofitLog", "retrofitBack = "+message);
        }
    });

    private RetrofitClient(){
        setup();
    }

    /**
     * The instance is created on the first call and reused on every later call.
     */
    public static RetrofitClient getInstance(){
        if(null == instance){
            instance = new RetrofitClient();
        }

        return instance;
    }

    private void setup(){
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // care.server.url, when set (the local stand-in server), replaces the host of
                    // the fixed addresses below and in PurchaseService (their doubled "//" joined).
                    HttpUrl server = HttpUrl.parse(System.getProperty("care.server.url", ""));
                    Request request = chain.request();
                    // The property is read again for every request; if it is unset or cannot be
                    // parsed as a URL, parse returns null and the request goes out unchanged.
                    if (server != null) {
                        // Only the scheme, host and port change, and runs of slashes collapse into
                        // one, so a path like /v1//pay becomes /v1/pay while the query string is
                        // kept.
                        request = request.newBuilder().url(request.url().newBuilder().scheme(server.scheme())
                                .host(server.host()).port(server.port())
                                .encodedPath(request.url().encodedPath().replaceAll("/+", "/")).build()).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(loggingInterceptor) // 配置log
                .build();
        // Setting the level after build still takes effect, because the client holds this same
        // interceptor object.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Retrofit requires a base URL, but an absolute @Url value passed to a PurchaseApi method
        // replaces it.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public PurchaseApi getPurchaseApi(){
        // Each call creates a new proxy over the shared Retrofit instance.
        return retrofit.create(PurchaseApi.class);
    }

}
