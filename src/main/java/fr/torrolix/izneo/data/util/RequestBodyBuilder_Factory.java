/*
 * Dagger factory that builds RequestBodyBuilder instances from a Context supplied by its provider.
 */
package fr.torrolix.izneo.data.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "nullness",
        "RedundantSuppression"
})
public final class RequestBodyBuilder_Factory implements Factory<RequestBodyBuilder> {
    private final Provider<Context> contextProvider;

    public RequestBodyBuilder_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RequestBodyBuilder get() {
        // Asks the provider for a Context on every call and returns a new builder each time. Any
        // sharing of instances has to come from a scope applied outside this class.
        return newInstance(contextProvider.get());
    }

    public static RequestBodyBuilder_Factory create(Provider<Context> contextProvider) {
        return new RequestBodyBuilder_Factory(contextProvider);
    }

    // Lets callers build an instance straight from a Context without going through a provider.
    public static RequestBodyBuilder newInstance(Context context) {
        return new RequestBodyBuilder(context);
    }
}
