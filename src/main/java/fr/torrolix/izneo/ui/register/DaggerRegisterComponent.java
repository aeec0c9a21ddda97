/*
 * Injects the two register view models. The session and API service come straight from the parent
 * ApplicationComponent on each inject. CountryOfResidencyUtils is built once from RegisterModule
 * using the parent's app context and then reused. The constructor wires the providers before any
 * inject call can run. The builder falls back to a new RegisterModule when none is given but
 * always requires the ApplicationComponent.
 */
package fr.torrolix.izneo.ui.register;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.helper.CountryOfResidencyUtils;
import fr.torrolix.izneo.root.dagger.ApplicationComponent;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  private final ApplicationComponent applicationComponent;

  /**
   * Adapts the parent's appContext() to a Provider so the module factory can ask for a Context
   * only when it needs one.
   */
  private Provider<Context> appContextProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the utils and every later get() returns that
   * same instance; both view models share one CountryOfResidencyUtils per component.
   */
  private Provider<CountryOfResidencyUtils> countriesOfResidencyProvider;

  private DaggerRegisterComponent(RegisterModule registerModule,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // Must run in the constructor, because the inject methods call
    // countriesOfResidencyProvider.get() and would throw NullPointerException if the providers
    // were still unset.
    initialize(registerModule, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RegisterModule registerModule,
      final ApplicationComponent applicationComponentParam) {
    this.appContextProvider = new AppContextProvider(applicationComponentParam);
    // The context is requested only when the utils are first built, which happens on the first
    // inject of either view model.
    this.countriesOfResidencyProvider = DoubleCheck.provider(RegisterModule_CountriesOfResidencyFactory.create(registerModule, appContextProvider));
  }

  @Override
  public void inject(RegisterViewModel registerViewModel) {
    injectRegisterViewModel(registerViewModel);
  }

  @Override
  public void inject(RegisterSocialViewModel registerSocialViewModel) {
    injectRegisterSocialViewModel(registerSocialViewModel);
  }

  private RegisterViewModel injectRegisterViewModel(RegisterViewModel instance) {
    RegisterViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    RegisterViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    // Example: injecting RegisterViewModel and then RegisterSocialViewModel creates the utils on
    // the first call and hands the same object to the second.
    RegisterViewModel_MembersInjector.injectMCountryOfResidencyUtils(instance, countriesOfResidencyProvider.get());
    return instance;
  }

  private RegisterSocialViewModel injectRegisterSocialViewModel(RegisterSocialViewModel instance) {
    RegisterSocialViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    RegisterSocialViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    RegisterSocialViewModel_MembersInjector.injectMCountryOfResidencyUtils(instance, countriesOfResidencyProvider.get());
    return instance;
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public RegisterComponent build() {
      // The module is optional because it has a no-argument constructor; a module passed through
      // registerModule(...) takes precedence over this default.
      if (registerModule == null) {
        this.registerModule = new RegisterModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRegisterComponent(registerModule, applicationComponent);
    }
  }

  /**
   * Fetches the context from the parent on every get() and rejects null with NullPointerException.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    AppContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
