/*
 * Adds nothing to BaseViewModel, whose subscription queries the subscribed screen calls.
 */
package fr.torrolix.izneo.ui.subscription_detail

import fr.torrolix.izneo.BaseViewModel
import javax.inject.Inject

class SubscribedDetailViewModel @Inject constructor() : BaseViewModel()
