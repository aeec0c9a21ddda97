/*
 * Wraps a list of reviews, empty by default.
 */
package fr.torrolix.izneo.model

class ReviewInfo {
    var reviews: List<ReviewModel> = listOf()
}
