/*
 * Pairs a publisher's id with its name; data-class equality compares both fields.
 */
package fr.torrolix.izneo.domain.entity

data class Publisher(
    val id: String,
    val name: String
)
