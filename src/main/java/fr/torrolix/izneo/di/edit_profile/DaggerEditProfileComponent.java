/*
 * Wires the edit profile screen with Dagger. The Builder takes an ApplicationComponent plus
 * optional RepositoryModule and EditProfileModule, defaulting both. The constructor stores these
 * and calls initialize(), which prepares a context provider and a memoized CountryOfResidencyUtils
 * provider. Injecting an EditProfileFragment builds a fresh MainRepository and
 * EditProfileViewModel and gives the view model the session. The fragment then receives that view
 * model and the shared country utility. Within one component, the view model is new on each
 * inject, but the country utility is created once and reused.
 */
package fr.torrolix.izneo.di.edit_profile;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.helper.CountryOfResidencyUtils;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.edit_profile.EditProfileFragment;
import fr.torrolix.izneo.ui.edit_profile.EditProfileFragment_MembersInjector;
import fr.torrolix.izneo.ui.edit_profile.EditProfileViewModel;
import fr.torrolix.izneo.ui.edit_profile.EditProfileViewModel_Factory;

import javax.inject.Provider;

public final class DaggerEditProfileComponent {
  private DaggerEditProfileComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private EditProfileModule editProfileModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder editProfileModule(EditProfileModule editProfileModule) {
      // Rejects null immediately; only a module that was never set is replaced by a default in
      // build().
      this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public EditProfileComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Both modules default to new instances, so initialize() never receives a null
      // EditProfileModule.
      if (editProfileModule == null) {
        this.editProfileModule = new EditProfileModule();
      }
      // IllegalStateException results when the ApplicationComponent was not supplied.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new EditProfileComponentImpl(repositoryModule, editProfileModule, applicationComponent);
    }
  }

  private static final class EditProfileComponentImpl implements EditProfileComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final EditProfileComponentImpl editProfileComponentImpl = this;

    /**
     * Set in initialize() and read by the country utility factory each time it needs a context.
     */
    private Provider<Context> appContextProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the utility and later calls on this
     * component return that same instance.
     */
    private Provider<CountryOfResidencyUtils> countriesOfResidencyProvider;

    private EditProfileComponentImpl(RepositoryModule repositoryModuleParam,
        EditProfileModule editProfileModuleParam, ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
      initialize(repositoryModuleParam, editProfileModuleParam, applicationComponentParam);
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

    private EditProfileViewModel editProfileViewModel() {
      // Constructs the view model with a new repository, then sets its session; no instance is
      // kept between inject calls.
      return injectEditProfileViewModel(EditProfileViewModel_Factory.newInstance(mainRepository()));
    }

    private void initialize(final RepositoryModule repositoryModuleParam,
        final EditProfileModule editProfileModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.appContextProvider = new AppContextProvider(applicationComponentParam);
      // DoubleCheck.provider caches the first CountryOfResidencyUtils the factory returns. The
      // factory itself asks appContextProvider for a context only at that first call, not here.
      this.countriesOfResidencyProvider = DoubleCheck.provider(EditProfileModule_CountriesOfResidencyFactory.create(editProfileModuleParam, appContextProvider));
    }

    @Override
    public void inject(EditProfileFragment fragment) {
      injectEditProfileFragment(fragment);
    }

    private EditProfileViewModel injectEditProfileViewModel(EditProfileViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      EditProfileFragment_MembersInjector.injectViewModel(instance, editProfileViewModel());
      // Reuses the memoized utility: the first injection creates it, and later injections on the
      // same component get the same object.
      EditProfileFragment_MembersInjector.injectMCountryOfResidencyUtils(instance, countriesOfResidencyProvider.get());
      return instance;
    }

    /**
     * Defers asking the ApplicationComponent for its context until get() is called, so
     * initialize() itself fetches no context.
     */
    private static final class AppContextProvider implements Provider<Context> {
      private final ApplicationComponent applicationComponent;

      AppContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Context get() {
        // Queries the ApplicationComponent on every call; a null context throws here instead of
        // reaching CountryOfResidencyUtils.
        return Preconditions.checkNotNullFromComponent(applicationComponent.appContext());
      }
    }
  }
}
