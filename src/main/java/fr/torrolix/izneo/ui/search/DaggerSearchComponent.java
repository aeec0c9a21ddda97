/*
 * Fills the session and API service fields of the search fragment and of the search view model
 * from a parent ApplicationComponent. A caller gets a Builder, passes the parent, calls build(),
 * then calls inject on each object. Every inject asks the parent for each value again, and a null
 * value raises NullPointerException with the message shown.
 */
package fr.torrolix.izneo.ui.search;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.ui.home.HomeBaseViewModel_MembersInjector;

public final class DaggerSearchComponent implements SearchComponent {
  /**
   * This is the only state the component holds and it caches no dependency, so whether two
   * injected objects share a Session depends on how the parent supplies it.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerSearchComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchFragment activity) {
    injectSearchFragment(activity);
  }

  @Override
  public void inject(SearchFragmentViewModel viewModel) {
    injectSearchFragmentViewModel(viewModel);
  }

  /**
   * Returns the instance it was given, but the public inject methods discard that value.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    SearchFragment_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchFragmentViewModel injectSearchFragmentViewModel(SearchFragmentViewModel instance) {
    // The view model's fields are set through the home base view model injector, so
    // SearchFragmentViewModel must be accepted as that injector's parameter type, and the fields
    // set here are the ones declared there.
    HomeBaseViewModel_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(applicationComponent.session(), "Cannot return null from a non-@Nullable component method"));
    HomeBaseViewModel_MembersInjector.injectMApiServiceV8(instance, Preconditions.checkNotNull(applicationComponent.apiServiceV8(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws NullPointerException at once rather than at build time, and a
      // second call replaces the first parent.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SearchComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSearchComponent(applicationComponent);
    }
  }
}
