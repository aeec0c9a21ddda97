/*
 * Fills HomeFragmentViewModel with a session and an API service from an ApplicationComponent. Both
 * fields are declared on HomeBaseViewModel, so that class's injector writes them. A caller builds
 * the component through Builder, supplying the parent component, then calls inject on each view
 * model.
 */
package fr.torrolix.izneo.ui.home;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHomeComponent implements HomeComponent {
  // Read on every inject call; the component stores nothing else.
  private final ApplicationComponent applicationComponent;

  private DaggerHomeComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HomeFragmentViewModel viewModel) {
    injectHomeFragmentViewModel(viewModel);
  }

  private HomeFragmentViewModel injectHomeFragmentViewModel(HomeFragmentViewModel instance) {
    // This works on HomeFragmentViewModel because it is a HomeBaseViewModel, and only these two
    // inherited fields are written. A null from either parent method throws NullPointerException.
    HomeBaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    HomeBaseViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is
     * no-op.
     */
    @Deprecated
    public Builder homeModule(HomeModule homeModule) {
      Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public HomeComponent build() {
      // Throws IllegalStateException here if applicationComponent is missing.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeComponent(applicationComponent);
    }
  }
}
