package fr.torrolix.izneo.di.picasso;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * The two Picasso clients (V6 and V7 image servers), each downloading through its own OkHttp client.
 */
@Module
public class PicassoModule {

    @Provides
    public OkHttp3Downloader okHttp3DownloaderV6(OkHttpClient okHttpClient) {
        return new OkHttp3Downloader(okHttpClient);
    }

    @Provides
    public OkHttp3Downloader okHttp3DownloaderV7(OkHttpClient okHttpClient) {
        return new OkHttp3Downloader(okHttpClient);
    }

    @Provides
    public Picasso picassoCientV6(Context context, OkHttp3Downloader okHttp3Downloader) {
        return new Picasso.Builder(context).downloader(okHttp3Downloader).build();
    }

    @Provides
    public Picasso picassoCientV7(Context context, OkHttp3Downloader okHttp3Downloader) {
        return new Picasso.Builder(context).downloader(okHttp3Downloader).build();
    }
}
