/*
 * Adapts RegisterModule's countriesOfResidency method to Dagger's Factory interface. get() fetches
 * a Context from the stored provider and passes it, with the stored module, to the static helper,
 * which rejects a null result. The static create and countriesOfResidency methods let callers
 * build the factory or get a value without an instance.
 */
package fr.torrolix.izneo.di.register;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.helper.CountryOfResidencyUtils;

import javax.inject.Provider;

public final class RegisterModule_CountriesOfResidencyFactory implements Factory<CountryOfResidencyUtils> {
  private final RegisterModule module;

  private final Provider<Context> contextProvider;

  public RegisterModule_CountriesOfResidencyFactory(RegisterModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryOfResidencyUtils get() {
    return countriesOfResidency(module, contextProvider.get());
  }

  public static RegisterModule_CountriesOfResidencyFactory create(RegisterModule module,
      Provider<Context> contextProvider) {
    return new RegisterModule_CountriesOfResidencyFactory(module, contextProvider);
  }

  public static CountryOfResidencyUtils countriesOfResidency(RegisterModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(instance.countriesOfResidency(context));
  }
}
