/*
 * Supplies a MyAccountViewModel with an API service, a session, a country-of-residency helper and
 * a contact sender. The builder takes a required ApplicationComponent and an optional
 * MyAccountModule. The constructor wires a Context provider, which reads the parent's appContext,
 * into the module's factory and wraps that factory in DoubleCheck. Each inject call pulls the API
 * service and session from the parent, reuses the one cached CountryOfResidencyUtils and creates a
 * new ContactUsSender.
 */
package fr.torrolix.izneo.ui.my_account;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.helper.ContactUsSender;
import fr.torrolix.izneo.helper.CountryOfResidencyUtils;
import fr.torrolix.izneo.root.dagger.ApplicationComponent;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMyAccountComponent implements MyAccountComponent {
  private final ApplicationComponent applicationComponent;

  // Reads appContext from the parent on each get, and is only consulted when the country helper is
  // first built.
  private Provider<Context> appContextProvider;

  // DoubleCheck memoizes the factory: the first get creates CountryOfResidencyUtils and every
  // later get on this component returns that same instance.
  private Provider<CountryOfResidencyUtils> countriesOfResidencyProvider;

  private DaggerMyAccountComponent(MyAccountModule myAccountModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

    // The providers must exist before inject runs, since inject dereferences
    // countriesOfResidencyProvider.
    initialize(myAccountModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MyAccountModule myAccountModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.appContextProvider = new AppContextProvider(applicationComponentParam);
    this.countriesOfResidencyProvider = DoubleCheck.provider(MyAccountModule_CountriesOfResidencyFactory.create(myAccountModuleParam, appContextProvider));
  }

  @Override
  public void inject(MyAccountViewModel myAccountViewModel) {
    injectMyAccountViewModel(myAccountViewModel);
  }

  private MyAccountViewModel injectMyAccountViewModel(MyAccountViewModel instance) {
    MyAccountViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    MyAccountViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // The first inject on this component builds the helper with the parent's Context; later
    // injects share that object.
    MyAccountViewModel_MembersInjector.injectMCountryOfResidencyUtils(instance, countriesOfResidencyProvider.get());
    // Not cached, so each view model gets its own ContactUsSender.
    MyAccountViewModel_MembersInjector.injectMContactUsSender(instance, new ContactUsSender());
    return instance;
  }

  public static final class Builder {
    private MyAccountModule myAccountModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder myAccountModule(MyAccountModule myAccountModule) {
      this.myAccountModule = Preconditions.checkNotNull(myAccountModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MyAccountComponent build() {
      // A missing module is replaced by a new instance rather than failing, unlike
      // applicationComponent, which has no default.
      if (myAccountModule == null) {
        this.myAccountModule = new MyAccountModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMyAccountComponent(myAccountModule, applicationComponent);
    }
  }

  // Adapts the parent's appContext accessor to Provider so the module factory can take it; the
  // null check runs on every get.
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
