/*
 * Declares the component that injects OrangePopUpWebActivity using bindings from
 * ApplicationComponent.
 */
package fr.torrolix.izneo.ui.dagger;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.ui.orange.OrangePopUpWebActivity;

@Component(dependencies = {ApplicationComponent.class})
public interface OrangePopUpWebActivityComponent {
    void inject(OrangePopUpWebActivity activity);
}
