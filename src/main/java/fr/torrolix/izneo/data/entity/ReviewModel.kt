/*
 * One review's text with its author, user id and super-reader flag.
 */
package fr.torrolix.izneo.data.entity

class ReviewModel(){
    var isSuperReader: Boolean = false
    var review: String = ""
    var author: String = ""
    var userId: String = ""
}
