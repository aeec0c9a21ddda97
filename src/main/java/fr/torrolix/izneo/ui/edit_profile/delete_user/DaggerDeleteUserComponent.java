/*
 * Dagger-built component that fills a DeleteUserFragment's API service and session fields from an
 * ApplicationComponent. The Builder must receive that ApplicationComponent before build(). There
 * is no module and no cached state, so every inject call queries the ApplicationComponent again
 * and uses whatever objects it returns at that moment.
 */
package fr.torrolix.izneo.ui.edit_profile.delete_user;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

public final class DaggerDeleteUserComponent implements DeleteUserComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerDeleteUserComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DeleteUserFragment target) {
    injectDeleteUserFragment(target);
  }

  private DeleteUserFragment injectDeleteUserFragment(DeleteUserFragment instance) {
    // A null from the ApplicationComponent throws a NullPointerException with this message; if the
    // session lookup below fails, the API service field has already been set.
    DeleteUserFragment_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    DeleteUserFragment_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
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

    public DeleteUserComponent build() {
      // Throws IllegalStateException when applicationComponent() was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDeleteUserComponent(applicationComponent);
    }
  }
}
