/*
 * Lets the user add one item, given by type and id, to their collections or remove it from them.
 * onCreate injects the view model and reads the arguments. onCreateView inflates the binding and
 * sets up the toolbar. It then either asks loadSeries to find which collections already hold the
 * item, or goes straight to setUpRecycler, which fetches the user's collections and binds the
 * list. collectionIds is the shared record of which collections contain the item, and the add and
 * remove callbacks keep it current. isLoading drives the loading overlay and the two buttons.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.extensions.extension.changeToolbarFont
import fr.torrolix.izneo.databinding.AddRemoveMediaFragmentBinding
import fr.torrolix.izneo.di.my_albums.collections.DaggerAddRemoveMediaComponent
import fr.torrolix.izneo.domain.entity.SeriesModel
import fr.torrolix.izneo.domain.entity.UserCollection
import fr.torrolix.izneo.domain.entity.enums.ItemType
import fr.torrolix.izneo.ui.adapter.AddRemoveMediaRecyclerAdapter
import fr.torrolix.izneo.ui.adapter.SpaceItemDecoration
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.my_albums.CollectionFragment
import javax.inject.Inject
import timber.log.Timber

class AddRemoveMediaFragment : Fragment(), CollectionFragment {

    /**
     * Cleared and refilled on each successful fetch; the adapter is given this same list instance.
     */
    private val collectionList = mutableListOf<UserCollection>()
    private var adapter: AddRemoveMediaRecyclerAdapter<UserCollection>? = null

    @Inject
    lateinit var viewModel: AddRemoveMediaViewModel

    private var itemType: ItemType? = null
    private var itemId: String? = null

    private var binding: AddRemoveMediaFragmentBinding? = null
    /**
     * Seeded from the arguments, extended by loadSeries and updated on each successful add or
     * remove. Whether it is empty when the view is created decides if loadSeries runs.
     */
    private val collectionIds = mutableListOf<String>()

    /**
     * Set true only by loadSeries and set false when getUserCollections returns, on success or
     * failure.
     */
    private val isLoading = ObservableBoolean(false)

    override fun onStart() {
        super.onStart()
        isLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding?.run {
                    loadingView.root.visibility = if (isLoading.get()) View.VISIBLE else View.GONE
                    newCollection.isEnabled = !isLoading.get()
                    collectionSettings.isEnabled = !isLoading.get()
                }
            }
        })
        // Fires the callback once so the overlay and buttons match the current value even though
        // it has not changed.
        isLoading.notifyChange()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // View-model callbacks that arrive after this see a null binding, and the safe calls on it
        // skip the UI work.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAddRemoveMediaComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)

        arguments?.let {
            // Both factories always put a type, so for fragments built through them this cast
            // finds a value.
            itemType = it.getSerializable(ARG_ITEM_TYPE) as ItemType
            itemId = it.getString(ARG_ITEM_ID)
            // The two-argument factory puts no list, so collectionIds stays empty and onCreateView
            // will call loadSeries.
            it.getStringArrayList(ARG_ITEM_COLLECTION_IDS)?.run { collectionIds.addAll(this) }
        }
        Timber.d("AddRemoveMediaFragment collectionIds $collectionIds")
    }

    private fun loadSeries() {
        isLoading.set(true)

        // On success, the series whose id equals itemId supplies its collectionIds; no match adds
        // nothing. On failure the list is still built, with no collection marked.
        viewModel.loadSeries<SeriesModel>(itemId.toString(), onSuccess = {
            collectionIds.addAll(
                it.find { series -> series.id == itemId.toString() }?.collectionIds.orEmpty()
            )

            setUpRecycler()
        }, onFailure = {
            setUpRecycler()
        })
    }

    private fun setUpToolbar() {
        val toolbar = binding?.toolbar

        toolbar?.setTitleTextColor(Color.BLACK)
        toolbar?.title = "Ajouter / Retirer d’une collection"
        toolbar?.changeToolbarFont()

        val backArrow = ResourcesCompat.getDrawable(resources, R.drawable.ic_back_arrow, null)
        toolbar?.navigationIcon = backArrow
        (activity as MainActivity).setSupportActionBar(toolbar)

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Back navigation pops the fragment back stack instead of finishing the activity.
        toolbar?.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddRemoveMediaFragmentBinding.inflate(inflater, container, false)
        setUpToolbar()

        // For example, opened with ids ["c1"], the list is built at once; opened with no ids, the
        // series is fetched first to learn them.
        if (collectionIds.isEmpty()) loadSeries() else setUpRecycler()
        binding?.run {
            newCollection.setOnClickListener {
                (activity as MainActivity).replaceFragment(
                    NewCollectionFragment(),
                    "NewCollectionFragment"
                )
            }

            collectionSettings.setOnClickListener {
                (activity as MainActivity).replaceFragment(
                    ManageCollectionsFragment(),
                    "ManageCollectionsFragment"
                )
            }
        }

        // Assigned a few lines above, so it is non-null here.
        return binding!!.root
    }

    private fun setUpRecycler() {
        // The marked positions are indexes into collectionList. With collections [A, B, C] and
        // collectionIds [C, A], the filter keeps [A, C] and the set becomes {0, 2}. The two
        // lambdas receive a collection id and bind it to this fragment's itemType and itemId.
        viewModel.getUserCollections(onSuccess = {
            collectionList.clear()
            collectionList.addAll(it)

            val alreadyAddedCollection =
                collectionList.filter { collectionIds.contains(it.id) }

            val originalPositionSet: MutableSet<Int> =
                alreadyAddedCollection.map { collection -> collectionList.indexOf(collection) }
                    .toMutableSet()

            adapter = AddRemoveMediaRecyclerAdapter(
                context,
                collectionList,
                originalPositionSet,
                { collectionId -> addItemToCollection(itemType, itemId, collectionId) },
                { collectionId -> removeItemFromCollection(itemType, itemId, collectionId) })

            val layoutManager = LinearLayoutManager(context)

            binding?.rlvCollection?.apply {
                // The explicit label is needed because inside apply a bare adapter would name the
                // RecyclerView's own property.
                adapter = this@AddRemoveMediaFragment.adapter
                this.layoutManager = layoutManager
                addItemDecoration(SpaceItemDecoration(20))
            }

            isLoading.set(false)
        }, onFailure = {
            Timber.d("getUserCollections failure $it")
            isLoading.set(false)
        })
    }

    private fun addItemToCollection(itemType: ItemType?, itemId: String?, collectionId: String) {
        // A null type falls back to SERIES. On success the id is kept in collectionIds, and the
        // list is not reloaded.
        viewModel.addItemToCollection(
            itemType ?: ItemType.SERIES, itemId, collectionId, onSuccess = {
                collectionIds.add(collectionId)
                Timber.d("Successfully added item with id $itemId type of $itemType to collection $collectionId")
            }, onFailure = {
                Timber.d("Failure adding item with id $itemId type of $itemType to collection $collectionId, ERROR: $it")
            })
    }

    private fun removeItemFromCollection(itemType: ItemType?, itemId: String?, collectionId: String) {
        // A null type falls back to SERIES. On success the id is dropped from collectionIds, and
        // the list is not reloaded.
        viewModel.removeItemFromCollection(
            itemType ?: ItemType.SERIES, itemId, collectionId, {
                // removeAll drops every copy, since add may have appended the same id more than
                // once.
                collectionIds.removeAll { it == collectionId }
                Timber.d("Successfully removed item with id $itemId type of $itemType to collection $collectionId")
            },
            {
                Timber.d("Failure removing item with id $itemId type of $itemType to collection $collectionId, ERROR: $it")
            })
    }

    companion object {
        /**
         * Bundle keys shared by the factories and onCreate; changing one on only one side loses
         * that argument.
         */
        private const val ARG_ITEM_TYPE = "ARG_ITEM_TYPE"
        private const val ARG_ITEM_ID = "ARG_ITEM_ID"
        private const val ARG_ITEM_COLLECTION_IDS = "ARG_ITEM_COLLECTION_IDS"


        /**
         * Use this factory when the caller already knows the item's collections; a non-empty list
         * skips the series lookup.
         */
        @JvmStatic
        fun newInstance(
            type: ItemType,
            itemId: String,
            collectionIds: ArrayList<String>
        ) = AddRemoveMediaFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ITEM_TYPE, type)
                putString(ARG_ITEM_ID, itemId)
                putStringArrayList(ARG_ITEM_COLLECTION_IDS, collectionIds)
            }
        }

        /**
         * Use this factory when the caller does not know the item's collections; the fragment then
         * always loads the series to find them.
         */
        @JvmStatic
        fun newInstance(type: ItemType, itemId: String) = AddRemoveMediaFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ITEM_TYPE, type)
                putString(ARG_ITEM_ID, itemId)
            }
        }
    }
}
