/*
 * Gives a SerieInfosPopupActivity its SerieViewModel by writing a provider value into its
 * viewModel field on each injectMembers call. Sharing with other screens is decided by the
 * provider, not here.
 */
package fr.torrolix.izneo.ui.serie.popup;

import dagger.MembersInjector;

import fr.torrolix.izneo.ui.serie.SerieViewModel;

import javax.inject.Provider;

public final class SerieInfosPopupActivity_MembersInjector implements MembersInjector<SerieInfosPopupActivity> {
  private final Provider<SerieViewModel> viewModelProvider;

  public SerieInfosPopupActivity_MembersInjector(Provider<SerieViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SerieInfosPopupActivity> create(
      Provider<SerieViewModel> viewModelProvider) {
    return new SerieInfosPopupActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SerieInfosPopupActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Callable directly without building the injector; replaces any view model already held by the
   * popup.
   */
  public static void injectViewModel(SerieInfosPopupActivity instance, SerieViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
