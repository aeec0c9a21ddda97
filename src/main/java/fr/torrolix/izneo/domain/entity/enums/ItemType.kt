/*
 * Pairs the two item kinds, albums and series, with lowercase string values.
 */
package fr.torrolix.izneo.domain.entity.enums

enum class ItemType(val stringValue: String) {
    ALBUMS("albums"),
    SERIES("series")
}
