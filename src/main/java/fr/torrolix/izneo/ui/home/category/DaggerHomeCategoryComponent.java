/*
 * Builds the object that fills the three injected fields of HomeCategoryFragmentViewModel from an
 * ApplicationComponent. A caller gets a Builder, supplies the ApplicationComponent, which is
 * required, and calls build. Each inject call then pulls the session, API service and shelf
 * selection manager from that parent and assigns them through the members injector's static
 * setters, rejecting any null the parent returns.
 */
package fr.torrolix.izneo.ui.home.category;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHomeCategoryComponent implements HomeCategoryComponent {
  // Parent that supplies every dependency; each inject call asks it again, so nothing is kept
  // here.
  private final ApplicationComponent applicationComponent;

  private DaggerHomeCategoryComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HomeCategoryFragmentViewModel homeCategoryFragmentViewModel) {
    injectHomeCategoryFragmentViewModel(homeCategoryFragmentViewModel);
  }

  // Fields are set in the order session, API service, selection manager; a null from the parent
  // throws NullPointerException before the later fields are set.
  private HomeCategoryFragmentViewModel injectHomeCategoryFragmentViewModel(
      HomeCategoryFragmentViewModel instance) {
    HomeCategoryFragmentViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    HomeCategoryFragmentViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    HomeCategoryFragmentViewModel_MembersInjector.injectMShelfSelectionManager(instance, Preconditions.checkNotNull(applicationComponent.shelfSelectionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder homeCategoryModule(HomeCategoryModule homeCategoryModule) {
      Preconditions.checkNotNull(homeCategoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public HomeCategoryComponent build() {
      // Throws IllegalStateException if applicationComponent was never supplied.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeCategoryComponent(applicationComponent);
    }
  }
}
