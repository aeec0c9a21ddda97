/*
 * Builds the object graph that supplies an EditPasswordProfileFragment with its view model. The
 * Builder needs an ApplicationComponent and may take a RepositoryModule; build() creates a default
 * RepositoryModule when none was given. Each inject call creates a new chain. The V9, V8 and
 * player services and the app context feed a ShelfSelectionManagerOld, a RequestBodyBuilder and a
 * MainRepository, and these back a new EditPasswordProfileViewModel. The session is set on that
 * view model before it reaches the fragment's field. Because nothing is cached, every injection
 * yields separate repository and view model objects.
 */
package fr.torrolix.izneo.di.edit_profile.edit_password;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.edit_profile.edit_password.EditPasswordProfileFragment;
import fr.torrolix.izneo.ui.edit_profile.edit_password.EditPasswordProfileFragment_MembersInjector;
import fr.torrolix.izneo.ui.edit_profile.edit_password.EditPasswordProfileViewModel;
import fr.torrolix.izneo.ui.edit_profile.edit_password.EditPasswordProfileViewModel_Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEditPasswordProfileComponent {
  private DaggerEditPasswordProfileComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class EditPasswordProfileComponentImpl implements EditPasswordProfileComponent {
    private final EditPasswordProfileComponentImpl editPasswordProfileComponentImpl = this;

    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private EditPasswordProfileComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // Built anew on each call from the V8 service, so managers are never shared between
      // repositories.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Arguments reach the module provider as V9, V8, player, then the two helpers. Each
      // checkNotNullFromComponent throws if the ApplicationComponent hands back null for that
      // service.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private EditPasswordProfileViewModel editPasswordProfileViewModel() {
      // The view model is built on a fresh repository, then passed through member injection so its
      // session is set before the fragment gets it.
      return injectEditPasswordProfileViewModel(EditPasswordProfileViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(EditPasswordProfileFragment fragment) {
      // Fills the fragment's view model field in place; the fragment must invoke this before
      // reading that field.
      injectEditPasswordProfileFragment(fragment);
    }

    private EditPasswordProfileViewModel injectEditPasswordProfileViewModel(
        EditPasswordProfileViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private EditPasswordProfileFragment injectEditPasswordProfileFragment(
        EditPasswordProfileFragment instance) {
      // The fragment-side setter here is injectMEditPasswordProfileViewModel, unlike the name used
      // by the other edit-profile injectors, so it must match the fragment's field.
      EditPasswordProfileFragment_MembersInjector.injectMEditPasswordProfileViewModel(instance, editPasswordProfileViewModel());
      return instance;
    }
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder editPasswordProfileModule(
        EditPasswordProfileModule editPasswordProfileModule) {
      Preconditions.checkNotNull(editPasswordProfileModule);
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

    public EditPasswordProfileComponent build() {
      // A RepositoryModule is created when absent, while the ApplicationComponent is mandatory.
      // checkBuilderRequirement throws IllegalStateException if applicationComponent was not
      // called first.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new EditPasswordProfileComponentImpl(repositoryModule, applicationComponent);
    }
  }
}
