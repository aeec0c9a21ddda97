/*
 * Injects a MyAlbumsViewModel with the API service and the session taken from an
 * ApplicationComponent. Callers build it through Builder, which requires a non-null parent. Each
 * inject call asks the parent again for both values, and the component keeps nothing itself.
 */
package fr.torrolix.izneo.ui.my_albums;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMyAlbumsComponent implements MyAlbumsComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerMyAlbumsComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyAlbumsViewModel myAlbumsViewModel) {
    injectMyAlbumsViewModel(myAlbumsViewModel);
  }

  private MyAlbumsViewModel injectMyAlbumsViewModel(MyAlbumsViewModel instance) {
    // A null from either accessor throws NullPointerException; the API service is set before the
    // session is fetched and checked.
    MyAlbumsViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    MyAlbumsViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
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

    public MyAlbumsComponent build() {
      // Throws if applicationComponent was never set, since the parent has no default.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMyAlbumsComponent(applicationComponent);
    }
  }
}
