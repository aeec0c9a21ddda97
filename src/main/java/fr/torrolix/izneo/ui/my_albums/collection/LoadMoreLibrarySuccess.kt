/*
 * Advances the library pagination offset by 20 on each successful page, then forwards the items.
 */
package fr.torrolix.izneo.ui.my_albums.collection

private class LoadMoreLibrarySuccess(
    private val viewModel: CollectionSharedViewModel,
    private val onSuccess: (List<Any>) -> Unit,
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        viewModel.paginationOffsetLibrary += 20
        onSuccess(it)
    }
}
