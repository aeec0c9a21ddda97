/*
 * Keeps the subscription action text view from an item binding so a RecyclerView adapter can bind
 * it.
 */
package fr.torrolix.izneo.ui.serie.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.torrolix.izneo.databinding.ItemSerieSubscriptionBinding

class SubscribeHolder(binding: ItemSerieSubscriptionBinding) : RecyclerView.ViewHolder(binding.root) {
    val tvSubscribeAction: TextView = binding.tvSubscribeAction
}
