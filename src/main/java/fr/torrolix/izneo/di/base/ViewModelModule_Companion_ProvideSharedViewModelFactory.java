/*
 * Exposes ViewModelModule.Companion.provideSharedViewModel as a Factory of
 * CollectionSharedViewModel. get asks repositoryProvider for a MainRepository on every call and
 * passes it to the static provideSharedViewModel, which delegates to the companion method.
 */
package fr.torrolix.izneo.di.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.ui.my_albums.collection.CollectionSharedViewModel;

import javax.inject.Provider;

public final class ViewModelModule_Companion_ProvideSharedViewModelFactory implements Factory<CollectionSharedViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public ViewModelModule_Companion_ProvideSharedViewModelFactory(
      Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CollectionSharedViewModel get() {
    return provideSharedViewModel(repositoryProvider.get());
  }

  public static ViewModelModule_Companion_ProvideSharedViewModelFactory create(
      Provider<MainRepository> repositoryProvider) {
    return new ViewModelModule_Companion_ProvideSharedViewModelFactory(repositoryProvider);
  }

  public static CollectionSharedViewModel provideSharedViewModel(MainRepository repository) {
    // checkNotNullFromProvides throws if the companion method returns null, so get never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(ViewModelModule.Companion.provideSharedViewModel(repository));
  }
}
