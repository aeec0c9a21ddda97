/*
 * Empty Dagger module with no bindings; listing it on the e-mail component adds nothing to the
 * component's graph.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_email;

import dagger.Module;

@Module()
public class EditEmailProfileModule {
}
