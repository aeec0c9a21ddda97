/*
 * Builds the dependencies for the account fragment. A Builder takes two optional modules and a
 * required ApplicationComponent. Unlike the per-call bindings, initialize() in the constructor
 * sets up a provider chain for CountryOfResidencyUtils wrapped in DoubleCheck. That object is
 * therefore created on the first injection and shared by every fragment injected through this
 * component instance. Each inject(MyAccountFragment) call otherwise creates a new view model over
 * a new MainRepository and a new ContactUsSender, and sets both on the fragment along with the
 * cached country helper.
 */
package fr.torrolix.izneo.di.my_account;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.helper.ContactUsSender;
import fr.torrolix.izneo.data.helper.CountryOfResidencyUtils;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.my_account.MyAccountFragment;
import fr.torrolix.izneo.ui.my_account.MyAccountFragment_MembersInjector;
import fr.torrolix.izneo.ui.my_account.MyAccountViewModel;
import fr.torrolix.izneo.ui.my_account.MyAccountViewModel_Factory;

import javax.inject.Provider;

public final class DaggerMyAccountComponent {
  private DaggerMyAccountComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MyAccountModule myAccountModule;

    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder myAccountModule(MyAccountModule myAccountModule) {
      this.myAccountModule = Preconditions.checkNotNull(myAccountModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MyAccountComponent build() {
      // Both modules fall back to new instances; only the application component is mandatory.
      if (myAccountModule == null) {
        this.myAccountModule = new MyAccountModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException if the parent component was never supplied, after both
      // defaults are already stored in the builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new MyAccountComponentImpl(myAccountModule, repositoryModule, applicationComponent);
    }
  }

  private static final class MyAccountComponentImpl implements MyAccountComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final MyAccountComponentImpl myAccountComponentImpl = this;

    /**
     * Reads the context from the parent on every get(); its only consumer is the country factory,
     * which DoubleCheck calls at most once per component.
     */
    private Provider<Context> appContextProvider;

    /**
     * Memoizing provider: its first get() runs the module factory and later calls return that same
     * object, with the first call locked against concurrent callers.
     */
    private Provider<CountryOfResidencyUtils> countriesOfResidencyProvider;

    private MyAccountComponentImpl(MyAccountModule myAccountModuleParam,
        RepositoryModule repositoryModuleParam, ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
      // The providers must exist before any inject call, because injectMyAccountFragment calls
      // countriesOfResidencyProvider.get() with no null check.
      initialize(myAccountModuleParam, repositoryModuleParam, applicationComponentParam);
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private MyAccountViewModel myAccountViewModel() {
      return injectMyAccountViewModel(MyAccountViewModel_Factory.newInstance(mainRepository()));
    }

    private void initialize(final MyAccountModule myAccountModuleParam,
        final RepositoryModule repositoryModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.appContextProvider = new AppContextProvider(applicationComponentParam);
      // Example: the first inject calls DoubleCheck, which runs the factory, which calls
      // AppContextProvider.get(), and the module then builds CountryOfResidencyUtils. A second
      // inject gets the same object back without touching the parent's context.
      this.countriesOfResidencyProvider = DoubleCheck.provider(MyAccountModule_CountriesOfResidencyFactory.create(myAccountModuleParam, appContextProvider));
    }

    @Override
    public void inject(MyAccountFragment fragment) {
      injectMyAccountFragment(fragment);
    }

    private MyAccountViewModel injectMyAccountViewModel(MyAccountViewModel instance) {
      // The session is fetched from the parent on each view model build; a null session throws
      // NullPointerException.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
      MyAccountFragment_MembersInjector.injectViewModel(instance, myAccountViewModel());
      // ContactUsSender is constructed directly with no arguments, so each injected fragment gets
      // its own sender.
      MyAccountFragment_MembersInjector.injectMContactUsSender(instance, new ContactUsSender());
      // The same country helper is handed to every fragment injected by this component.
      MyAccountFragment_MembersInjector.injectMCountryOfResidencyUtils(instance, countriesOfResidencyProvider.get());
      return instance;
    }

    private static final class AppContextProvider implements Provider<Context> {
      private final ApplicationComponent applicationComponent;

      AppContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Context get() {
        // A null context from the parent throws NullPointerException here, on the first country
        // lookup rather than at build time.
        return Preconditions.checkNotNullFromComponent(applicationComponent.appContext());
      }
    }
  }
}
