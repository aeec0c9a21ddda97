package fr.torrolix.izneo.di.my_albums.collections

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent

@ActivityScope
@Component(
    modules = [RepositoryModule::class],
    dependencies = [ApplicationComponent::class]
)
/**
 * Declares no inject or provision methods, so it gives callers nothing.
 */
interface FilterComponent
