/*
 * Empty module listed by EditPasswordProfileComponent; it adds no bindings.
 */
package fr.torrolix.izneo.di.edit_profile.edit_password;

import dagger.Module;

@Module
public class EditPasswordProfileModule {
}
