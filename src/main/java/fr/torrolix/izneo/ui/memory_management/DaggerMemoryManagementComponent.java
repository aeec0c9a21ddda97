/*
 * Fills a MemoryManagementActivity's fields from an ApplicationComponent and implements
 * MemoryManagementComponent. A caller gets a Builder, passes a non-null ApplicationComponent and
 * calls build. After that, each inject call asks the parent for the API service and the session
 * and hands them to the activity's member injector. Nothing is cached here, so every inject call
 * queries the parent again.
 */
package fr.torrolix.izneo.ui.memory_management;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMemoryManagementComponent implements MemoryManagementComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerMemoryManagementComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MemoryManagementActivity memoryManagementActivity) {
    injectMemoryManagementActivity(memoryManagementActivity);
  }

  private MemoryManagementActivity injectMemoryManagementActivity(
      MemoryManagementActivity instance) {
    // A null from either parent accessor throws NullPointerException with this message; the API
    // service is already set on the activity before the session is fetched and checked.
    MemoryManagementActivity_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    MemoryManagementActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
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

    public MemoryManagementComponent build() {
      // There is no default for the parent, so build throws if applicationComponent was never
      // called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMemoryManagementComponent(applicationComponent);
    }
  }
}
