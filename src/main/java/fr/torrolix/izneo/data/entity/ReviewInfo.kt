/*
 * Holds a list of reviews, empty by default rather than null.
 */
package fr.torrolix.izneo.data.entity

class ReviewInfo {

    var reviews: List<ReviewModel> = emptyList()

}
