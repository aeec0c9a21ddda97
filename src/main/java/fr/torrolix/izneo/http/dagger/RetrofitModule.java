package fr.torrolix.izneo.http.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Named;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.http.ApiServicePlayer;
import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.model.Language;
import fr.torrolix.izneo.model.Shelf;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This dagger module provides retrofit API Services.
 */
@dagger.Module(includes = { HttpModule.class })
public class RetrofitModule {

    /**
     * This method provides Retrofit for the V8 API.
     *
     * @param context    The application context.
     * @param httpClient The http client to add to retrofit.
     * @param language   The language (not used here).
     * @return A configured retrofit instance for the V8 API calls.
     */
    @Provides
    @Named("v8")
    public Retrofit retrofitClientV8(
            Context context,
            OkHttpClient httpClient,
            Language language) {

        // The custom adapter makes Shelf JSON go through CatalogTypeAdapter rather than Gson's
        // default field mapping.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Shelf.class, new Shelf.CatalogTypeAdapter())
                .create();

        // The host comes from the base_url_android resource formatted with a fixed "fr", so
        // language has no effect. Retrofit rejects a base URL whose path lacks a trailing '/'.
        return new Retrofit.Builder()
                .baseUrl(String.format(context.getString(R.string.base_url_android),
                        "fr"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    /**
     * Retrofit for the player API.
     *
     * @param context    The application context (not used here).
     * @param httpClient The http client to add to retrofit.
     * @param language   The language (not used here).
     * @return A configured retrofit instance for the player API calls.
     */
    @Provides
    @Named("player")
    public Retrofit retrofitClientPlayer(
            Context context,
            OkHttpClient httpClient,
            Language language) {

        // Same Gson setup as the V8 client, so Shelf parses the same way through both.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Shelf.class, new Shelf.CatalogTypeAdapter())
                .create();

        // The base URL is fixed here, so neither context nor language changes where player calls
        // go.
        return new Retrofit.Builder()
                .baseUrl("https://www.comicreader.example/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    /**
     * This method provides an API service for V8 calls.
     *
     * @param retrofit The retrofit client to use to generate the API service.
     * @return An API service prepared for V8 API calls.
     */
    @Provides
    public ApiServiceV8 apiServiceV8(@Named("v8") Retrofit retrofit) {
        // Retrofit builds a proxy of the interface whose annotated methods become calls against
        // this instance's base URL.
        return retrofit.create(ApiServiceV8.class);
    }

    /**
     * This method provides an API service for player calls.
     *
     * @param retrofit The retrofit client to use to generate the API service.
     * @return An API service prepared for player API calls.
     */
    @Provides
    public ApiServicePlayer apiServicePlayer(@Named("player") Retrofit retrofit) {
        // The proxy sends requests to whatever base URL the injected Retrofit was built with.
        return retrofit.create(ApiServicePlayer.class);
    }
}
