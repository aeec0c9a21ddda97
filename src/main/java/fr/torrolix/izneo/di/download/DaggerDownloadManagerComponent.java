/*
 * Builds a Dagger component that injects the session into a DownloadManager. The Builder must
 * receive an ApplicationComponent before build() creates DownloadManagerComponentImpl. That
 * implementation keeps the component and asks it for the session on each inject call.
 */
package fr.torrolix.izneo.di.download;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.manager.download.DownloadManager;
import fr.torrolix.izneo.data.manager.download.DownloadManager_MembersInjector;
import fr.torrolix.izneo.di.root.ApplicationComponent;

public final class DaggerDownloadManagerComponent {
  private DaggerDownloadManagerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails here with NullPointerException; an unset one fails later in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DownloadManagerComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was skipped.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DownloadManagerComponentImpl(applicationComponent);
    }
  }

  private static final class DownloadManagerComponentImpl implements DownloadManagerComponent {
    private final ApplicationComponent applicationComponent;

    private final DownloadManagerComponentImpl downloadManagerComponentImpl = this;

    private DownloadManagerComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    @Override
    public void inject(DownloadManager downloadManager) {
      injectDownloadManager(downloadManager);
    }

    private DownloadManager injectDownloadManager(DownloadManager instance) {
      // The session is fetched from the ApplicationComponent on every call; a null result raises
      // an exception instead of being set on the manager.
      DownloadManager_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }
  }
}
