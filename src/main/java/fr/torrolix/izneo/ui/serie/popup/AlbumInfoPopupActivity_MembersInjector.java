/*
 * Gives an AlbumInfoPopupActivity its SerieViewModel by writing one provider value into the
 * activity's viewModel field. Whether this popup shares a view model with the series screen
 * depends only on what the supplied provider returns.
 */
package fr.torrolix.izneo.ui.serie.popup;

import dagger.MembersInjector;

import fr.torrolix.izneo.ui.serie.SerieViewModel;

import javax.inject.Provider;

public final class AlbumInfoPopupActivity_MembersInjector implements MembersInjector<AlbumInfoPopupActivity> {
  private final Provider<SerieViewModel> viewModelProvider;

  public AlbumInfoPopupActivity_MembersInjector(Provider<SerieViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AlbumInfoPopupActivity> create(
      Provider<SerieViewModel> viewModelProvider) {
    return new AlbumInfoPopupActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AlbumInfoPopupActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static entry point usable without an injector; the field is overwritten on every call, null
   * included.
   */
  public static void injectViewModel(AlbumInfoPopupActivity instance, SerieViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
