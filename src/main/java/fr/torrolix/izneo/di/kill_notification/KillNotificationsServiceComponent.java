/*
 * Declares a Dagger component, built on ApplicationComponent, whose single inject method fills the
 * fields of a KillNotificationsService.
 */
package fr.torrolix.izneo.di.kill_notification;

import dagger.Component;

import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.notification.KillNotificationsService;

@Component(
    dependencies = ApplicationComponent.class
)
public interface KillNotificationsServiceComponent {
    void inject(KillNotificationsService killNotificationsService);
}
