/*
 * Fills GenreFiltersActivity with a session and an API service read from an ApplicationComponent.
 * The builder has no module setter, so applicationComponent is its only input, and build fails
 * without it.
 */
package fr.torrolix.izneo.ui.genres_filters;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGenreFiltersComponent implements GenreFiltersComponent {
  // Queried on every inject call; the component keeps none of the returned values.
  private final ApplicationComponent applicationComponent;

  private DaggerGenreFiltersComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GenreFiltersActivity genreFiltersActivity) {
    injectGenreFiltersActivity(genreFiltersActivity);
  }

  private GenreFiltersActivity injectGenreFiltersActivity(GenreFiltersActivity instance) {
    // A null from either parent method throws NullPointerException with this message. The session
    // is written before the API service is looked up.
    GenreFiltersActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    GenreFiltersActivity_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public GenreFiltersComponent build() {
      // Throws IllegalStateException if applicationComponent was not set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerGenreFiltersComponent(applicationComponent);
    }
  }
}
