/*
 * Injects the genre selector view model with the session, API service and events manager taken
 * from a parent ApplicationComponent. The builder must receive the parent before build().
 * GenresSelectorModule is declared on the component but contributes nothing, so its builder setter
 * only checks for null. Every inject call reads all three values from the parent again, one after
 * another.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

public final class DaggerGenresSelectorComponent implements GenresSelectorComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerGenresSelectorComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GenresSelectorViewModel viewModel) {
    injectGenresSelectorViewModel(viewModel);
  }

  private GenresSelectorViewModel injectGenresSelectorViewModel(GenresSelectorViewModel instance) {
    // If any lookup returns null, NullPointerException stops the sequence, and fields set before
    // it stay set. For example, a null events manager leaves the session and API service already
    // written.
    GenresSelectorViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    GenresSelectorViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    GenresSelectorViewModel_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNull(applicationComponent.eventsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder genresSelectorModule(GenresSelectorModule genresSelectorModule) {
      // A null module still throws NullPointerException, although the value is never used.
      Preconditions.checkNotNull(genresSelectorModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public GenresSelectorComponent build() {
      // Throws IllegalStateException if the parent was never set. Each build() yields a separate
      // component over the same parent.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerGenresSelectorComponent(applicationComponent);
    }
  }
}
