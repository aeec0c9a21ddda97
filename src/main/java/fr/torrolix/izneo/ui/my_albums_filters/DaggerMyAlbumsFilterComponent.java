/*
 * Sets only the session on a FiltersActivity, taking it from an ApplicationComponent. The Builder
 * demands a non-null parent before build. Each inject call fetches the session from the parent
 * again rather than storing it.
 */
package fr.torrolix.izneo.ui.my_albums_filters;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMyAlbumsFilterComponent implements MyAlbumsFilterComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerMyAlbumsFilterComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FiltersActivity filtersActivity) {
    injectFiltersActivity(filtersActivity);
  }

  private FiltersActivity injectFiltersActivity(FiltersActivity instance) {
    // A null session from the parent throws NullPointerException with this message, so the
    // activity is left without a session.
    FiltersActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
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

    public MyAlbumsFilterComponent build() {
      // Throws if applicationComponent was never supplied.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMyAlbumsFilterComponent(applicationComponent);
    }
  }
}
