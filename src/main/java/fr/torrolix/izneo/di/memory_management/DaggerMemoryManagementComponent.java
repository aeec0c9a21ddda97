package fr.torrolix.izneo.di.memory_management;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.memory_management.MemoryManagementActivity;
import fr.torrolix.izneo.ui.memory_management.MemoryManagementActivity_MembersInjector;

public final class DaggerMemoryManagementComponent {
  private DaggerMemoryManagementComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the ApplicationComponent is needed; build() throws IllegalStateException if it was never
   * set.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Accepted so existing callers still compile; the module is null-checked and ignored, as this
     * component uses none of its bindings.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MemoryManagementComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new MemoryManagementComponentImpl(applicationComponent);
    }
  }

  private static final class MemoryManagementComponentImpl implements MemoryManagementComponent {
    private final ApplicationComponent applicationComponent;

    private final MemoryManagementComponentImpl memoryManagementComponentImpl = this;

    private MemoryManagementComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    @Override
    public void inject(MemoryManagementActivity activity) {
      injectMemoryManagementActivity(activity);
    }

    /**
     * The activity receives only the session, fetched from the parent on each inject; a null
     * session throws NullPointerException.
     */
    private MemoryManagementActivity injectMemoryManagementActivity(
        MemoryManagementActivity instance) {
      MemoryManagementActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }
  }
}
