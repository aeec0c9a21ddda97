/*
 * Gives a KillNotificationsService its session from the application component. The Builder needs
 * an ApplicationComponent before build succeeds. The component stores only that dependency and
 * reads the session on each inject call, so no state is kept between calls.
 */
package fr.torrolix.izneo.di.kill_notification;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.notification.KillNotificationsService;
import fr.torrolix.izneo.notification.KillNotificationsService_MembersInjector;

public final class DaggerKillNotificationsServiceComponent {
  private DaggerKillNotificationsServiceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has a single required input and no modules to set.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects a null argument immediately.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public KillNotificationsServiceComponent build() {
      // Throws if applicationComponent(...) was never called, so the implementation always
      // receives a non-null dependency.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new KillNotificationsServiceComponentImpl(applicationComponent);
    }
  }

  private static final class KillNotificationsServiceComponentImpl implements KillNotificationsServiceComponent {
    private final KillNotificationsServiceComponentImpl killNotificationsServiceComponentImpl = this;

    private final ApplicationComponent applicationComponent;

    private KillNotificationsServiceComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;


    }

    @Override
    public void inject(KillNotificationsService killNotificationsService) {
      injectKillNotificationsService(killNotificationsService);
    }

    private KillNotificationsService injectKillNotificationsService(
        KillNotificationsService instance) {
      // The session is read anew on every call, and a null session throws instead of being
      // assigned.
      KillNotificationsService_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }
  }
}
