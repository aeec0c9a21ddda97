/*
 * Dagger factory for CountryOfResidencyUtils. It keeps an EditProfileModule and a context
 * provider. On each get() it pulls a context and calls the module's provides method. It is wrapped
 * by DoubleCheck in the edit profile component, which limits creation to once per component.
 */
package fr.torrolix.izneo.di.edit_profile;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.data.helper.CountryOfResidencyUtils;

import javax.inject.Provider;

public final class EditProfileModule_CountriesOfResidencyFactory implements Factory<CountryOfResidencyUtils> {
  private final EditProfileModule module;

  private final Provider<Context> contextProvider;

  public EditProfileModule_CountriesOfResidencyFactory(EditProfileModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryOfResidencyUtils get() {
    // Resolves the context lazily, at get() time rather than at construction, and returns a new
    // utility on every call.
    return countriesOfResidency(module, contextProvider.get());
  }

  public static EditProfileModule_CountriesOfResidencyFactory create(EditProfileModule module,
      Provider<Context> contextProvider) {
    return new EditProfileModule_CountriesOfResidencyFactory(module, contextProvider);
  }

  public static CountryOfResidencyUtils countriesOfResidency(EditProfileModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module's method returns null, so callers never
    // receive a null utility.
    return Preconditions.checkNotNullFromProvides(instance.countriesOfResidency(context));
  }
}
