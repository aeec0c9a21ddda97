/*
 * Empty module listed by DeleteUserComponent; it adds no bindings.
 */
package fr.torrolix.izneo.di.edit_profile.delete_user;

import dagger.Module;

@Module
public class DeleteUserModule {
}
