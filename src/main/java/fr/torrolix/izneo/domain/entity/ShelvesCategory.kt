/*
 * A shelf category with nullable id, key and name; only id can be reassigned.
 */
package fr.torrolix.izneo.domain.entity

data class ShelvesCategory(
    var id: String?,

    val key: String?,

    val name: String?
) {}
