/*
 * Builds the Dagger object graph that injects EditPersonalInfoFragment. A Builder collects a
 * required ApplicationComponent and an optional RepositoryModule, and build() hands both to the
 * private implementation. Each inject call runs a chain of factory methods: it assembles a
 * MainRepository from three API services plus a new ShelfSelectionManagerOld and
 * RequestBodyBuilder, wraps it in a new EditPersonalInfoViewModel, and sets the session on that
 * view model before storing it in the fragment. Nothing is cached here, so every injection builds
 * fresh objects; only what ApplicationComponent hands out can be shared.
 */
package fr.torrolix.izneo.di.edit_profile.edit_pesonal_info;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info.EditPersonalInfoFragment;
import fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info.EditPersonalInfoFragment_MembersInjector;
import fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info.EditPersonalInfoViewModel;
import fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info.EditPersonalInfoViewModel_Factory;

public final class DaggerEditPersonalInfoComponent {
  private DaggerEditPersonalInfoComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Only rejects null. EditPersonalInfoModule has no bindings, so the argument is dropped and
     * nothing is stored.
     */
    @Deprecated
    public Builder editPersonalInfoModule(EditPersonalInfoModule editPersonalInfoModule) {
      Preconditions.checkNotNull(editPersonalInfoModule);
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

    public EditPersonalInfoComponent build() {
      // RepositoryModule is optional: when no instance was supplied, a default one is created, so
      // the implementation never receives null.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // ApplicationComponent has no default. If applicationComponent() was never called, this
      // throws IllegalStateException rather than returning a graph that would fail on first use.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new EditPersonalInfoComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class EditPersonalInfoComponentImpl implements EditPersonalInfoComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final EditPersonalInfoComponentImpl editPersonalInfoComponentImpl = this;

    private EditPersonalInfoComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      // checkNotNullFromComponent throws NullPointerException when ApplicationComponent returns
      // null, so a missing provision fails here rather than inside the manager.
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // The arguments follow provideMainRepository's parameter order: the V9, V8 and player
      // services, then the manager and the body builder. Each call creates a new repository along
      // with new helpers.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private EditPersonalInfoViewModel editPersonalInfoViewModel() {
      // The factory builds the view model from the repository, and the session is then injected,
      // so the instance is complete before it reaches the fragment.
      return injectEditPersonalInfoViewModel(EditPersonalInfoViewModel_Factory.newInstance(mainRepository()));
    }

    @Override
    public void inject(EditPersonalInfoFragment fragment) {
      injectEditPersonalInfoFragment(fragment);
    }

    private EditPersonalInfoViewModel injectEditPersonalInfoViewModel(
        EditPersonalInfoViewModel instance) {
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private EditPersonalInfoFragment injectEditPersonalInfoFragment(
        EditPersonalInfoFragment instance) {
      // Each inject call gives the fragment a different view model instance.
      EditPersonalInfoFragment_MembersInjector.injectMEditPersonalInfoViewModel(instance, editPersonalInfoViewModel());
      return instance;
    }
  }
}
