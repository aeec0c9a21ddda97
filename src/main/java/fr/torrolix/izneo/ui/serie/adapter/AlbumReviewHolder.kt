/*
 * Holds the views of one review row, looked up by id once when the holder is created, so each bind
 * reuses them instead of searching again.
 */
package fr.torrolix.izneo.ui.serie.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import fr.torrolix.izneo.R

class AlbumReviewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvReview: TextView = view.findViewById(R.id.tv_review)
    val tvReadMore: TextView = view.findViewById(R.id.tv_read_more)
    val imgReadMore: ImageView = view.findViewById(R.id.img_read_more)
    val imgReviewUser: ImageView = view.findViewById(R.id.img_review_user)
    val tvReviewUser: TextView = view.findViewById(R.id.tv_review_user)
    /**
     * The adapter shows this badge container only for super readers.
     */
    val cstSuper: ConstraintLayout = view.findViewById(R.id.cst_super)
}
