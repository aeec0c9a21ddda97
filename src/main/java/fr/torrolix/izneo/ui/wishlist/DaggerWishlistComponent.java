/*
 * Builds an injector for WishlistFragment from an ApplicationComponent that the Builder must hold
 * before build(). Each inject call reads the V8 API service and the session from that component
 * and passes each to the members injector. If either comes back null, a NullPointerException stops
 * the injection.
 */
package fr.torrolix.izneo.ui.wishlist;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

public final class DaggerWishlistComponent implements WishlistComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerWishlistComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(WishlistFragment fragment) {
    injectWishlistFragment(fragment);
  }

  private WishlistFragment injectWishlistFragment(WishlistFragment instance) {
    // The API service is set before the session, so a null session leaves the fragment holding
    // only the API service.
    WishlistFragment_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    WishlistFragment_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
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

    public WishlistComponent build() {
      // This throws IllegalStateException when applicationComponent(...) was never called, so
      // build() never creates a component around a null dependency.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerWishlistComponent(applicationComponent);
    }
  }
}
