/*
 * Declares the offline component, which depends on ApplicationComponent and can only inject an
 * OfflineViewModel.
 */
package fr.torrolix.izneo.di.offline;

import dagger.Component;

import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.offline.OfflineViewModel;

@Component(dependencies = {ApplicationComponent.class})
public interface OfflineComponent {

    void inject(OfflineViewModel viewModel);

}
