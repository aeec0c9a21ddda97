/*
 * Supplies the API service, session and events manager, in that order, to the series activity and
 * its view model from a parent ApplicationComponent. Callers obtain a Builder, pass the parent,
 * call build(), then inject each object. Each dependency is requested from the parent on every
 * injection, and a null one raises NullPointerException. A SerieModule can be handed to the
 * builder, but it is only null-checked and then dropped.
 */
package fr.torrolix.izneo.ui.serie;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.ui.purchase.PurchaseActivity_MembersInjector;

public final class DaggerSerieComponent implements SerieComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerSerieComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SerieActivity activity) {
    injectSerieActivity(activity);
  }

  @Override
  public void inject(SerieViewModel viewModel) {
    injectSerieViewModel(viewModel);
  }

  private SerieActivity injectSerieActivity(SerieActivity instance) {
    // The activity is filled through the purchase activity injector, so SerieActivity must be
    // accepted as that injector's parameter type and receives the fields declared there.
    PurchaseActivity_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    PurchaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    PurchaseActivity_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNull(applicationComponent.eventsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SerieViewModel injectSerieViewModel(SerieViewModel instance) {
    // The view model gets the same three values in the same order, through its own injector.
    SerieViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    SerieViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    SerieViewModel_MembersInjector.injectEventsManager(instance, Preconditions.checkNotNull(applicationComponent.eventsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder serieModule(SerieModule serieModule) {
      // Still throws NullPointerException for a null module, even though a non-null one is
      // ignored.
      Preconditions.checkNotNull(serieModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SerieComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called. The builder
      // can be reused, and each build() makes a new component bound to the last parent set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSerieComponent(applicationComponent);
    }
  }
}
