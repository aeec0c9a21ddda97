/*
 * Builds the account fragment's dependencies in the same way as the account component, behind the
 * MyAccountFragmentComponent interface. The Builder takes an optional RepositoryModule and
 * MyAccountModule plus a required ApplicationComponent, and passes them to the constructor in that
 * order. The constructor's initialize() creates a DoubleCheck-cached provider, so one
 * CountryOfResidencyUtils is built lazily and shared by all injections through one component. Each
 * inject call otherwise builds a new MainRepository, view model and ContactUsSender from the
 * parent's services.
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

public final class DaggerMyAccountFragmentComponent {
  private DaggerMyAccountFragmentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private MyAccountModule myAccountModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder myAccountModule(MyAccountModule myAccountModule) {
      this.myAccountModule = Preconditions.checkNotNull(myAccountModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MyAccountFragmentComponent build() {
      // Both modules default to new instances stored in the builder, so repeated build() calls
      // reuse them.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (myAccountModule == null) {
        this.myAccountModule = new MyAccountModule();
      }
      // Throws IllegalStateException when applicationComponent(...) was skipped; the two defaults
      // above are already set by then.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The constructor takes the repository module first, which differs from the account
      // component's order.
      return new MyAccountFragmentComponentImpl(repositoryModule, myAccountModule, applicationComponent);
    }
  }

  private static final class MyAccountFragmentComponentImpl implements MyAccountFragmentComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final MyAccountFragmentComponentImpl myAccountFragmentComponentImpl = this;

    /**
     * Looks up the context from the parent on every get(), but DoubleCheck limits that to the
     * first country request.
     */
    private Provider<Context> appContextProvider;

    /**
     * Caches the country helper per component: two components built from one builder each create
     * their own instance.
     */
    private Provider<CountryOfResidencyUtils> countriesOfResidencyProvider;

    private MyAccountFragmentComponentImpl(RepositoryModule repositoryModuleParam,
        MyAccountModule myAccountModule, ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
      // Providers are created in the constructor so that they already exist when inject(...) calls
      // get() on them.
      initialize(repositoryModuleParam, myAccountModule, applicationComponentParam);
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // One call fetches the V8 service twice (here and in shelfSelectionManagerOld()) and the
      // context once, through requestBodyBuilder().
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private MyAccountViewModel myAccountViewModel() {
      return injectMyAccountViewModel(MyAccountViewModel_Factory.newInstance(mainRepository()));
    }

    private void initialize(final RepositoryModule repositoryModuleParam,
        final MyAccountModule myAccountModule,
        final ApplicationComponent applicationComponentParam) {
      this.appContextProvider = new AppContextProvider(applicationComponentParam);
      // The module is used only here, inside the factory; it is not kept as a field because no
      // other binding needs it.
      this.countriesOfResidencyProvider = DoubleCheck.provider(MyAccountModule_CountriesOfResidencyFactory.create(myAccountModule, appContextProvider));
    }

    @Override
    public void inject(MyAccountFragment fragment) {
      injectMyAccountFragment(fragment);
    }

    private MyAccountViewModel injectMyAccountViewModel(MyAccountViewModel instance) {
      // Session injection happens after newInstance returns, so the view model's constructor runs
      // without it.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
      // Order: the view model (and its repository) is built first, so a null service from the
      // parent throws before the sender or country helper is set.
      MyAccountFragment_MembersInjector.injectViewModel(instance, myAccountViewModel());
      MyAccountFragment_MembersInjector.injectMContactUsSender(instance, new ContactUsSender());
      // Returns the cached helper; the first call may throw if the parent's context is null.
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
        // checkNotNullFromComponent turns a null context into a NullPointerException right here.
        return Preconditions.checkNotNullFromComponent(applicationComponent.appContext());
      }
    }
  }
}
