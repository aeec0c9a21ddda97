/*
 * Dagger component that injects the profile editing fragment, drawing on RepositoryModule,
 * EditProfileModule and the provisions exposed by ApplicationComponent.
 */
package fr.torrolix.izneo.di.edit_profile

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.edit_profile.EditProfileFragment

/**
 * Scoped objects live as long as this component instance.
 */
@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class, EditProfileModule::class],
)
interface EditProfileComponent {
    fun inject(fragment: EditProfileFragment)
}
