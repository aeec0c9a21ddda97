/*
 * Provides the HTTP plumbing for the Dagger graph: on-disk caches, a logging interceptor and
 * several OkHttpClient variants that differ in timeouts and extra interceptors. The constructor
 * reads the app's version from the package manager once and builds the User-Agent string that each
 * client sends through UserAgentInterceptor. The Cache providers take a File, so the graph must
 * bind a File from one of the cache-file methods before a Cache can be created. The V6 client also
 * reports download progress to DownloadManager, and the V7 client adds a Basic Authorization
 * header to each request.
 */
package fr.torrolix.izneo.di.retrofit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.urbanairship.UAirship;

import dagger.Module;
import dagger.Provides;

import fr.torrolix.izneo.data.manager.download.DownloadManager;
import fr.torrolix.izneo.data.response.ProgressResponseBody;
import fr.torrolix.izneo.data.retrofit.api.APIv9;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

@Module
public class HttpModule {

    /**
     * Decimal megabytes: 10 * 1000000 = 10,000,000 bytes, a little under 10 MiB (10,485,760).
     */
    private static final int PICASSO_CACHE_SIZE = 10 * 1000000; // 10MB
    private static final String PICASSO_CACHE_NAME = "izneo_picasso_cache";

    private static final int HTTP_CACHE_SIZE = 10 * 1000000; // 10MB
    private static final String HTTP_CACHE_NAME = "izneo_http_cache";

    /**
     * These stay 0 and null if the package lookup fails, and the User-Agent then shows "(0)" and
     * "null".
     */
    private int versionCode = 0;
    private String versionName = null;
    private final String details;
    private final boolean shouldSetSslFactory = false;

    public HttpModule() {
        try {
            // Looks up this app's own package info through UAirship's static accessors, not an
            // injected Context; flag 0 asks for no extra fields.
            final PackageInfo pinfo = UAirship.getPackageManager().getPackageInfo(UAirship.getPackageName(), 0);
            versionCode = pinfo.versionCode;
            versionName = pinfo.versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            // The failure is only printed, and construction continues with the default version
            // values.
            e.printStackTrace();
        }
        // Built once per module. For example, versionName 1.0 and versionCode 5 give a string
        // whose middle reads "/1.0 (5) (Android ", followed by the release, model and manufacturer
        // separated by spaces and a closing parenthesis.
        details = "izneo/" + versionName + " (" + versionCode + ") (Android " + Build.VERSION.RELEASE + " " + Build.MODEL + " " + Build.MANUFACTURER + ")";
    }

    @Provides
    public File picassoCacheFile(Context context) {
        // Returns a new File for a fixed directory under the app cache dir; the separate names
        // keep the image cache and the API cache apart.
        return new File(context.getCacheDir(), PICASSO_CACHE_NAME);
    }

    @Provides
    public Cache picassoCache(File cacheFile) {
        // OkHttp evicts entries once the stored responses exceed PICASSO_CACHE_SIZE.
        return new Cache(cacheFile, PICASSO_CACHE_SIZE);
    }

    @Provides
    public OkHttpClient picassoOkHttpClientV7(Context context, Cache cache) {
        // Only the User-Agent interceptor and the image cache are set, so this client has no
        // logging and uses OkHttp's default timeouts; the V6 image variant below is built the same
        // way.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor(details)).cache(cache);

        return builder.build();
    }

    @Provides
    public OkHttpClient picassoOkHttpClientV6(Context context, Cache cache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor(details)).cache(cache);

        return builder.build();
    }

    @Provides
    public HttpLoggingInterceptor httpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE logs nothing; raising the level here turns on logging for every client that
        // adds this interceptor.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    @Provides
    public File retrofitCacheFile(Context context) {
        return new File(context.getCacheDir(), HTTP_CACHE_NAME);
    }

    @Provides
    public Cache retrofitCache(File cacheFile) {
        return new Cache(cacheFile, HTTP_CACHE_SIZE);
    }

    @Provides
    public OkHttpClient retrofitOkHttpClientPlayer(Context context, Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final Interceptor userAgentInterceptor = new UserAgentInterceptor(details);
        // The User-Agent interceptor is added before the logging interceptor, so logged requests
        // already carry the header.
        if (!builder.interceptors().contains(userAgentInterceptor)) {
            builder.interceptors()
                    .add(userAgentInterceptor);
        }

        // The player client allows 30 s each for connect, read and write, longer than the 5/15/10
        // s used by the other API clients.
        builder.cache(cache)
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        return builder.build();
    }

    @Provides
    public OkHttpClient retrofitOkHttpClientV8(Context context, Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final Interceptor userAgentInterceptor = new UserAgentInterceptor(details);
        if (!builder.interceptors().contains(userAgentInterceptor)) {
            builder.interceptors()
                   .add(userAgentInterceptor);
        }

        // Allows 5 s to connect, 15 s between bytes read and 10 s between bytes written; exceeding
        // any limit fails the call with an IOException.
        builder.cache(cache)
               .addInterceptor(httpLoggingInterceptor)
               .connectTimeout(5, TimeUnit.SECONDS)
               .readTimeout(15, TimeUnit.SECONDS)
               .writeTimeout(10, TimeUnit.SECONDS);

        return builder.build();
    }

    @Provides
    @APIv9
    public OkHttpClient retrofitOkHttpClientV9(Context context, Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final Interceptor userAgentInterceptor = new UserAgentInterceptor(details);
        if (!builder.interceptors().contains(userAgentInterceptor)) {
            builder.interceptors()
                    .add(userAgentInterceptor);
        }

        builder.cache(cache)
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        return builder.build();
    }

    @Provides
    public OkHttpClient retrofitOkHttpClientV7(Context context, Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The Basic credentials are encoded once when the client is built, then the same header
        // value is sent with every request through this client.
        final Interceptor authenticationInterceptor = new AuthenticationInterceptor(Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD"));
        if (!builder.interceptors().contains(authenticationInterceptor)) {
            builder.interceptors().add(authenticationInterceptor);
        }

        // Authorization is added before User-Agent; both use header(), which replaces any existing
        // value of that name.
        final Interceptor userAgentInterceptor = new UserAgentInterceptor(details);
        if (!builder.interceptors().contains(userAgentInterceptor)) {
            builder.interceptors().add(userAgentInterceptor);
        }

        builder.cache(cache).addInterceptor(httpLoggingInterceptor)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        return builder.build();
    }

    @Provides
    public OkHttpClient retrofitOkHttpClientV6(Context context, Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Reports download progress for every response body read from the network
        final Interceptor progressInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The request goes ahead unchanged; only the response body is wrapped, so status
                // and headers pass through as received.
                final Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(chain.request().url(),
                                originalResponse.body(), (url, bytesRead, contentLength, done) -> {
                            // Progress goes to the DownloadManager singleton for the captured
                            // Context, keyed by the request URL, with done marking the end of the
                            // body.
                            DownloadManager.getInstance(context)
                                    .publishProgress(url, bytesRead, contentLength, done);
                        })).build();
            }
        };

        final Interceptor userAgentInterceptor = new UserAgentInterceptor(details);
        if (!builder.interceptors().contains(userAgentInterceptor)) {
            builder.interceptors().add(userAgentInterceptor);
        }

        // Registered as a network interceptor, so responses served from the cache never pass
        // through it and report no progress.
        builder.cache(cache)
                .addInterceptor(httpLoggingInterceptor).addNetworkInterceptor(progressInterceptor)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * Builds a socket factory that trusts only the certificate stored in the app's assets: the
     * certificate goes into an empty keystore of the default type, which seeds a
     * TrustManagerFactory and then a TLS SSLContext. Any exception is printed and null is
     * returned, so a caller must handle a null factory.
     */
    private SSLSocketFactory getSSL(Context context) {
        try {
            // Init a CertificateFactory
            final CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // Retrieve the certificate
            final InputStream caInputStream = context.getResources().getAssets()
                                                                    .open("certificate/izneo" +
                                                                          ".crt");
            final InputStream caInput = new BufferedInputStream(caInputStream);
            final Certificate ca = cf.generateCertificate(caInput);
            caInput.close();

            // Build the keystore
            final String keyStoreType = KeyStore.getDefaultType();
            final KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream and password creates an empty keystore, which must happen
            // before any entry can be set.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Init a TrustManagerFactory
            final String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Init an SSLContext with TrustManagerFactory
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source mean no client certificate and the
            // default SecureRandom.
            sslContext.init(null, tmf.getTrustManagers(), null);

            return sslContext.getSocketFactory();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Holds the string given at construction and sets it as the User-Agent header on each request,
     * replacing any earlier value.
     */
    private static class UserAgentInterceptor implements Interceptor {
        private final String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request requestWithUserAgent = originalRequest.newBuilder()
                    .header("User-Agent", userAgent)
                    .build();
            return chain.proceed(requestWithUserAgent);
        }
    }

    private static class AuthenticationInterceptor implements Interceptor {
        private final String authToken;

        AuthenticationInterceptor(String auth) {
            authToken = auth;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            // header() replaces an existing Authorization header rather than adding a second one.
            Request.Builder builder = original.newBuilder().header("Authorization", authToken);

            return chain.proceed(builder.build());
        }
    }
}
