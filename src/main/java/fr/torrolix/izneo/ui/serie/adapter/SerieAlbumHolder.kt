/*
 * Holds the album row's views from ItemSeriealbumBinding so that onBindViewHolder in
 * SerieAlbumAdapter can set them on each bind without looking them up again.
 */
package fr.torrolix.izneo.ui.serie.adapter

import androidx.recyclerview.widget.RecyclerView

import fr.torrolix.izneo.databinding.ItemSeriealbumBinding

class SerieAlbumHolder(binding: ItemSeriealbumBinding) : RecyclerView.ViewHolder(binding.root) {
        val imgAlbum = binding.imgAlbum
        val tvAlbumName = binding.tvAlbumName
        val imgAlbumInfos = binding.imgAlbumInfos
        val tvAlbumBanner = binding.tvAlbumBanner
        val rbStars = binding.rbStars
        var tvAlbumRateAmount = binding.tvAlbumRateAmount
        var tvAlbumReview = binding.tvAlbumReview
        val tvAction = binding.tvAction
        val imgShare = binding.imgAlbumShare
        val imgWishlist = binding.imgAlbumWishlist
        val imgLibrary = binding.imgAlbumLibrary
        val imgPlayer = binding.imgAlbumPlay
        /**
         * The progress overlay and the downloaded badge are toggled from each album's download
         * state.
         */
        val cstProgress = binding.cstProgress
        val pgDownload = binding.downloadItemProgress
        val tvProgress = binding.downloadItemProgressText
        val cstDownloaded = binding.cstDownloaded
}
