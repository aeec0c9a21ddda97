/*
 * Dagger factory that exposes EditProfileModule's provider method as a Provider. get() pulls a
 * Context from the supplied provider on every call and forwards it to the static
 * countriesOfResidency, which callers that already hold a Context can also use directly. The
 * component obtains instances through create() and wraps them in DoubleCheck.
 */
package fr.torrolix.izneo.ui.edit_profile;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.torrolix.izneo.helper.CountryOfResidencyUtils;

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
    return countriesOfResidency(module, contextProvider.get());
  }

  public static EditProfileModule_CountriesOfResidencyFactory create(EditProfileModule module,
      Provider<Context> contextProvider) {
    return new EditProfileModule_CountriesOfResidencyFactory(module, contextProvider);
  }

  public static CountryOfResidencyUtils countriesOfResidency(EditProfileModule instance,
      Context context) {
    // A null result throws a NullPointerException with this message, so the module's @Provides
    // method must never return null.
    return Preconditions.checkNotNull(instance.countriesOfResidency(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
