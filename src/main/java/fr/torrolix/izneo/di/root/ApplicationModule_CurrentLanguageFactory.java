/*
 * Dagger factory for Language. Each get() calls ApplicationModule.currentLanguage, so every
 * request repeats the preferences write that method performs.
 */
package fr.torrolix.izneo.di.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.entity.model.Language;

public final class ApplicationModule_CurrentLanguageFactory implements Factory<Language> {
  private final ApplicationModule module;

  public ApplicationModule_CurrentLanguageFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Language get() {
    return currentLanguage(module);
  }

  public static ApplicationModule_CurrentLanguageFactory create(ApplicationModule module) {
    return new ApplicationModule_CurrentLanguageFactory(module);
  }

  public static Language currentLanguage(ApplicationModule instance) {
    // A null Language from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.currentLanguage());
  }
}
