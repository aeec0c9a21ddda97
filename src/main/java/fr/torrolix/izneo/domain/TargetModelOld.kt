/*
 * Holder for id and name, where isInitialized reports whether name alone was assigned.
 */
package fr.torrolix.izneo.domain

class TargetModelOld {
    lateinit var id: String
    lateinit var name: String

    fun isInitialized() = this::name.isInitialized
}
