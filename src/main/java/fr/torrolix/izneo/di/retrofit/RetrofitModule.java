package fr.torrolix.izneo.di.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.Language;
import fr.torrolix.izneo.data.entity.model.ParcelableShelf;
import fr.torrolix.izneo.data.retrofit.adapter.ParcelableShelfTypeAdapter;
import fr.torrolix.izneo.data.retrofit.api.APIv9;
import fr.torrolix.izneo.data.retrofit.api.ApiServicePlayer;
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV8;
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV9;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import javax.inject.Named;

/**
 * Including HttpModule makes its clients, cache and interceptor bindings available wherever this
 * module is installed.
 */
@dagger.Module(includes = {HttpModule.class})
public class RetrofitModule {
    /**
     * This method should create an instance of v8 retrofit client
     *
     * @return Retrofit
     */
    @Provides
    public Retrofit retrofitClientV8(Context context,
                                     OkHttpClient okHttpClient,
                                     Language language) {

        // the "fr" base url is used regardless of the given language
        String url = context.getResources().getString(R.string.base_url_v8, "fr");

        //with custom type adapters such as: ParcelableShelfTypeAdapter
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ParcelableShelf.class, new ParcelableShelfTypeAdapter())
                .create();
        // Retrofit rejects a base url whose path does not end with "/", so the formatted
        // base_url_v8 string must keep its trailing slash. registerTypeAdapter matches
        // ParcelableShelf exactly, and subclasses still use Gson's default handling.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }
    /**
     * This method should create an instance of v9 retrofit client
     *
     * @return Retrofit
     */
    @Provides
    @APIv9
    public Retrofit retrofitClientV9(Context context,
                                     @APIv9 OkHttpClient okHttpClient,
                                     Language language) {

        // the "fr" base url is used regardless of the given language
        String url = context.getResources().getString(R.string.base_url_v8, "fr");

        //with custom type adapters such as: ParcelableShelfTypeAdapter
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ParcelableShelf.class, new ParcelableShelfTypeAdapter())
                .create();
        // Built the same way as V8 but with the @APIv9 client. The trailing-slash and exact-type
        // adapter rules above apply here too.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    /**
     * This method should create an instance of player retrofit client
     *
     * @return Retrofit
     */
    @Provides
    @Named("player")
    public Retrofit retrofitClientPlayer(Context context,
                                         OkHttpClient okHttpClient,
                                         Language language) {

        // No format argument is passed, so clean_base_url is used as written and must end with "/"
        // for Retrofit to accept it.
        String url = context.getResources().getString(R.string.clean_base_url);

        //with custom type adapters such as: ParcelableShelfTypeAdapter
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ParcelableShelf.class, new ParcelableShelfTypeAdapter())
                .create();
        // GsonConverterFactory accepts every type, so any converter added after it would never be
        // consulted.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    /**
     * This method should return APIv8 instance created from {@link Retrofit}
     *
     * @param retrofit just pass constructed {@link #retrofitClientV8(Context, OkHttpClient, Language)}
     * @return APIv8
     */
    @Provides
    public ApiServiceV8 apiServiceV8(Retrofit retrofit) {
        // Each call returns a new proxy, and Retrofit throws IllegalArgumentException if
        // ApiServiceV8 is not an interface.
        return retrofit.create(ApiServiceV8.class);
    }


    /**
     * This method should return APIv9 instance created from {@link Retrofit}
     *
     * @param retrofit just pass constructed {@link #retrofitClientV9(Context, OkHttpClient, Language)}
     * @return APIv9
     */
    @Provides
    public ApiServiceV9 apiService9(@APIv9 Retrofit retrofit) {
        // The @APIv9 Retrofit is taken here, so V9 calls go through the @APIv9 OkHttpClient.
        return retrofit.create(ApiServiceV9.class);
    }


    /**
     * This method should return ApiServicePlayer instance created from {@link Retrofit}
     *
     * @param retrofit {@link #retrofitClientPlayer(Context, OkHttpClient, Language)}
     * @return APIPlayer
     */
    @Provides
    public ApiServicePlayer apiServicePlayer(@Named("player") Retrofit retrofit) {
        // A new proxy is created for each call, and it shares the OkHttpClient of the Retrofit
        // passed in.
        return retrofit.create(ApiServicePlayer.class);
    }

}
