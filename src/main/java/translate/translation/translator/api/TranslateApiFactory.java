/*
 * Builds a TranslateApi implementation by combining three parts into one Retrofit instance: an
 * OkHttp client with long timeouts, a lenient Gson converter and an RxJava 2 call adapter. The
 * proxy that Retrofit generates is returned. Each call builds a new client and a new Retrofit, so
 * a caller that wants one shared client must keep the result.
 */
package translate.translation.translator.api;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TranslateApiFactory {

    public static TranslateApi createApi(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs nothing, so raising the level
        // here is enough to see traffic.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .readTimeout(100, TimeUnit.SECONDS)
                .connectTimeout(100, TimeUnit.SECONDS);

        client.addInterceptor(interceptor);

        // Lenient parsing lets Gson accept slightly malformed JSON bodies instead of failing the
        // Observable.
        Gson gson = new GsonBuilder().setLenient().create();

        // The base URL must end with "/" for Retrofit to accept it; relative paths like
        // "tr.json/translate" then resolve under v1.5.
        // The system property translate.api.url, where set, replaces it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("translate.api.url", "https://translate.yandex.net/api/v1.5/"))
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit.create(TranslateApi.class);
    }
}
