/*
 * Injects the shelf selector view model with the session and API service of a parent
 * ApplicationComponent, without the events manager that the genre selector receives. Use it like
 * the other components: builder(), the optional no-op module setter, the required parent, build(),
 * then inject on each view model.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

public final class DaggerShelvesSelectorComponent implements ShelvesSelectorComponent {
  /**
   * The only state the component holds. No dependency is cached, so each inject asks the parent
   * again.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerShelvesSelectorComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ShelvesSelectorViewModel viewModel) {
    injectShelvesSelectorViewModel(viewModel);
  }

  private ShelvesSelectorViewModel injectShelvesSelectorViewModel(ShelvesSelectorViewModel instance) {
    // Session is set before the API service, and a null from either throws NullPointerException
    // with the message given.
    ShelvesSelectorViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    ShelvesSelectorViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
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
    public Builder shelvesSelectorModule(ShelvesSelectorModule shelvesSelectorModule) {
      // The module is null-checked only and is not kept.
      Preconditions.checkNotNull(shelvesSelectorModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ShelvesSelectorComponent build() {
      // Without a parent, this throws IllegalStateException instead of returning a component.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerShelvesSelectorComponent(applicationComponent);
    }
  }
}
