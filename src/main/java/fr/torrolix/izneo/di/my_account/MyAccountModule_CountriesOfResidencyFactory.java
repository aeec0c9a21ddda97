/*
 * Adapts the module's provider method to Dagger's Factory interface. get() pulls a Context from
 * the given provider and delegates to the static countriesOfResidency, which calls the module and
 * rejects a null result. Every get() yields a new object, so callers wrap this factory in
 * DoubleCheck to cache it.
 */
package fr.torrolix.izneo.di.my_account;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.helper.CountryOfResidencyUtils;

import javax.inject.Provider;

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
    // The context is resolved on each get(), so a provider that reads from a parent sees its
    // current value.
    return countriesOfResidency(module, contextProvider.get());
  }

  public static MyAccountModule_CountriesOfResidencyFactory create(MyAccountModule module,
      Provider<Context> contextProvider) {
    return new MyAccountModule_CountriesOfResidencyFactory(module, contextProvider);
  }

  public static CountryOfResidencyUtils countriesOfResidency(MyAccountModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.countriesOfResidency(context));
  }
}
