/*
 * Fills a PlayerActivity with dependencies fetched from the parent ApplicationComponent each time
 * inject runs. Because the PurchaseActivity members injector accepts the same instance, the
 * activity receives the purchase fields (API service, session, events manager) first and then its
 * own player fields. The API service and session are therefore requested twice, once for each set
 * of fields. A builder must receive the ApplicationComponent before build().
 */
package fr.torrolix.izneo.ui.player;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;

public final class DaggerPlayerComponent implements PlayerComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerPlayerComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PlayerActivity playerActivity) {
    injectPlayerActivity(playerActivity);
  }

  private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
    // The PurchaseActivity fields are set before the player's own fields, so superclass members
    // are filled first.
    PurchaseActivity_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    PurchaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    PurchaseActivity_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNull(applicationComponent.eventsManager(), "Cannot return null from a non-@Nullable component method"));
    // The parent is asked again here rather than reusing the value fetched above.
    PlayerActivity_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    PlayerActivity_MembersInjector.injectMApiServicePlayer(instance, Preconditions.checkNotNull(applicationComponent.apiServicePlayer(), "Cannot return null from a non-@Nullable component method"));
    PlayerActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PlayerComponent build() {
      // Fails with IllegalStateException when no ApplicationComponent was supplied to the builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPlayerComponent(applicationComponent);
    }
  }
}
