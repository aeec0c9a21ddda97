package fr.torrolix.izneo.domain.entity

/**
 * Item marker interface
 */
interface LibraryModelMarker {
    /**
     * obtainId and obtainCoverEan may return null.
     */
    fun obtainId(): String?
    fun obtainCoverEan(): String?
    fun obtainBanner(): String
}
