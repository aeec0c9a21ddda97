/*
 * Assembles a SettingsFragmentComponent from an ApplicationComponent. Callers obtain a Builder,
 * pass the application component and then call build; the resulting implementation injects a
 * SettingsFragment by copying the application component's session into it. The application
 * component is the only dependency, and build rejects a builder that never received it.
 */
package fr.torrolix.izneo.ui.settings;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.di.root.ApplicationComponent;

public final class DaggerSettingsFragmentComponent {
  private DaggerSettingsFragmentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails here at once rather than later at build time.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SettingsFragmentComponent build() {
      // Throws if applicationComponent was never set, so the setter must be called before build.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SettingsFragmentComponentImpl(applicationComponent);
    }
  }

  private static final class SettingsFragmentComponentImpl implements SettingsFragmentComponent {
    private final ApplicationComponent applicationComponent;

    private final SettingsFragmentComponentImpl settingsFragmentComponentImpl = this;

    private SettingsFragmentComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // The session is read from the application component on each inject call; a null result
      // throws instead of being stored in the fragment.
      SettingsFragment_MembersInjector.injectMSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.session()));
      return instance;
    }
  }
}
