/*
 * Forwards each list of user collections unchanged to the wrapped success lambda, as a named
 * function object.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.domain.entity.UserCollection

class CollectionsSuccessCallback(
    private val onSuccess: (List<UserCollection>) -> Unit
) : (List<UserCollection>) -> Unit {
    override fun invoke(it: List<UserCollection>) {
        onSuccess(it)
    }
}
