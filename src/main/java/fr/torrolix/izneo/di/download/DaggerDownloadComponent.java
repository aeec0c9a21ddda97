/*
 * Builds a Dagger component for Download objects that depends on the ApplicationComponent. The
 * Builder insists on that component being set. The resulting implementation's inject method sets
 * no members on the Download it is given.
 */
package fr.torrolix.izneo.di.download;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.di.root.ApplicationComponent;

public final class DaggerDownloadComponent {
  private DaggerDownloadComponent() {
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

    public DownloadComponent build() {
      // build() throws IllegalStateException when no ApplicationComponent was given, even though
      // the implementation keeps no reference to it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DownloadComponentImpl(applicationComponent);
    }
  }

  private static final class DownloadComponentImpl implements DownloadComponent {
    private final DownloadComponentImpl downloadComponentImpl = this;

    private DownloadComponentImpl(ApplicationComponent applicationComponentParam) {

    }

    @Override
    public void inject(Download download) {
    }
  }
}
