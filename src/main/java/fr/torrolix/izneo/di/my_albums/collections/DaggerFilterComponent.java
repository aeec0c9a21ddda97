package fr.torrolix.izneo.di.my_albums.collections;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.root.ApplicationComponent;

/**
 * Holds no injection logic; building it only requires that an application component was supplied.
 */
public final class DaggerFilterComponent {
  private DaggerFilterComponent() {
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
      // Null-checked, then dropped; the module plays no part here.
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public FilterComponent build() {
      // Building without applicationComponent throws IllegalStateException.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new FilterComponentImpl(applicationComponent);
    }
  }

  private static final class FilterComponentImpl implements FilterComponent {
    private final FilterComponentImpl filterComponentImpl = this;

    private FilterComponentImpl(ApplicationComponent applicationComponentParam) {

    }
  }
}
