/*
 * Shows a mixed list of albums and series in a RecyclerView, choosing each row's layout from the
 * item's runtime type. getItemViewType maps each item to ALBUMS, SERIES or NONE, and
 * onCreateViewHolder inflates the matching layout into its holder. onBindViewHolder then hands the
 * holder to initAlbums or initSeries, which fill the views and attach click handlers. Clicks reach
 * the caller through the three constructor lambdas, and the settings button opens a bottom sheet
 * whose chosen option is reported with the row's item. reloadAt asks RecyclerView to rebind one
 * row after its data changes.
 */
package fr.torrolix.izneo.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import fr.torrolix.izneo.BR
import fr.torrolix.izneo.R
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.SeriesModel
import fr.torrolix.izneo.domain.entity.enums.SnackbarOptions
import fr.torrolix.izneo.widget.LibraryFilterBottomSheetDialog
import fr.torrolix.izneo.widget.OnCustomAdapterClickListener

class LibrarySearchAdapter<T>(
	private val context: Context,
	private val items: List<T>,
	private val onOptionClick: (Any?, SnackbarOptions) -> Unit,
	private val onItemClick: (Int, Any?) -> Unit,
	private val onSeriesDetailsClick: (Int) -> Unit
) : BaseShelvesAdapter(context) {

	private val ALBUM_LAYOUT = R.layout.shelf_selection_album_item_library
	private val SERIES_LAYOUT = R.layout.shelf_selection_series_item

	/**
	 * Only the ALBUMS and SERIES types get a layout; any other view type falls to the else branch
	 * and throws.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			ALBUMS -> {
				val view = LayoutInflater.from(parent.context)
					.inflate(ALBUM_LAYOUT, parent, false)
				SearchBindingHolderAlbums(view)
			}
			SERIES -> {
				val view = LayoutInflater.from(parent.context)
					.inflate(SERIES_LAYOUT, parent, false)
				SearchBindingHolderSeries(view)
			}
			else -> throw Exception("Unsupported type $items")
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (getItemViewType(position)) {
			// These casts hold because onCreateViewHolder pairs each view type with its own holder
			// class.
			ALBUMS -> initAlbums(holder as SearchBindingHolderAlbums, position)
			SERIES -> initSeries(holder as SearchBindingHolderSeries, position)
			// A row whose item is neither model is left unbound.
			NONE -> Unit
		}
	}


	private fun initAlbums(holder: SearchBindingHolderAlbums, position: Int) {

		val album: AlbumModel? = if (!items.isNullOrEmpty()) {
			items[position] as AlbumModel
		} else {
			null
		}

		// Data binding variable ids: 4 for the model, 1 for the adapter
		holder.binding?.setVariable(BR.item, album)
		holder.binding?.setVariable(BR.adapter, this)
		holder.binding?.root?.setOnClickListener {
			// The lambda keeps the position from bind time, so a row must be rebound, for instance
			// through reloadAt, before its index changes meaning.
			album?.let { onItemClick(position, it) }
		}

		holder.albumSettings?.setOnClickListener {
			showAlbumOptionsBottomSheet(items[position], onOptionClick)
		}

		holder.albumTitle?.text = album?.let { getAlbumTitle(it) }
		holder.detailLayout?.visibility = View.VISIBLE
		// The seek bar shows reading progress: with totalPages 40 and lastPageSeen 12 it fills to
		// 12 of 40, and a null album leaves both values at 0.
		holder.progress?.max = album?.totalPages ?: 0
		holder.progress?.progress = album?.lastPageSeen ?: 0

		// A missing lastPageSeen counts as 1, so only a page past the first, such as 2, switches
		// the label to "Continuer".
		holder.txtRead?.text =
			if ((album?.lastPageSeen ?: 1) > 1) "Continuer" else "Lire"

	}


	private fun initSeries(holder: SearchBindingHolderSeries, position: Int) {

		val series: SeriesModel? = if (!items.isNullOrEmpty()) {
			items[position] as SeriesModel
		} else {
			null
		}

		// Data binding variable ids: 4 for the model, 1 for the adapter
		holder.binding?.setVariable(BR.item, series)
		holder.binding?.setVariable(BR.adapter, this)
		holder.binding?.root?.setOnClickListener {
			series?.let { onItemClick(position, it) }
		}

		holder.albumTitle?.text = series?.name

		holder.albumSettings?.setOnClickListener {
			showAlbumOptionsBottomSheet(items[position], onOptionClick)
		}

		holder.txtRead?.text = "Voir mes tomes"
		holder.detailLayout?.setOnClickListener {
			// Only the index is passed here, while onItemClick also receives the model.
			onSeriesDetailsClick(position)
		}

		// With userAlbumsCount 3 and albumsCount 12 the text reads "3 tomes of 12"; a count of
		// exactly 1 selects the singular word.
		val tome = if (series?.userAlbumsCount == 1) "tome" else "tomes"
		holder.description?.text =
			"${series?.userAlbumsCount ?: 1} $tome of ${series?.albumsCount}"

	}


	override fun getItemViewType(position: Int): Int {
		return when {
			items.isEmpty() -> SERIES
			else -> when (items[position]) {
				is AlbumModel -> ALBUMS
				is SeriesModel -> SERIES
				else -> NONE
			}
		}
	}

	/**
	 * Prefixes the series name with the volume: volume 4 and name "Name" give "T4 Name", while a
	 * null volume, or one whose text is empty, falls back to "T1 ".
	 */
	private fun getAlbumTitle(album: AlbumModel): String {

		val volume = album.volume?.let {
			if (it.toString().isNotEmpty()) "T$it " else "T1 "
		} ?: "T1 "

		return "$volume${album.serieName}"

	}


	private fun showAlbumOptionsBottomSheet(
		item: Any?, onOptionClick: (Any?, SnackbarOptions) -> Unit
	) {

		// Both listeners forward the chosen option together with this row's item, so either list
		// in the sheet reports through the same onOptionClick.
		val dialog = LibraryFilterBottomSheetDialog(
			context,
			optionsListLibrary,
			R.style.BottomSheetDialogHandleInside,
			object : OnCustomAdapterClickListener {
				override fun onItemClick(option: SnackbarOptions) {
					onOptionClick(item, option)
				}
			},
			object : OnCustomAdapterClickListener {
				override fun onItemClick(option: SnackbarOptions) {
					onOptionClick(item, option)
				}
			})

		// The content view must be set before the lookups below, because both ListViews come from
		// this layout; a list that is not found is left uninitialized.
		dialog.setContentView(R.layout.library_album_settings_bottom_sheet)

		dialog.findViewById<ListView>(R.id.filter_list_primary)?.let { list1 ->
			dialog.initPrimaryListView(list1)
		}

		dialog.findViewById<ListView>(R.id.filter_list)?.let { list2 ->
			dialog.initListView(list2)
		}

		dialog.show()

	}


	override fun getItemCount(): Int {
		return items.count()
	}


	/**
	 * Rebinds one row, which runs initAlbums or initSeries again for the item now at that index.
	 */
	fun reloadAt(position: Int) {
		notifyItemChanged(position)
	}


	interface OnItemClickListener<T> {
		fun onItemClick(position: Int, item: T)
	}


	/**
	 * View type codes returned by getItemViewType and matched in the create and bind methods.
	 */
	companion object {
		private const val NONE = -1
		private const val ALBUMS = 0
		private const val SERIES = 1
	}


	/**
	 * The bottom sheet offers only the Details option.
	 */
	private val optionsListLibrary = listOf(
		SnackbarOptions.Details
	)


	/**
	 * Each view lookup is nullable, so a layout without one of these ids leaves that field null,
	 * and the ?. calls in initAlbums skip it.
	 */
	class SearchBindingHolderAlbums(v: View) : RecyclerView.ViewHolder(v) {
		val binding: ViewDataBinding? = DataBindingUtil.bind(v)
		val albumTitle: TextView? = v.findViewById(R.id.albumsTitle)
		val albumSettings: ImageButton? = v.findViewById(R.id.album_settings)
		val progress: SeekBar? = v.findViewById(R.id.seekBar_progress)
		val txtRead: TextView? = v.findViewById(R.id.txt_read)
		val detailLayout: LinearLayout? = v.findViewById(R.id.detailViewLayout)
	}


	/**
	 * Holds the same views as the album holder plus the series description line.
	 */
	class SearchBindingHolderSeries(v: View) : RecyclerView.ViewHolder(v) {
		val binding: ViewDataBinding? = DataBindingUtil.bind(v)
		val albumTitle: TextView? = v.findViewById(R.id.albumsTitle)
		val albumSettings: ImageButton? = v.findViewById(R.id.album_settings)
		val progress: SeekBar? = v.findViewById(R.id.seekBar_progress)
		val txtRead: TextView? = v.findViewById(R.id.txt_read)
		val detailLayout: LinearLayout? = v.findViewById(R.id.detailViewLayout)
		val description: TextView? = v.findViewById(R.id.seriesDescription)
	}

}
