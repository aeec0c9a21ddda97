/*
 * Adapts RegisterModule's provider method to Dagger's Factory interface: get() takes a Context
 * from the supplied provider and passes it to the module. Results are not cached here; sharing
 * comes from wrapping this factory, as DaggerRegisterComponent does with DoubleCheck.
 */
package fr.torrolix.izneo.ui.register;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.helper.CountryOfResidencyUtils;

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
    // A null returned by the module method throws NullPointerException with this message instead
    // of being passed on.
    return Preconditions.checkNotNull(instance.countriesOfResidency(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
