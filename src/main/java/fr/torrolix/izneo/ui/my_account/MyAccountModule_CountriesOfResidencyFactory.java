/*
 * Turns MyAccountModule's countriesOfResidency method into a Factory. On get, it asks the context
 * provider for a Context and passes it, with the module, to the static helper. That helper calls
 * the module and rejects a null result. create and the constructor only store the two inputs, so
 * no Context is read until get.
 */
package fr.torrolix.izneo.ui.my_account;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.helper.CountryOfResidencyUtils;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAccountModule_CountriesOfResidencyFactory implements Factory<CountryOfResidencyUtils> {
  private final MyAccountModule module;

  private final Provider<Context> contextProvider;

  public MyAccountModule_CountriesOfResidencyFactory(MyAccountModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryOfResidencyUtils get() {
    // Nothing is cached here, so each get builds a new CountryOfResidencyUtils;
    // DaggerMyAccountComponent wraps this factory in DoubleCheck to keep a single instance.
    return countriesOfResidency(module, contextProvider.get());
  }

  public static MyAccountModule_CountriesOfResidencyFactory create(MyAccountModule module,
      Provider<Context> contextProvider) {
    return new MyAccountModule_CountriesOfResidencyFactory(module, contextProvider);
  }

  public static CountryOfResidencyUtils countriesOfResidency(MyAccountModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.countriesOfResidency(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
