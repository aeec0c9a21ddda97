/*
 * Dagger component serving two targets, MySubscriptionsViewModel and
 * AvailableAlbumsInMySubsFragment, from RepositoryModule, MySubscriptionModule and
 * ApplicationComponent.
 */
package fr.torrolix.izneo.di.my_subscription

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.my_subscription.available_albums.AvailableAlbumsInMySubsFragment
import fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionsViewModel

@ActivityScope
@Component(
    modules = [RepositoryModule::class, MySubscriptionModule::class],
    dependencies = [ApplicationComponent::class]
)
interface MySubscriptionComponent {
    /**
     * Both methods are named inject; Dagger tells them apart by parameter type, so each target
     * gets its own members injector.
     */
    fun inject(viewModel: MySubscriptionsViewModel)
    fun inject(fragment: AvailableAlbumsInMySubsFragment)
}
