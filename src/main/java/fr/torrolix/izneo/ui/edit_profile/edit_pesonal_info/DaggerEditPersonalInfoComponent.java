/*
 * Supplies EditPersonalInfoViewModel with a session and an API service taken from an
 * ApplicationComponent. A caller gets a Builder, passes the ApplicationComponent, calls build,
 * then calls inject on each view model. Each inject call reads both values from the parent
 * component at that moment and writes them into the view model's fields.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEditPersonalInfoComponent implements EditPersonalInfoComponent {
  // The parent component that every inject call reads from; it is set once in the constructor and
  // never replaced.
  private final ApplicationComponent applicationComponent;

  private DaggerEditPersonalInfoComponent(
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EditPersonalInfoViewModel viewModel) {
    injectEditPersonalInfoViewModel(viewModel);
  }

  private EditPersonalInfoViewModel injectEditPersonalInfoViewModel(
      EditPersonalInfoViewModel instance) {
    // The session is written before the API service is looked up. A null from either parent method
    // throws NullPointerException with this message, so a failing API service lookup leaves the
    // session already set.
    EditPersonalInfoViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    EditPersonalInfoViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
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
    public Builder editPersonalInfoModule(EditPersonalInfoModule editPersonalInfoModule) {
      Preconditions.checkNotNull(editPersonalInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public EditPersonalInfoComponent build() {
      // Throws IllegalStateException when applicationComponent was never supplied, so a component
      // cannot exist without its parent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerEditPersonalInfoComponent(applicationComponent);
    }
  }
}
