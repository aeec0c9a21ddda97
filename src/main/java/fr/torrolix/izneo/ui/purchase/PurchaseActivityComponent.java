/*
 * Declares the Dagger component that injects PurchaseActivity from objects exposed by
 * ApplicationComponent.
 */
package fr.torrolix.izneo.ui.purchase;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(dependencies = ApplicationComponent.class)
public interface PurchaseActivityComponent {
	void inject(PurchaseActivity purchaseActivity);
}
