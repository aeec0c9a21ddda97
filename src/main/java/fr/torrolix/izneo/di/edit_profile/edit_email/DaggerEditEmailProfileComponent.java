/*
 * Builds the object graph that gives an EditEmailProfileFragment its view model. The Builder takes
 * a required ApplicationComponent and an optional RepositoryModule, and build() hands both to the
 * private implementation. On each inject call, API services and the app context from the
 * ApplicationComponent are combined into a ShelfSelectionManagerOld, a RequestBodyBuilder and a
 * MainRepository. That repository backs a new EditEmailProfileViewModel, which receives the
 * session before being set on the fragment. No object is reused between calls, so each injected
 * fragment gets its own repository and view model.
 */
package fr.torrolix.izneo.di.edit_profile.edit_email;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.edit_profile.edit_email.EditEmailProfileFragment;
import fr.torrolix.izneo.ui.edit_profile.edit_email.EditEmailProfileFragment_MembersInjector;
import fr.torrolix.izneo.ui.edit_profile.edit_email.EditEmailProfileViewModel;
import fr.torrolix.izneo.ui.edit_profile.edit_email.EditEmailProfileViewModel_Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEditEmailProfileComponent {
  private DaggerEditEmailProfileComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class EditEmailProfileComponentImpl implements EditEmailProfileComponent {
    private final EditEmailProfileComponentImpl editEmailProfileComponentImpl = this;

    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private EditEmailProfileComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // A fresh manager is created per call around the V8 service, with no sharing between
      // repositories.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // The services are passed positionally as V9, V8, player, then the two helpers. Swapping the
      // V9 and V8 arguments would still type-check, so the order must be kept by hand. A null from
      // any ApplicationComponent accessor throws at the matching check.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private EditEmailProfileViewModel editEmailProfileViewModel() {
      // Construction comes first and member injection second, so the session is in place before
      // the view model is handed out.
      return injectEditEmailProfileViewModel(EditEmailProfileViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(EditEmailProfileFragment fragment) {
      // Sets the view model on the passed fragment; the fragment must call this before using that
      // field.
      injectEditEmailProfileFragment(fragment);
    }

    private EditEmailProfileViewModel injectEditEmailProfileViewModel(
        EditEmailProfileViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private EditEmailProfileFragment injectEditEmailProfileFragment(
        EditEmailProfileFragment instance) {
      EditEmailProfileFragment_MembersInjector.injectEditEmailProfileViewModel(instance, editEmailProfileViewModel());
      return instance;
    }
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder editEmailProfileModule(EditEmailProfileModule editEmailProfileModule) {
      Preconditions.checkNotNull(editEmailProfileModule);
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

    public EditEmailProfileComponent build() {
      // A missing RepositoryModule is replaced by a default one. A missing ApplicationComponent
      // cannot be defaulted, and checkBuilderRequirement throws IllegalStateException when it was
      // never supplied.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new EditEmailProfileComponentImpl(repositoryModule, applicationComponent);
    }
  }
}
