/*
 * Builds a CatalogComponent around an ApplicationComponent. The Builder collects that dependency,
 * build() checks that it was given, and inject() copies the session and API service from it into a
 * CatalogFragmentViewModel. Each value is fetched afresh on every inject call and rejected if it
 * is null.
 */
package fr.torrolix.izneo.ui.catalog;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.ui.catalog.category.CatalogFragmentViewModel;
import fr.torrolix.izneo.ui.catalog.category.CatalogFragmentViewModel_MembersInjector;
import fr.torrolix.izneo.ui.home.HomeBaseViewModel_MembersInjector;

public final class DaggerCatalogComponent implements CatalogComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerCatalogComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CatalogFragmentViewModel catalogFragmentViewModel) {
    injectCatalogFragmentViewModel(catalogFragmentViewModel);
  }

  /**
   * Sets both copies of each field. The HomeBaseViewModel setters fill the base class's mSession
   * and mApiServiceV8, then this view model's setters fill the fields that
   * CatalogFragmentViewModel redeclares, so code in either class sees a value. A null from the
   * application component throws NullPointerException with the given message, and no later field
   * is set.
   */
  private CatalogFragmentViewModel injectCatalogFragmentViewModel(
      CatalogFragmentViewModel instance) {
    HomeBaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    HomeBaseViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    CatalogFragmentViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    CatalogFragmentViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    @SuppressWarnings("unused")
    public Builder catalogModule(CatalogModule catalogModule) {
      // The component never uses the module instance, so it is only null-checked and then dropped.
      Preconditions.checkNotNull(catalogModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at this call, so a missing component shows up here rather than inside
      // build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public CatalogComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called, since every
      // injection reads from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerCatalogComponent(applicationComponent);
    }
  }
}
