/*
 * Wraps ApplicationModule.appContext as a Dagger Factory so the component can ask for the context
 * through a provider.
 */
package fr.torrolix.izneo.root.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AppContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_AppContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return appContext(module);
  }

  public static ApplicationModule_AppContextFactory create(ApplicationModule module) {
    return new ApplicationModule_AppContextFactory(module);
  }

  /**
   * Used by get(); a null context from the module fails here with NullPointerException instead of
   * spreading through the graph.
   */
  public static Context appContext(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.appContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
