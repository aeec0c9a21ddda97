package fr.torrolix.izneo.di.serie.serie_albums;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.di.serie.SerieModule;
import fr.torrolix.izneo.ui.serie.fragment.SerieAlbumsFragment;
import fr.torrolix.izneo.ui.serie.fragment.SerieAlbumsFragment_MembersInjector;

/**
 * Shares its simple name with the component in fr.torrolix.izneo.di.serie, so imports must name the
 * right package. It fills only SerieAlbumsFragment, which needs nothing but the session.
 */
public final class DaggerSerieComponent {
    private DaggerSerieComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            // Accepted only for builder compatibility. A null argument still throws
            // NullPointerException.
            Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder serieModule(SerieModule serieModule) {
            Preconditions.checkNotNull(serieModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Only applicationComponent is required; if it is unset, checkBuilderRequirement throws
         * IllegalStateException.
         */
        public SerieComponent build() {
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new SerieComponentImpl(applicationComponent);
        }
    }

    private static final class SerieComponentImpl implements SerieComponent {
        private final ApplicationComponent applicationComponent;

        private final SerieComponentImpl serieComponentImpl = this;

        private SerieComponentImpl(ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
        }

        @Override
        public void inject(SerieAlbumsFragment serieAlbumsFragment) {
            injectSerieAlbumsFragment(serieAlbumsFragment);
        }

        private SerieAlbumsFragment injectSerieAlbumsFragment(SerieAlbumsFragment instance) {
            // The session is fetched from applicationComponent on every injection, and a null
            // return throws NullPointerException here.
            SerieAlbumsFragment_MembersInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
            return instance;
        }
    }
}
