/*
 * Dagger-built component that injects an EditPasswordProfileViewModel with the session and API
 * service obtained from an ApplicationComponent. The builder requires that dependency and accepts
 * the module only for form. build() passes the ApplicationComponent to the private constructor.
 * Each inject call then reads both values again, setting the session before the API service.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_password;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

public final class DaggerEditPasswordProfileComponent implements EditPasswordProfileComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerEditPasswordProfileComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EditPasswordProfileViewModel target) {
    injectEditPasswordProfileViewModel(target);
  }

  private EditPasswordProfileViewModel injectEditPasswordProfileViewModel(
      EditPasswordProfileViewModel instance) {
    // A null from either ApplicationComponent method throws a NullPointerException with this
    // message; a failure on the second lookup leaves the session already assigned.
    EditPasswordProfileViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    EditPasswordProfileViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder editPasswordProfileModule(EditPasswordProfileModule editPasswordProfileModule) {
      // The module declares no bindings, so the argument is null-checked and then discarded, and
      // the built component is unchanged.
      Preconditions.checkNotNull(editPasswordProfileModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public EditPasswordProfileComponent build() {
      // Throws IllegalStateException when applicationComponent() was never supplied; calling the
      // deprecated module setter does not count.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerEditPasswordProfileComponent(applicationComponent);
    }
  }
}
