/*
 * Builds a CatalogCategoryComponent around an ApplicationComponent given to its Builder. inject()
 * copies the session, API service and shelf selection manager from that component into a
 * CatalogCategoryFragmentViewModel. The values are fetched from the application component on each
 * inject call.
 */
package fr.torrolix.izneo.ui.catalog.category;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

public final class DaggerCatalogCategoryComponent implements CatalogCategoryComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerCatalogCategoryComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CatalogCategoryFragmentViewModel catalogCategoryFragmentViewModel) {
    injectCatalogCategoryFragmentViewModel(catalogCategoryFragmentViewModel);
  }

  /**
   * Each value is null-checked before it is set, so a null from the application component throws
   * NullPointerException with this message and no later field is set. Each field here is set once,
   * through CatalogCategoryFragmentViewModel's own setters.
   */
  private CatalogCategoryFragmentViewModel injectCatalogCategoryFragmentViewModel(
      CatalogCategoryFragmentViewModel instance) {
    CatalogCategoryFragmentViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    CatalogCategoryFragmentViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    CatalogCategoryFragmentViewModel_MembersInjector.injectMShelfSelectionManager(instance, Preconditions.checkNotNull(applicationComponent.shelfSelectionManager(), "Cannot return null from a non-@Nullable component method"));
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
    public Builder catalogCategoryModule(CatalogCategoryModule catalogCategoryModule) {
      // The component never uses the module instance, so it is only null-checked.
      Preconditions.checkNotNull(catalogCategoryModule);
      return this;
    }

    /**
     * Rejects null at this call, so a bad argument fails here rather than in build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public CatalogCategoryComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was skipped, since inject()
      // reads every value from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerCatalogCategoryComponent(applicationComponent);
    }
  }
}
