/*
 * Dagger factory that returns the Context held by an ApplicationModule each time get() is called.
 */
package fr.torrolix.izneo.di.root;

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

  public static Context appContext(ApplicationModule instance) {
    // Fails with NullPointerException if the module was constructed with a null Context.
    return Preconditions.checkNotNullFromProvides(instance.appContext());
  }
}
