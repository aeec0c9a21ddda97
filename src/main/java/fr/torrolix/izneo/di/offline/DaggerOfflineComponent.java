/*
 * Supplies an OfflineViewModel with the session from a required ApplicationComponent. The Builder
 * holds only that dependency, and build refuses to proceed without it. inject writes the session
 * into the given view model in place, so calling inject again overwrites the field with whatever
 * session the ApplicationComponent returns at that time.
 */
package fr.torrolix.izneo.di.offline;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.offline.OfflineViewModel;
import fr.torrolix.izneo.ui.offline.OfflineViewModel_MembersInjector;

public final class DaggerOfflineComponent {
  private DaggerOfflineComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws when applicationComponent was never set, because this
     * component has no default for it.
     */
    public OfflineComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new OfflineComponentImpl(applicationComponent);
    }
  }

  private static final class OfflineComponentImpl implements OfflineComponent {
    private final ApplicationComponent applicationComponent;

    private final OfflineComponentImpl offlineComponentImpl = this;

    private OfflineComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    @Override
    public void inject(OfflineViewModel viewModel) {
      injectOfflineViewModel(viewModel);
    }

    /**
     * A null session from the ApplicationComponent raises an error before the field is written.
     */
    private OfflineViewModel injectOfflineViewModel(OfflineViewModel instance) {
      OfflineViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }
  }
}
