/*
 * Fills the two subscription view models by fetching each dependency from a parent
 * ApplicationComponent and writing it into the target through that view model's members injector.
 * A caller gets a Builder from builder(), must pass the ApplicationComponent before build(), and
 * then calls inject. Nothing is cached here, so each inject call asks the parent again for the
 * session, API service or converter.
 */
package fr.torrolix.izneo.ui.my_subscription;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.ui.my_subscription.available_albums.AvailableAlbumsInMySubsViewModel;
import fr.torrolix.izneo.ui.my_subscription.available_albums.AvailableAlbumsInMySubsViewModel_MembersInjector;
import fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionsViewModel;
import fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionsViewModel_MembersInjector;

public final class DaggerMySubscriptionComponent implements MySubscriptionComponent {
  /**
   * The only source of dependencies: every injected value is fetched from it when inject runs, not
   * stored in this class.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerMySubscriptionComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AvailableAlbumsInMySubsViewModel target) {
    injectAvailableAlbumsInMySubsViewModel(target);
  }

  @Override
  public void inject(MySubscriptionsViewModel target) {
    injectMySubscriptionsViewModel(target);
  }

  private AvailableAlbumsInMySubsViewModel injectAvailableAlbumsInMySubsViewModel(
      AvailableAlbumsInMySubsViewModel instance) {
    // Each value from the parent is null-checked, so a null session or API service throws
    // NullPointerException with this message before the field is set.
    AvailableAlbumsInMySubsViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    AvailableAlbumsInMySubsViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MySubscriptionsViewModel injectMySubscriptionsViewModel(
      MySubscriptionsViewModel instance) {
    MySubscriptionsViewModel_MembersInjector.injectSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // Unlike the albums view model, this one receives the subscription converter in place of the
    // API service.
    MySubscriptionsViewModel_MembersInjector.injectConverter(instance, Preconditions.checkNotNull(applicationComponent.subsConverter(), "Cannot return null from a non-@Nullable component method"));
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

    public MySubscriptionComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called, because
      // without the parent no dependency can be fetched.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMySubscriptionComponent(applicationComponent);
    }
  }
}
