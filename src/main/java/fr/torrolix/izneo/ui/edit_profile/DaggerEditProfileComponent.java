/*
 * Wires an EditProfileViewModel with its session, API service and country-of-residency helper. A
 * Builder collects a required ApplicationComponent and an optional EditProfileModule, and build()
 * passes both to the private constructor. The constructor then runs initialize() to set up the
 * providers before any inject call can use them. Session and API service are fetched from the
 * ApplicationComponent again on each injection. The country helper comes from a
 * DoubleCheck-wrapped factory, so every view model injected through one component instance shares
 * a single CountryOfResidencyUtils.
 */
package fr.torrolix.izneo.ui.edit_profile;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.helper.CountryOfResidencyUtils;
import fr.torrolix.izneo.root.dagger.ApplicationComponent;

import javax.inject.Provider;

public final class DaggerEditProfileComponent implements EditProfileComponent {
  private Provider<Context> appContextProvider;

  private Provider<CountryOfResidencyUtils> countriesOfResidencyProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerEditProfileComponent(EditProfileModule editProfileModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(editProfileModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final EditProfileModule editProfileModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.appContextProvider = new AppContextProvider(applicationComponentParam);
    // DoubleCheck keeps the result of the first get(), so the Context is read and the helper built
    // lazily on the first injection, and later injections reuse that object.
    this.countriesOfResidencyProvider = DoubleCheck.provider(EditProfileModule_CountriesOfResidencyFactory.create(editProfileModuleParam, appContextProvider));
  }

  @Override
  public void inject(EditProfileViewModel target) {
    injectEditProfileViewModel(target);
  }

  private EditProfileViewModel injectEditProfileViewModel(EditProfileViewModel instance) {
    // A null session or API service from the ApplicationComponent throws a NullPointerException
    // with this message before the field is set.
    EditProfileViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    EditProfileViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    EditProfileViewModel_MembersInjector.injectMCountryOfResidencyUtils(instance, countriesOfResidencyProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditProfileModule editProfileModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder editProfileModule(EditProfileModule editProfileModule) {
      this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public EditProfileComponent build() {
      // The module holds no state, so a default instance is created when the caller supplies none;
      // the ApplicationComponent has no such fallback.
      if (editProfileModule == null) {
        this.editProfileModule = new EditProfileModule();
      }
      // Throws IllegalStateException if applicationComponent() was never called on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerEditProfileComponent(editProfileModule, applicationComponent);
    }
  }

  private static class AppContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    AppContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Only the factory built in initialize uses this provider, so under the DoubleCheck cache
      // the Context is requested only when the helper is first created.
      return Preconditions.checkNotNull(applicationComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
