/*
 * Sets a SubscribedDetailFragment's viewModel field from the provider, calling get once for each
 * injectMembers call. The static injectViewModel writes the field directly and does not need an
 * injector instance.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribedDetailFragment_MembersInjector implements MembersInjector<SubscribedDetailFragment> {
  private final Provider<SubscribedDetailViewModel> viewModelProvider;

  public SubscribedDetailFragment_MembersInjector(
      Provider<SubscribedDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SubscribedDetailFragment> create(
      Provider<SubscribedDetailViewModel> viewModelProvider) {
    return new SubscribedDetailFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SubscribedDetailFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SubscribedDetailFragment instance,
      SubscribedDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
