/*
 * Exposes a model's content as an untyped list through getData.
 */
package fr.torrolix.izneo.domain.entity

interface LibraryModel {
    fun getData(): List<Any>
}
