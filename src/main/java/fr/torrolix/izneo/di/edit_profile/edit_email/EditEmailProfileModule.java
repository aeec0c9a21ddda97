/*
 * Empty module listed by EditEmailProfileComponent; it supplies no bindings.
 */
package fr.torrolix.izneo.di.edit_profile.edit_email;

import dagger.Module;

@Module
public class EditEmailProfileModule {
}
