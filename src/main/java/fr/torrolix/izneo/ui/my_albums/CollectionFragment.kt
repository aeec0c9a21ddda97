package fr.torrolix.izneo.ui.my_albums

/**
 * Marks the library and collection screens. MainActivity does not reselect the bottom-bar tab
 * while one of them is shown.
 */
interface CollectionFragment
