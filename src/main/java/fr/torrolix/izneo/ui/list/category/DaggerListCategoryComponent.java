/*
 * Builds a ListCategoryComponent that fills a ListCategoryFragmentViewModel's session and API
 * service fields from an ApplicationComponent. A caller goes through builder(), must supply an
 * ApplicationComponent, then calls build() and inject(). The component keeps only that dependency
 * and asks it again for both values on every inject call.
 */
package fr.torrolix.izneo.ui.list.category;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

public final class DaggerListCategoryComponent implements ListCategoryComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerListCategoryComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ListCategoryFragmentViewModel listCategoryFragmentViewModel) {
    injectListCategoryFragmentViewModel(listCategoryFragmentViewModel);
  }

  /**
   * Sets the session before the API service. Each value must be non-null, or a
   * NullPointerException with the message below stops the injection, and any field already set
   * stays set.
   */
  private ListCategoryFragmentViewModel injectListCategoryFragmentViewModel(
      ListCategoryFragmentViewModel instance) {
    ListCategoryFragmentViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    ListCategoryFragmentViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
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
    public Builder listCategoryModule(ListCategoryModule listCategoryModule) {
      Preconditions.checkNotNull(listCategoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ListCategoryComponent build() {
      // Throws IllegalStateException naming ApplicationComponent when applicationComponent(...)
      // was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerListCategoryComponent(applicationComponent);
    }
  }
}
