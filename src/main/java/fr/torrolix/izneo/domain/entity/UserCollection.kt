/*
 * A user collection's id and name with its series and album counts.
 */
package fr.torrolix.izneo.domain.entity

data class UserCollection
    (
    val id: String,
    val name: String,
    val serieCnt: Int,
    val albumCnt: Int
)
