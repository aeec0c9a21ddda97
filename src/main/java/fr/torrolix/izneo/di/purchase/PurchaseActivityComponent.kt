/*
 * Dagger component injecting PurchaseActivity with repositories from RepositoryModule, whose
 * constructor inputs it takes from the ApplicationComponent dependency.
 */
package fr.torrolix.izneo.di.purchase

import dagger.Component
import fr.torrolix.izneo.di.repository.RepositoryModule
import fr.torrolix.izneo.di.root.ActivityScope
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.ui.purchase.PurchaseActivity

@ActivityScope
@Component(
    modules = [RepositoryModule::class],
    dependencies = [ApplicationComponent::class]
)
interface PurchaseActivityComponent {
    fun inject(activity: PurchaseActivity)
}
