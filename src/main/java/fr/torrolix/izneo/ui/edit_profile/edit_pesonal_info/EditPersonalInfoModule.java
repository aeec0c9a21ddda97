/*
 * Empty module listed by EditPersonalInfoComponent; it adds no bindings.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info;

import dagger.Module;

@Module
public class EditPersonalInfoModule {

}
