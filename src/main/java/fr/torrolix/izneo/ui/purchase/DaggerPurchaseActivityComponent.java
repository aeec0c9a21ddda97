/*
 * Writes the API service, session and events manager from the parent ApplicationComponent into a
 * PurchaseActivity. The values are fetched from the parent on each inject call and are not held
 * here. Build the component through builder(), supplying the ApplicationComponent before build().
 */
package fr.torrolix.izneo.ui.purchase;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

public final class DaggerPurchaseActivityComponent implements PurchaseActivityComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerPurchaseActivityComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PurchaseActivity purchaseActivity) {
    injectPurchaseActivity(purchaseActivity);
  }

  private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
    // A null from any parent getter throws NullPointerException here instead of leaving the field
    // unset.
    PurchaseActivity_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    PurchaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    PurchaseActivity_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNull(applicationComponent.eventsManager(), "Cannot return null from a non-@Nullable component method"));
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

    public PurchaseActivityComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was skipped.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPurchaseActivityComponent(applicationComponent);
    }
  }
}
