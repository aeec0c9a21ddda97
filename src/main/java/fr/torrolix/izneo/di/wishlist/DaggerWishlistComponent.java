/*
 * Assembles a WishlistComponent that, on inject, builds a WishlistViewModel and hands it to the
 * WishlistFragment. The builder requires an ApplicationComponent and falls back to a default
 * RepositoryModule. The API services, context and session are read from the ApplicationComponent
 * on each call. Every inject creates a new view model, MainRepository, ShelfSelectionManagerOld
 * and RequestBodyBuilder, so two fragments never share these objects through this component.
 */
package fr.torrolix.izneo.di.wishlist;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.wishlist.WishlistFragment;
import fr.torrolix.izneo.ui.wishlist.WishlistFragment_MembersInjector;
import fr.torrolix.izneo.ui.wishlist.WishlistViewModel;
import fr.torrolix.izneo.ui.wishlist.WishlistViewModel_Factory;

@SuppressWarnings("unchecked")
public final class DaggerWishlistComponent {
  private DaggerWishlistComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public WishlistComponent build() {
      // Setting a RepositoryModule is optional: a missing one is made with its no-argument
      // constructor. ApplicationComponent has no such fallback.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException when applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new WishlistComponentImpl(repositoryModule, applicationComponent);
    }
  }

  private static final class WishlistComponentImpl implements WishlistComponent {
    private final RepositoryModule repositoryModule;

    private final ApplicationComponent applicationComponent;

    private final WishlistComponentImpl wishlistComponentImpl = this;

    private WishlistComponentImpl(RepositoryModule repositoryModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.repositoryModule = repositoryModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    @Override
    public void inject(WishlistFragment wishlistFragment) {
      injectWishlistFragment(wishlistFragment);
    }

    private WishlistViewModel injectWishlistViewModel(WishlistViewModel instance) {
      // Runs after the constructor has received its repository, so the session field is set last.
      // checkNotNullFromComponent throws NullPointerException if the application component returns
      // a null session.
      BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }

    private WishlistFragment injectWishlistFragment(WishlistFragment instance) {
      // Each call builds a whole new view model graph, so injecting the same fragment twice
      // replaces its view model with a fresh one.
      WishlistFragment_MembersInjector.injectViewModel(instance, wishlistViewModel());
      return instance;
    }

    private ShelfSelectionManagerOld shelfSelectionManagerOld() {
      return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
    }

    private RequestBodyBuilder requestBodyBuilder() {
      return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
    }

    private MainRepository mainRepository() {
      // Passes three API services from the application component plus two objects built here. A
      // new ShelfSelectionManagerOld and RequestBodyBuilder are therefore made for each
      // repository.
      return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
    }

    private WishlistViewModel wishlistViewModel() {
      // The repository is built first, then the view model is constructed with it, and only then
      // are its base-class members injected.
      return injectWishlistViewModel(WishlistViewModel_Factory.newInstance(mainRepository()));
    }
  }
}
