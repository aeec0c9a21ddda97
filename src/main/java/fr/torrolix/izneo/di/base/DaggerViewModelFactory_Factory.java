/*
 * Supplies DaggerViewModelFactory instances from a provider of the map from view-model class to
 * view-model provider. get resolves the map again on each call and builds a new factory. create
 * only wraps the provider, and newInstance skips providers for callers that already hold the map.
 */
package fr.torrolix.izneo.di.base;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerViewModelFactory_Factory implements Factory<DaggerViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creatorsProvider;

  public DaggerViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public DaggerViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static DaggerViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creatorsProvider) {
    return new DaggerViewModelFactory_Factory(creatorsProvider);
  }

  public static DaggerViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>> creators) {
    return new DaggerViewModelFactory(creators);
  }
}
