/*
 * Connects the album info popup activity to the session and API service held by a parent
 * ApplicationComponent. It is built through builder() with the parent set first. Inject then
 * null-checks each value and hands it to the popup's static field setters, fetching from the
 * parent on every call.
 */
package fr.torrolix.izneo.ui.serie.popup;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

public final class DaggerAlbumInfosPopupActivityComponent implements AlbumInfosPopupActivityComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerAlbumInfosPopupActivityComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AlbumInfosPopupActivity activity) {
    injectAlbumInfosPopupActivity(activity);
  }

  private AlbumInfosPopupActivity injectAlbumInfosPopupActivity(AlbumInfosPopupActivity instance) {
    // A null session from the parent throws NullPointerException here, before the API service
    // field is touched.
    AlbumInfosPopupActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    AlbumInfosPopupActivity_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected immediately, and a second call replaces the first parent.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public AlbumInfosPopupActivityComponent build() {
      // Throws IllegalStateException when no parent was given.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAlbumInfosPopupActivityComponent(applicationComponent);
    }
  }
}
