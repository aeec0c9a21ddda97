/*
 * Dagger-built component that injects an EditEmailProfileViewModel with the session and API
 * service taken from an ApplicationComponent. The builder keeps only that dependency, and build()
 * fails when it is missing. Each inject call reads both values again and rejects nulls with a
 * NullPointerException. The session is set before the API service.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_email;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

public final class DaggerEditEmailProfileComponent implements EditEmailProfileComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerEditEmailProfileComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EditEmailProfileViewModel target) {
    injectEditEmailProfileViewModel(target);
  }

  private EditEmailProfileViewModel injectEditEmailProfileViewModel(
      EditEmailProfileViewModel instance) {
    EditEmailProfileViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    EditEmailProfileViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder editEmailProfileModule(EditEmailProfileModule editEmailProfileModule) {
      // EditEmailProfileModule supplies no bindings, so the argument is only null-checked and then
      // discarded; calling this has no effect on the built component.
      Preconditions.checkNotNull(editEmailProfileModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public EditEmailProfileComponent build() {
      // Throws IllegalStateException if applicationComponent() was skipped; calling the module
      // setter above does not satisfy this check.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerEditEmailProfileComponent(applicationComponent);
    }
  }
}
