/*
 * Builds an injector for NonSubscribedDetailViewModel from an ApplicationComponent that the
 * Builder must receive before build(). Each inject call asks that component for the session, the
 * V8 API service and the events manager, and passes them to the members injector. A null result
 * from any of them throws NullPointerException. The deprecated module setter only rejects null and
 * keeps nothing, because the module provides no bindings.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

public final class DaggerNonSubscribedDetailComponent implements NonSubscribedDetailComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerNonSubscribedDetailComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NonSubscribedDetailViewModel viewModel) {
    injectNonSubscribedDetailViewModel(viewModel);
  }

  private NonSubscribedDetailViewModel injectNonSubscribedDetailViewModel(
      NonSubscribedDetailViewModel instance) {
    // The three values are fetched again on every inject call, so later calls see whatever the
    // ApplicationComponent returns at that time. A null session fails before the other two fields
    // are set.
    NonSubscribedDetailViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    NonSubscribedDetailViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    NonSubscribedDetailViewModel_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNull(applicationComponent.eventsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * See {@link NonSubscribedDetailModule#NonSubscribedDetailModule()}.
     */
    @Deprecated
    public Builder nonSubscribedDetailModule(NonSubscribedDetailModule module) {
      // The module is null-checked and then dropped, so passing one has no effect on the built
      // component.
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public NonSubscribedDetailComponent build() {
      // If applicationComponent(...) was never called, this throws IllegalStateException instead
      // of building a component with a null dependency.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerNonSubscribedDetailComponent(applicationComponent);
    }
  }
}
