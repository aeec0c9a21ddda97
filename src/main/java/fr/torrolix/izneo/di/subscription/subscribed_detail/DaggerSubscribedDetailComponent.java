/*
 * Wires a SubscribedDetailFragment with a SubscribedDetailViewModel whose only dependency from the
 * application component is the session. The Builder needs the application component, build creates
 * the component, and inject constructs a new view model with no constructor arguments, sets its
 * session, then assigns it to the fragment.
 */
package fr.torrolix.izneo.di.subscription.subscribed_detail;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.subscription_detail.SubscribedDetailFragment;
import fr.torrolix.izneo.ui.subscription_detail.SubscribedDetailFragment_MembersInjector;
import fr.torrolix.izneo.ui.subscription_detail.SubscribedDetailViewModel;
import fr.torrolix.izneo.ui.subscription_detail.SubscribedDetailViewModel_Factory;

public final class DaggerSubscribedDetailComponent {
  private DaggerSubscribedDetailComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SubscribedDetailComponentImpl implements SubscribedDetailComponent {
    private final ApplicationComponent applicationComponent;

    private final SubscribedDetailComponentImpl subscribedDetailComponentImpl = this;

    private SubscribedDetailComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;


    }

    /**
     * The view model takes no constructor dependencies; the session arrives through member
     * injection right after construction.
     */
    private SubscribedDetailViewModel subscribedDetailViewModel() {
      return injectSubscribedDetailViewModel(SubscribedDetailViewModel_Factory.newInstance());
    }

    @Override
    public void inject(SubscribedDetailFragment subscribedDetailFragment) {
      injectSubscribedDetailFragment(subscribedDetailFragment);
    }

    private SubscribedDetailViewModel injectSubscribedDetailViewModel(
        SubscribedDetailViewModel instance) {
      // Throws a NullPointerException if the application component's session() returns null.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private SubscribedDetailFragment injectSubscribedDetailFragment(
        SubscribedDetailFragment instance) {
      // A new view model is made on each call, so repeated injection swaps the fragment's view
      // model.
      SubscribedDetailFragment_MembersInjector.injectViewModel(instance, subscribedDetailViewModel());
      return instance;
    }
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder subscribedDetailModule(SubscribedDetailModule subscribedDetailModule) {
      Preconditions.checkNotNull(subscribedDetailModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException, so build never sees a null that was set
     * explicitly.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Only the application component is required; without it checkBuilderRequirement throws
     * IllegalStateException.
     */
    public SubscribedDetailComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SubscribedDetailComponentImpl(applicationComponent);
    }
  }
}
