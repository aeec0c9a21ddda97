/*
 * Holds a target's name and id.
 */
package fr.torrolix.izneo.model

class TargetModel {

    lateinit var name: String
    lateinit var id: String

    /**
     * Checks name only; id may still be unset.
     */
    fun isInitialized(): Boolean {
        return ::name.isInitialized
    }
}
