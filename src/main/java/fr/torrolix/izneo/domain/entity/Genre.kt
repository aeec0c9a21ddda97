/*
 * Pairs a genre's id with its name; data-class equality compares both fields.
 */
package fr.torrolix.izneo.domain.entity

data class Genre(
    val id: String,
    val name: String
)
