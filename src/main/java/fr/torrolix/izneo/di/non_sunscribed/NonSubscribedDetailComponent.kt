/*
 * Dagger component injecting NonSubscribedDetailFragment; its graph joins RepositoryModule,
 * NonSubscribedDetailModule and the provisions ApplicationComponent exposes, and any missing
 * binding fails at compile time.
 */
package fr.torrolix.izneo.di.non_sunscribed

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.subscription_detail.NonSubscribedDetailFragment

@ActivityScope
@Component(
    modules = [RepositoryModule::class, NonSubscribedDetailModule::class],
    dependencies = [ApplicationComponent::class]
)
interface NonSubscribedDetailComponent {
    fun inject(fragment: NonSubscribedDetailFragment)
}
