/*
 * A Dagger component whose one injection target is SerieInfosPopupActivity, which receives a
 * SerieViewModel. The Builder takes a required ApplicationComponent and an optional
 * RepositoryModule, and build() fills in a default module before passing both to
 * SerieInfoComponentImpl. On each inject call the implementation assembles a
 * ShelfSelectionManagerOld and a RequestBodyBuilder from the ApplicationComponent's services. It
 * then builds a MainRepository and finally the view model, and keeps nothing between calls.
 */
package fr.torrolix.izneo.di.serie.serie_info;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.BaseViewModel_MembersInjector;
import fr.torrolix.izneo.data.repository.MainRepository;
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld;
import fr.torrolix.izneo.data.util.RequestBodyBuilder;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.repository.RepositoryModule_ProvideMainRepositoryFactory;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.serie.SerieViewModel;
import fr.torrolix.izneo.ui.serie.SerieViewModel_Factory;
import fr.torrolix.izneo.ui.serie.popup.SerieInfosPopupActivity;
import fr.torrolix.izneo.ui.serie.popup.SerieInfosPopupActivity_MembersInjector;

public final class DaggerSerieInfoComponent {
    private DaggerSerieInfoComponent() {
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
            // Null is refused immediately, so to get the default module, skip this call rather
            // than passing null.
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public SerieInfoComponent build() {
            // An unset module is replaced by new RepositoryModule(), so callers may omit
            // repositoryModule(...).
            if(repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            // Throws IllegalStateException when applicationComponent(...) was not called, since
            // that component has no default.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new SerieInfoComponentImpl(repositoryModule, applicationComponent);
        }
    }

    private static final class SerieInfoComponentImpl implements SerieInfoComponent {
        private final RepositoryModule repositoryModule;

        private final ApplicationComponent applicationComponent;

        private final SerieInfoComponentImpl serieInfoComponentImpl = this;

        private SerieInfoComponentImpl(RepositoryModule repositoryModuleParam,
                                       ApplicationComponent applicationComponentParam) {
            this.repositoryModule = repositoryModuleParam;
            this.applicationComponent = applicationComponentParam;
        }

        private ShelfSelectionManagerOld shelfSelectionManagerOld() {
            return new ShelfSelectionManagerOld(Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()));
        }

        private RequestBodyBuilder requestBodyBuilder() {
            return new RequestBodyBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.appContext()));
        }

        private MainRepository mainRepository() {
            // The argument order follows the module's provider: the V9, V8 and player api
            // services, then the manager and the body builder. The V8 service is fetched twice,
            // once here and once inside shelfSelectionManagerOld().
            return RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(repositoryModule, Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV9()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServiceV8()), Preconditions.checkNotNullFromComponent(applicationComponent.apiServicePlayer()), shelfSelectionManagerOld(), requestBodyBuilder());
        }

        private SerieViewModel serieViewModel() {
            // The view model gets the repository and the events manager through its factory, and
            // receives the session only afterwards, in injectSerieViewModel.
            return injectSerieViewModel(SerieViewModel_Factory.newInstance(mainRepository(), Preconditions.checkNotNullFromComponent(applicationComponent.eventsManager())));
        }

        @Override
        public void inject(SerieInfosPopupActivity serieInfosPopupActivity) {
            injectSerieInfosPopupActivity(serieInfosPopupActivity);
        }

        private SerieViewModel injectSerieViewModel(SerieViewModel instance) {
            // checkNotNullFromComponent turns a null session from the ApplicationComponent into a
            // NullPointerException here.
            BaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
            return instance;
        }

        private SerieInfosPopupActivity injectSerieInfosPopupActivity(
                SerieInfosPopupActivity instance) {
            // Each injection builds a new view model, so two popups injected in turn share neither
            // a repository nor a view model.
            SerieInfosPopupActivity_MembersInjector.injectViewModel(instance, serieViewModel());
            return instance;
        }
    }
}
