/*
 * Supplies a ShelfRepository through Dagger's Factory interface from an ApiServiceV9 and a
 * RequestBodyBuilder by delegating to RepositoryModule's provideShelfRepository. get() reads one
 * value from each stored provider per call and passes both to the static helper, which rejects a
 * null result. create and the static helper let callers use it without building an instance first.
 */
package fr.torrolix.izneo.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.repository.ShelfRepository;
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV9;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;

import javax.inject.Provider;

public final class RepositoryModule_ProvideShelfRepositoryFactory implements Factory<ShelfRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceV9> apiServiceProvider;

  private final Provider<RequestBodyBuilder> requestBodyBuilderProvider;

  public RepositoryModule_ProvideShelfRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceV9> apiServiceProvider,
      Provider<RequestBodyBuilder> requestBodyBuilderProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.requestBodyBuilderProvider = requestBodyBuilderProvider;
  }

  @Override
  public ShelfRepository get() {
    return provideShelfRepository(module, apiServiceProvider.get(), requestBodyBuilderProvider.get());
  }

  public static RepositoryModule_ProvideShelfRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceV9> apiServiceProvider,
      Provider<RequestBodyBuilder> requestBodyBuilderProvider) {
    return new RepositoryModule_ProvideShelfRepositoryFactory(module, apiServiceProvider, requestBodyBuilderProvider);
  }

  public static ShelfRepository provideShelfRepository(RepositoryModule instance,
      ApiServiceV9 apiService, RequestBodyBuilder requestBodyBuilderProvider) {
    // A null from the module becomes a NullPointerException here, not a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideShelfRepository(apiService, requestBodyBuilderProvider));
  }
}
