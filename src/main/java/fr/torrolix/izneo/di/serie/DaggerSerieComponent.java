/*
 * A Dagger component that fills SerieActivity and SerieFragment from services exposed by an
 * ApplicationComponent. The Builder collects that component and an optional RepositoryModule, and
 * build() hands both to SerieComponentImpl. Each inject call builds the object graph on demand.
 * The api services and app context feed a ShelfSelectionManagerOld and a RequestBodyBuilder, which
 * together with the services form a MainRepository, which backs the purchase and serie view
 * models. Nothing is cached, so every repository and view model is built fresh each time it is
 * requested.
 */
package fr.torrolix.izneo.di.serie;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel;
import fr.torrolix.izneo.ui.purchase.PurchaseActivityViewModel_Factory;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;
import fr.torrolix.izneo.ui.serie.SerieActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity_MembersInjector;
import fr.torrolix.izneo.ui.serie.SerieViewModel;
import fr.torrolix.izneo.ui.serie.SerieViewModel_Factory;
import fr.torrolix.izneo.ui.serie.fragment.SerieFragment;
import fr.torrolix.izneo.ui.serie.fragment.SerieFragment_MembersInjector;

public final class DaggerSerieComponent {
    private DaggerSerieComponent() {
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
            // Null is rejected here at once rather than at build(), so an explicit module must be
            // non-null; leaving this unset gets a default module instead.
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder serieModule(SerieModule serieModule) {
            // The argument is discarded, yet passing null still throws.
            Preconditions.checkNotNull(serieModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public SerieComponent build() {
            // RepositoryModule can be built with no arguments, so an unset module is replaced by a
            // fresh default one.
            if(repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            // The ApplicationComponent has no default: if applicationComponent(...) was never
            // called, this throws IllegalStateException.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new SerieComponentImpl(repositoryModule, applicationComponent);
        }
    }

    private static final class SerieComponentImpl implements SerieComponent {
        private final RepositoryModule repositoryModule;

        private final ApplicationComponent applicationComponent;

        private final SerieComponentImpl serieComponentImpl = this;

        private SerieComponentImpl(RepositoryModule repositoryModuleParam,
                                   ApplicationComponent applicationComponentParam) {
            this.repositoryModule = repositoryModuleParam;
            this.applicationComponent = applicationComponentParam;
        }

        private ShelfSelectionManagerOld shelfSelectionManagerOld() {
            // checkNotNullFromComponent throws NullPointerException if the ApplicationComponent
            // hands back null, so a missing service fails at injection time rather than later
            // inside the manager.
            return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
        }

        private RequestBodyBuilder requestBodyBuilder() {
            return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
        }

        private MainRepository mainRepository() {
            // Each call makes its own ShelfSelectionManagerOld and RequestBodyBuilder. Injecting
            // one SerieActivity calls this twice, so its two view models hold separate
            // MainRepository instances.
            return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
        }

        private PurchaseActivityViewModel purchaseActivityViewModel() {
            return injectPurchaseActivityViewModel(PurchaseActivityViewModel_Factory.newInstance(mainRepository()));
        }

        private SerieViewModel serieViewModel() {
            return injectSerieViewModel(SerieViewModel_Factory.newInstance(mainRepository(), Preconditions.checkNotNullFromComponent(applicationComponent.eventsManager())));
        }

        @Override
        public void inject(SerieActivity serieActivity) {
            injectSerieActivity(serieActivity);
        }

        @Override
        public void inject(SerieFragment serieFragment) {
            injectSerieFragment(serieFragment);
        }

        private PurchaseActivityViewModel injectPurchaseActivityViewModel(
                PurchaseActivityViewModel instance) {
            // The view model is constructed with the repository first, and the session is set on
            // it only afterwards through BaseViewModel's members injector, so the session is not
            // yet assigned while the constructor runs.
            BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
            return instance;
        }

        private SerieViewModel injectSerieViewModel(SerieViewModel instance) {
            BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
            return instance;
        }

        private SerieActivity injectSerieActivity(SerieActivity instance) {
            // The fields reached through PurchaseActivity's injector are filled before
            // SerieActivity's own. Each of the two view model lines builds a whole new graph
            // through mainRepository().
            PurchaseActivity_MembersInjector.injectViewModel(instance, purchaseActivityViewModel());
            PurchaseActivity_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.eventsManager()));
            SerieActivity_MembersInjector.injectSerieViewModel(instance, serieViewModel());
            return instance;
        }

        private SerieFragment injectSerieFragment(SerieFragment instance) {
            // The fragment needs only the session, so nothing from the repository graph is built
            // for it.
            SerieFragment_MembersInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
            return instance;
        }
    }
}
