/*
 * Groups slider items with a mutable list of selections.
 */
package fr.torrolix.izneo.domain.entity

data class ShelfSublist
    (
    val mainslider: List<SliderItem>,

    val selection: MutableList<Selection>,

) {
    // Builds an instance with both lists empty.
    constructor() : this(
        mainslider = mutableListOf(),
        selection = mutableListOf(),
    )
}
