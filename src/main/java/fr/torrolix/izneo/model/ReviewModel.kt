/*
 * Holds one review's text, author name, user id and super-reader flag.
 */
package fr.torrolix.izneo.model

class ReviewModel {
    var review: String = ""
    var author: String = ""
    var userId: String = ""
    var isSuperReader: Boolean = false
}
