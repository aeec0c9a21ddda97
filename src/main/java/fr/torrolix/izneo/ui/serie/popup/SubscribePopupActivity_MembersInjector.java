/*
 * Gives a SubscribePopupActivity its SerieViewModel, asking the provider for a value on each
 * injectMembers call and storing it in the popup's viewModel field. The provider decides whether
 * that value is shared.
 */
package fr.torrolix.izneo.ui.serie.popup;

import dagger.MembersInjector;

import fr.torrolix.izneo.ui.serie.SerieViewModel;

import javax.inject.Provider;

public final class SubscribePopupActivity_MembersInjector implements MembersInjector<SubscribePopupActivity> {
  private final Provider<SerieViewModel> viewModelProvider;

  public SubscribePopupActivity_MembersInjector(Provider<SerieViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SubscribePopupActivity> create(
      Provider<SerieViewModel> viewModelProvider) {
    return new SubscribePopupActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SubscribePopupActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static helper that overwrites the field with whatever is passed, without a null check.
   */
  public static void injectViewModel(SubscribePopupActivity instance, SerieViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
