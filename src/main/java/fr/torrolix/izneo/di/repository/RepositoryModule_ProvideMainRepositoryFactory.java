/*
 * Supplies a MainRepository through Dagger's Factory interface by passing five dependencies to
 * RepositoryModule's provideMainRepository. An instance keeps one provider per dependency and, on
 * each get(), asks every provider for a value and hands them all to the static helper. The static
 * provideMainRepository skips the instance entirely; the register component calls it directly with
 * values it built itself. Nothing is cached, so each get() returns whatever the module produces
 * for that call.
 */
package fr.torrolix.izneo.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.retrofit.api.ApiServicePlayer;
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV8;
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV9;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceV9> apiServiceV9Provider;

  private final Provider<ApiServiceV8> apiServiceV8Provider;

  private final Provider<ApiServicePlayer> apiServicePlayerProvider;

  private final Provider<ShelfSelectionManagerOld> shelfSelectionManagerProvider;

  private final Provider<RequestBodyBuilder> requestBodyBuilderProvider;

  public RepositoryModule_ProvideMainRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceV9> apiServiceV9Provider, Provider<ApiServiceV8> apiServiceV8Provider,
      Provider<ApiServicePlayer> apiServicePlayerProvider,
      Provider<ShelfSelectionManagerOld> shelfSelectionManagerProvider,
      Provider<RequestBodyBuilder> requestBodyBuilderProvider) {
    this.module = module;
    this.apiServiceV9Provider = apiServiceV9Provider;
    this.apiServiceV8Provider = apiServiceV8Provider;
    this.apiServicePlayerProvider = apiServicePlayerProvider;
    this.shelfSelectionManagerProvider = shelfSelectionManagerProvider;
    this.requestBodyBuilderProvider = requestBodyBuilderProvider;
  }

  @Override
  public MainRepository get() {
    // The providers are queried in parameter order: V9, V8, player, shelf manager, then request
    // body builder; each may create new objects on every call.
    return provideMainRepository(module, apiServiceV9Provider.get(), apiServiceV8Provider.get(), apiServicePlayerProvider.get(), shelfSelectionManagerProvider.get(), requestBodyBuilderProvider.get());
  }

  public static RepositoryModule_ProvideMainRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceV9> apiServiceV9Provider, Provider<ApiServiceV8> apiServiceV8Provider,
      Provider<ApiServicePlayer> apiServicePlayerProvider,
      Provider<ShelfSelectionManagerOld> shelfSelectionManagerProvider,
      Provider<RequestBodyBuilder> requestBodyBuilderProvider) {
    return new RepositoryModule_ProvideMainRepositoryFactory(module, apiServiceV9Provider, apiServiceV8Provider, apiServicePlayerProvider, shelfSelectionManagerProvider, requestBodyBuilderProvider);
  }

  public static MainRepository provideMainRepository(RepositoryModule instance,
      ApiServiceV9 apiServiceV9, ApiServiceV8 apiServiceV8, ApiServicePlayer apiServicePlayer,
      ShelfSelectionManagerOld shelfSelectionManagerOld,
      RequestBodyBuilder requestBodyBuilderProvider) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideMainRepository(apiServiceV9, apiServiceV8, apiServicePlayer, shelfSelectionManagerOld, requestBodyBuilderProvider));
  }
}
