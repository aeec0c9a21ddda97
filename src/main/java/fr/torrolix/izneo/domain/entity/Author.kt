/*
 * Immutable record pairing an author's id and name with their contribution text.
 */
package fr.torrolix.izneo.domain.entity

data class Author(
    val id: String,
    val name: String,
    val contribution: String
)
