/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package fr.torrolix.izneo.di.edit_profile.edit_pesonal_info;

@dagger.Module
public class EditPersonalInfoModule {
}
