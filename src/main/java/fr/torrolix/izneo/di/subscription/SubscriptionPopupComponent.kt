/*
 * Dagger component that injects SubscribePopupActivity from RepositoryModule bindings plus those
 * ApplicationComponent exposes, under ActivityScope.
 */
package fr.torrolix.izneo.di.subscription

import dagger.Component

import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.serie.popup.SubscribePopupActivity

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RepositoryModule::class]
)
interface SubscriptionPopupComponent {
    fun inject(activity: SubscribePopupActivity)
}
