/*
 * Injects a SubscriptionDetailActivity directly with the session from an ApplicationComponent,
 * without any view model or repository. Callers build the component with the required application
 * component, then call inject on the activity.
 */
package fr.torrolix.izneo.di.subscription.subscription_detail;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.subscription_detail.SubscriptionDetailActivity;
import fr.torrolix.izneo.ui.subscription_detail.SubscriptionDetailActivity_MembersInjector;

public final class DaggerSubscriptionDetailComponent {
  private DaggerSubscriptionDetailComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SubscriptionDetailComponentImpl implements SubscriptionDetailComponent {
    private final ApplicationComponent applicationComponent;

    private final SubscriptionDetailComponentImpl subscriptionDetailComponentImpl = this;

    private SubscriptionDetailComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;


    }

    @Override
    public void inject(SubscriptionDetailActivity subscriptionDetailActivity) {
      injectSubscriptionDetailActivity(subscriptionDetailActivity);
    }

    /**
     * The session is set as a field on the activity itself; checkNotNullFromComponent throws a
     * NullPointerException if the application component returns null.
     */
    private SubscriptionDetailActivity injectSubscriptionDetailActivity(
        SubscriptionDetailActivity instance) {
      SubscriptionDetailActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A null argument throws a NullPointerException here.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * There is no module to default, so the application component is the sole requirement; its
     * absence makes checkBuilderRequirement throw IllegalStateException.
     */
    public SubscriptionDetailComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SubscriptionDetailComponentImpl(applicationComponent);
    }
  }
}
