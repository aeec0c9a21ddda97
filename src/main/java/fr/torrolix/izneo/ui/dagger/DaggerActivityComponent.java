/*
 * Builds the activity-level injector from an application component and fills a MainActivity's
 * fields from it. A Builder collects the one required ApplicationComponent, build() wraps it, and
 * inject() then reads the session, API service and events manager from that component each time it
 * runs instead of caching them.
 */
package fr.torrolix.izneo.ui.dagger;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.MainActivity;
import fr.torrolix.izneo.MainActivity_MembersInjector;
import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;

public final class DaggerActivityComponent implements ActivityComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerActivityComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Sets the same three dependencies twice, first through the purchase-screen injector and then
   * through MainActivity's own, asking the application component again each time. A null from any
   * accessor throws NullPointerException with the given message before the later fields are set.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    PurchaseActivity_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    PurchaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    PurchaseActivity_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNull(applicationComponent.eventsManager(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNull(applicationComponent.eventsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      // Rejects null at once, so a bad argument fails here rather than in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    public ActivityComponent build() {
      // Throws IllegalStateException if applicationComponent() was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(applicationComponent);
    }
  }
}
