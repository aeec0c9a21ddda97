/*
 * Wraps ApplicationModule.currentLanguage as a Dagger Factory that the component exposes through a
 * provider.
 */
package fr.torrolix.izneo.root.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.model.Language;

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

  /**
   * Each call reruns the module method, including its preference save; the component wraps this
   * factory in DoubleCheck so the save happens once. A null language throws NullPointerException
   * here.
   */
  public static Language currentLanguage(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.currentLanguage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
