/*
 * Injects a MySpaceViewModel through HomeBaseViewModel's member injector, so the session and API
 * service go into the fields that injector handles. The Builder requires a non-null
 * ApplicationComponent, and each inject call fetches both values from it.
 */
package fr.torrolix.izneo.ui.my_space;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.ui.home.HomeBaseViewModel_MembersInjector;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMySpaceComponent implements MySpaceComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerMySpaceComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MySpaceViewModel mySpaceViewModel) {
    injectMySpaceViewModel(mySpaceViewModel);
  }

  private MySpaceViewModel injectMySpaceViewModel(MySpaceViewModel instance) {
    // The session is fetched, checked and set before the API service, so a null session throws
    // before apiServiceV8 is ever called.
    HomeBaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    HomeBaseViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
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

    public MySpaceComponent build() {
      // Throws if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMySpaceComponent(applicationComponent);
    }
  }
}
