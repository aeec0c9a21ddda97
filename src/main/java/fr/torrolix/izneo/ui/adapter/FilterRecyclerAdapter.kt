/*
 * Builds a three-row filter panel for a RecyclerView: a row of shelf chips, a row of genre chips,
 * and a collection row that also has a settings button and a hide-read checkbox. The constructor
 * turns the genre, collection and shelf lists into ChipView models and creates one leading "all"
 * chip per row. Each bind rebuilds a row's chips from those models. Each row keeps its current
 * choice in a selectedRayon, selectedGenre or selectedCollection pair of model and chip. That pair
 * starts on the leading chip and moves to the chip matching the incoming filter id during binding,
 * or to any chip the user taps. The selections and isHideRead are public, so the chosen filters
 * are read from the adapter.
 */
package fr.torrolix.izneo.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import fr.torrolix.izneo.R
import fr.torrolix.izneo.domain.entity.Genre
import fr.torrolix.izneo.domain.entity.UserCollection
import fr.torrolix.izneo.domain.entity.UserShelf
import timber.log.Timber

/**
 * T is used only by the click listener declarations. Context may be null, but view creation and
 * binding dereference it with !!, so rows can only be built with a non-null context.
 */
class FilterRecyclerAdapter<T>(
    private val context: Context?,
    private val rayonFilter: String?,
    private val genreFilter: String?,
    private val collectionFilter: String?,
    val hideRead: Boolean,
    genresList: List<Genre>,
    userCollectionsList: List<UserCollection>,
    userShelvesList: List<UserShelf>,

    // Callbacks
    private val onSettingsClick: () -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    // Current state of the "hide read" checkbox
    var isHideRead: Boolean = hideRead

    /* Click item listener */
    private var mTOnItemClickListener: OnItemClickListener<T>? = null

    interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T)
    }

    /**
     * The leading models are built already pressed, so their chips start black until a filter
     * match or a tap clears them.
     */
    private val genreFirstChipView = LibraryRecyclerAdapter.ChipView("Tous", null, FilterType.Genre, true)
    private val collectionFirstChipView = LibraryRecyclerAdapter.ChipView("Toutes", null, FilterType.Collection, true)
    private val rayonsFirstChipView = LibraryRecyclerAdapter.ChipView("Tous", null, FilterType.Rayon, true)

    /**
     * These chips are created once and reused on every bind, so the same chip View is moved into
     * each newly bound row.
     */
    private val firstRayonChip = createChip(rayonsFirstChipView)
    private val firstGenreChip = createChip(genreFirstChipView)
    private val firstCollectionChip = createChip(collectionFirstChipView)

    private val chipsLayout = R.layout.filter_item_layout
    private val collectionLayout = R.layout.filter_item_collection
    /**
     * These are mapped copies of the entity lists, and each model's isPressed is the selection
     * flag that binding and taps change.
     */
    private val genres: MutableList<LibraryRecyclerAdapter.ChipView> = genresList.map {
        LibraryRecyclerAdapter.ChipView(it.name, it.id, FilterType.Genre)
    }.toMutableList()
    private val userCollections: MutableList<LibraryRecyclerAdapter.ChipView> = userCollectionsList.map {
        LibraryRecyclerAdapter.ChipView(it.name, it.id, FilterType.Collection)
    }.toMutableList()
    private val userShelves: MutableList<LibraryRecyclerAdapter.ChipView> = userShelvesList.map {
        LibraryRecyclerAdapter.ChipView(it.name, it.id, FilterType.Rayon)
    }.toMutableList()

    /**
     * Each pair holds the selected model and its on-screen chip, and clearSelection needs both to
     * reset the flag and repaint the old chip.
     */
    var selectedRayon: Pair<LibraryRecyclerAdapter.ChipView, Chip?> = rayonsFirstChipView to firstRayonChip
    var selectedGenre: Pair<LibraryRecyclerAdapter.ChipView, Chip?> = genreFirstChipView to firstGenreChip
    var selectedCollection: Pair<LibraryRecyclerAdapter.ChipView, Chip?> = collectionFirstChipView to firstCollectionChip

    // CONSTANTS
    companion object {
        private const val RAYONS = 0
        private const val GENRES = 1
        private const val COLLECTION = 3
    }

    /**
     * Example: position 0 gives RAYONS, 1 gives GENRES, and 2 or anything higher gives COLLECTION,
     * matching the fixed count of three rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> RAYONS
            1 -> GENRES
            else -> COLLECTION
        }
    }

    override fun getItemCount(): Int = 3

    /**
     * ON CREATE
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Shelf and genre rows share the plain chips layout. Only the collection row inflates the
        // layout with the settings button and checkbox.
        return if (viewType == RAYONS || viewType == GENRES) {
            val v = LayoutInflater.from(context!!).inflate(chipsLayout, parent, false)
            RegularHolder(v)
        } else { // collection
            val v = LayoutInflater.from(context!!).inflate(collectionLayout, parent, false)
            CollectionHolder(v)
        }
    }

    /**
     * ON BIND VIEW HOLDER
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder for the same view type.
        when (getItemViewType(position)) {
            RAYONS -> {
                initRayons(holder as RegularHolder)
            }
            GENRES -> {
                initGenres(holder as RegularHolder)
            }
            COLLECTION -> {
                initCollection(holder as CollectionHolder, onClick = {
                    onSettingsClick()
                })
            }
        }
    }

    /**
     * Paints the chip from the model's current isPressed, then on tap paints it selected, runs the
     * given action and swaps the row's selection. Example: with genre A selected, tapping B clears
     * A's flag, repaints A grey and stores B with this chip. Tapping A again leaves the selection
     * unchanged. FilterType.None falls into the collection branch.
     */
    private fun Chip.onClick(chipView: LibraryRecyclerAdapter.ChipView, onClick: () -> Unit) {
        setChipBackgroundColorResource(if (chipView.isPressed) R.color.black else R.color.light_grey_v1)
        setTextColor(if (chipView.isPressed) Color.WHITE else Color.BLACK)
        setOnClickListener {
            onClick()
            // Background
            setChipBackgroundColorResource(R.color.black)
            setTextColor(Color.WHITE)

            chipView.isPressed = true
            when (chipView.type) {
                FilterType.Rayon -> {
                    if (selectedRayon.first != chipView) {
                        clearSelection(selectedRayon)
                        selectedRayon = chipView to this
                    }
                }
                FilterType.Genre -> {
                    if (selectedGenre.first != chipView) {
                        clearSelection(selectedGenre)
                        selectedGenre = chipView to this
                    }
                }
                else -> {
                    if (selectedCollection.first != chipView) {
                        clearSelection(selectedCollection)
                        selectedCollection = chipView to this
                    }
                }
            }
        }
    }

    /**
     * Null entries are skipped, so a pair without a chip only resets the model flag.
     */
    private fun clearSelection(pair: Pair<LibraryRecyclerAdapter.ChipView?, Chip?>) {
        pair.first?.isPressed = false
        pair.second?.clearChip()
    }

    private fun Chip.clearChip() {
        setChipBackgroundColorResource(R.color.light_grey_v1)
        setTextColor(Color.BLACK)
    }

    /**
     * Returns null without a context. The initial colour comes from the model's isPressed, so the
     * leading chips start selected.
     */
    private fun createChip(chipView: LibraryRecyclerAdapter.ChipView): Chip? {
        return context?.let {
            Chip(it).apply {
                text = chipView.title
                isClickable = true
                onClick(chipView) {

                }
            }
        }
    }

    private fun initRayons(holder: RegularHolder) {
        holder.title?.text = "Rayons"
        // The group is cleared and the reused leading chip is detached from its previous parent,
        // because Android throws when a view that already has a parent is added again.
        holder.chipGroup?.removeAllViews()
        (firstRayonChip?.parent as? ViewGroup)?.removeView(firstRayonChip)
        holder.chipGroup?.addView(firstRayonChip)
        // The match is flagged before the loop so onClick paints that chip selected as it is
        // created. A null rayonFilter matches only a shelf whose id is null.
        userShelves.firstOrNull { it.id == rayonFilter }?.isPressed = true
        for (rayon in userShelves) {
            val chip = Chip(context!!)
            chip.text = rayon.title
            chip.isClickable = true
            // ONCLICK
            chip.onClick(rayon) {

            }

            // Moves the row's selection to the matched chip and greys the leading chip. Every bind
            // creates fresh chips, so this also refreshes the stored chip reference.
            if (rayon.id == rayonFilter) {
                selectedRayon = rayon to chip
                firstRayonChip?.clearChip()
            }

            holder.chipGroup?.addView(chip)
        }
    }

    /**
     * Runs the same steps as initRayons on the genre models and genreFilter.
     */
    private fun initGenres(holder: RegularHolder) {
        holder.title?.text = "Genres"
        holder.chipGroup?.removeAllViews()
        (firstGenreChip?.parent as? ViewGroup)?.removeView(firstGenreChip)
        holder.chipGroup?.addView(firstGenreChip)
        genres.firstOrNull { it.id == genreFilter }?.isPressed = true
        for (genre in genres) {
            val chip = Chip(context!!)
            chip.text = genre.title
            chip.isClickable = true
            // ONCLICK
            chip.onClick(genre) {

            }

            if (genre.id == genreFilter) {
                selectedGenre = genre to chip
                firstGenreChip?.clearChip()
            }

            holder.chipGroup?.addView(chip)
        }
    }

    /**
     * Builds the collection chips like the other rows, then wires the settings button to onClick
     * and sets up the hide-read checkbox.
     */
    private fun initCollection(holder: CollectionHolder, onClick: () -> Unit) {
        holder.title?.text = "Mes Collections"
        holder.chipGroup?.removeAllViews()
        (firstCollectionChip?.parent as? ViewGroup)?.removeView(firstCollectionChip)
        holder.chipGroup?.addView(firstCollectionChip)
        userCollections.firstOrNull { it.id == collectionFilter }?.isPressed = true
        for (coll in userCollections) {
            val chip = Chip(context!!)
            chip.text = coll.title
            chip.isClickable = true
            // ONCLICK
            chip.onClick(coll) {

            }

            if (coll.id == collectionFilter) {
                selectedCollection = coll to chip
                firstCollectionChip?.clearChip()
            }

            holder.chipGroup?.addView(chip)
        }

        holder.settingsButton?.setOnClickListener {
            onClick()
        }

        // The checked state is set before the listener is attached, so isHideRead changes only
        // when the user toggles the box. Until then it keeps the value of hideRead.
        holder.checkboxHideRead?.isChecked = hideRead
        holder.checkboxHideRead?.setOnCheckedChangeListener { _, isChecked ->
            Timber.d("onCheckedChange: $isChecked ")
            this.isHideRead = isChecked
        }
    }

    /**
     * The findViewById results are kept nullable, so a layout missing an id leaves that field null
     * and the binders skip it through safe calls.
     */
    class RegularHolder(v: View) : ViewHolder(v) {
        val title: TextView? = v.findViewById(R.id.textView_title_filter)
        val chipGroup: ChipGroup? = v.findViewById(R.id.chipGroup)
    }

    class CollectionHolder(v: View) : ViewHolder(v) {
        val chipGroup: ChipGroup? = v.findViewById(R.id.chipGroup)
        val title: TextView? = v.findViewById(R.id.textView_title_filter)
        val settingsButton: ImageButton? = v.findViewById(R.id.settings_button)
        val checkboxHideRead: CheckBox? = v.findViewById(R.id.checkbox_hide_read)
    }

    /**
     * None is never assigned in this adapter. In Chip.onClick it would be handled by the
     * collection branch.
     */
    enum class FilterType {
        Rayon,
        Genre,
        Collection,
        None
    }
}
