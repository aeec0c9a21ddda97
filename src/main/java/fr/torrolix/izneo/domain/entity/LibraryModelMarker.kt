package fr.torrolix.izneo.domain.entity

/**
 * Item marker interface
 */
interface LibraryModelMarker {
    /**
     * Return types are non-null, so implementers must always return a String.
     */
    fun obtainId(): String
    fun obtainCoverEan(): String
    fun obtainBanner(): String
}
