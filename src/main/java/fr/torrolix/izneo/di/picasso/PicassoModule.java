/*
 * Supplies two Picasso instances, qualified V6 and V7, to the Dagger graph. Each instance is built
 * on the Context with the OkHttp3Downloader of the same qualifier. Both downloaders wrap the
 * unqualified OkHttpClient binding. No method carries a scope annotation, so Dagger calls them on
 * every injection request.
 */
package fr.torrolix.izneo.di.picasso;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * The two Picasso clients (V6 and V7 image servers), each downloading through its own OkHttp client.
 */
@Module
public class PicassoModule {

    @Provides
    @Named("V6")
    public OkHttp3Downloader okHttp3DownloaderV6(OkHttpClient okHttpClient) {
        return new OkHttp3Downloader(okHttpClient);
    }

    @Provides
    @Named("V7")
    public OkHttp3Downloader okHttp3DownloaderV7(OkHttpClient okHttpClient) {
        return new OkHttp3Downloader(okHttpClient);
    }

    @Provides
    @Named("V6")
    public Picasso picassoCientV6(Context context, @Named("V6") OkHttp3Downloader okHttp3Downloader) {
        return new Picasso.Builder(context).downloader(okHttp3Downloader).build();
    }

    @Provides
    @Named("V7")
    public Picasso picassoCientV7(Context context, @Named("V7") OkHttp3Downloader okHttp3Downloader) {
        return new Picasso.Builder(context).downloader(okHttp3Downloader).build();
    }
}
