/*
 * Declares the two form-encoded POST calls that the Retrofit client from TranslateApiFactory
 * makes. Each returns an RxJava Observable that emits the parsed response once the request
 * completes.
 */
package translate.translation.translator.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import translate.translation.translator.api.callback.ResponseLanguages;
import translate.translation.translator.api.callback.TranslateResponse;

public interface TranslateApi {

    /**
     * The paths are relative, so they resolve under the base URL set in the factory.
     */
    @FormUrlEncoded
    @POST("tr.json/translate")
    Observable<TranslateResponse> translate(@Field("key") String key,
                                   @Field("text") String quote, @Field("lang") String lang);

    @FormUrlEncoded
    @POST("tr.json/getLangs")
    Observable<ResponseLanguages> getLanguages(@Field("key") String key,
                                      @Field("ui") String ui);

}
