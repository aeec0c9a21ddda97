/*
 * A Dagger component that takes its bindings from ApplicationComponent and fills a
 * KillNotificationsService's injected fields.
 */
package fr.torrolix.izneo.manager.notification;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class)
public interface KillNotificationsServiceComponent {
    void inject(KillNotificationsService app);
}
