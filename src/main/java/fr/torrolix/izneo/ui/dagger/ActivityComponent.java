/*
 * Declares the injector that fills a MainActivity's fields, built on top of the application-wide
 * ApplicationComponent it depends on.
 */
package fr.torrolix.izneo.ui.dagger;

import dagger.Component;

import fr.torrolix.izneo.MainActivity;
import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class)
public interface ActivityComponent {
    /**
     * Injects dependencies into the MainActivity.
     */
    void inject(MainActivity callback);
}
