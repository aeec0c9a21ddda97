/*
 * Injects the parent ApplicationComponent's session into a FiltersActivity. The builder needs only
 * the parent component, and inject(activity) sets that single field.
 */
package fr.torrolix.izneo.di.my_albums;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.my_albums_filters.FiltersActivity;
import fr.torrolix.izneo.ui.my_albums_filters.FiltersActivity_MembersInjector;

public final class DaggerMyAlbumsFilterComponent {
  private DaggerMyAlbumsFilterComponent() {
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
      // The module is checked for null and then discarded, since nothing in this graph depends on
      // it.
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null parent throws NullPointerException at once. Calling this again overwrites the
      // stored parent.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MyAlbumsFilterComponent build() {
      // Throws IllegalStateException when the parent component was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new MyAlbumsFilterComponentImpl(applicationComponent);
    }
  }

  private static final class MyAlbumsFilterComponentImpl implements MyAlbumsFilterComponent {
    private final ApplicationComponent applicationComponent;

    private final MyAlbumsFilterComponentImpl myAlbumsFilterComponentImpl = this;

    private MyAlbumsFilterComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;

    }

    @Override
    public void inject(FiltersActivity activity) {
      injectFiltersActivity(activity);
    }

    private FiltersActivity injectFiltersActivity(FiltersActivity instance) {
      // The session is fetched from the parent on every inject call. A null session fails with
      // NullPointerException before the activity is touched.
      FiltersActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }
  }
}
