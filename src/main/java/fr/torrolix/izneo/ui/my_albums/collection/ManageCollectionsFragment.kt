/*
 * Lists the user's collections under a back-arrow toolbar and lets each be edited or deleted from
 * a bottom sheet. Dagger injects the view model in onCreate, before onCreateView builds the
 * binding and asks the view model for the collections. The success callback fills collectionList
 * and attaches the adapter. That list is shared with the deletion listener, so removals show after
 * notifyDataSetChanged. Creating and editing both go through MainActivity.replaceFragment, so the
 * host activity must be a MainActivity or the casts throw.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.extensions.extension.changeToolbarFont
import fr.torrolix.izneo.databinding.ManageCollectionsLayoutBinding
import fr.torrolix.izneo.di.my_albums.collections.DaggerManageCollectionsComponent
import fr.torrolix.izneo.domain.entity.UserCollection
import fr.torrolix.izneo.ui.adapter.CollectionManagerRecyclerAdapter
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.my_albums.CollectionFragment
import fr.torrolix.izneo.widget.LibraryFilterBottomSheetDialog
import timber.log.Timber
import javax.inject.Inject

class ManageCollectionsFragment : Fragment(), CollectionFragment {

    /**
     * Cleared in onDestroyView. Every use goes through ?., so callbacks that arrive after the view
     * is gone do nothing.
     */
    private var binding: ManageCollectionsLayoutBinding? = null

    @Inject
    lateinit var viewModel: fr.torrolix.izneo.ui.my_albums.collection.ManageCollectionsViewModel

    private var adapter: CollectionManagerRecyclerAdapter<UserCollection>? = null
    /**
     * The list the adapter is built over. It is cleared and refilled rather than reassigned, so
     * the adapter and the deletion listener work on the same instance.
     */
    private val collectionList = mutableListOf<UserCollection>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because setUpRecycler reads the lateinit viewModel, which
        // throws if it was never injected.
        DaggerManageCollectionsComponent.builder().applicationComponent(IzneoApplication.applicationComponent).build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ManageCollectionsLayoutBinding.inflate(inflater, container, false)
        // Runs after binding is assigned, since the toolbar, recycler and button setup all read
        // it.
        init()
        return binding?.root
    }

    private fun init() {
        setUpToolbar()
        setUpRecycler()
        with(binding?.newCollection) {
            this?.setOnClickListener {
                (activity as MainActivity).replaceFragment(NewCollectionFragment(), "NewCollectionFragment")
            }
        }
    }

    private fun setUpToolbar() {
        with(binding?.toolbar) {
            this?.setTitleTextColor(Color.BLACK)
            this?.title = "Gérer mes collections"
            this?.changeToolbarFont()
            val navIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_back_arrow, null)
            this?.navigationIcon = navIcon
            (activity as MainActivity).setSupportActionBar(this)
            val actionBar = (activity as MainActivity).supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
            this?.setNavigationOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    private fun setUpRecycler() {
        viewModel.getUserCollections({
            collectionList.clear()
            collectionList.addAll(it)
            // A fresh adapter is built on each success. Tapping a row passes its collection to
            // showBottomSheet.
            adapter = CollectionManagerRecyclerAdapter<UserCollection>(context, collectionList) { userCollection ->
                showBottomSheet(userCollection)
            }
            val mLayoutManager = LinearLayoutManager(context)
            with(binding?.rlvCollection) {
                this?.adapter = this@ManageCollectionsFragment.adapter
                this?.layoutManager = mLayoutManager
                this?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            }
        }, {
            // On failure only a debug log is written. No adapter is attached, so the list stays
            // empty.
            Timber.d("getUserCollections failure $it")
        })
    }

    override fun onResume() {
        super.onResume()
        // Redraws the rows from collectionList when the fragment is shown again. Nothing is
        // fetched again here.
        adapter?.notifyDataSetChanged()
    }

    internal fun showBottomSheet(collection: UserCollection) {
        context?.let {
            // The dialog gets an empty list and is only used to host the
            // manage_collection_bottomsheet layout.
            val dialog = LibraryFilterBottomSheetDialog(it, arrayListOf(), R.style.BottomSheetDialogHandleInside)
            dialog.setContentView(R.layout.manage_collection_bottomsheet)
            with(dialog.findViewById<TextView>(R.id.collection_sheet_title)) {
                this?.text = collection.name
            }
            with(dialog.findViewById<TextView>(R.id.textView_modify)) {
                this?.setOnClickListener {
                    (activity as MainActivity).replaceFragment(NewCollectionFragment.newInstance(collection.id, collection.name),
                            "NewCollectionFragment")
                    dialog.dismiss()
                }
            }
            with(dialog.findViewById<TextView>(R.id.textView_delete)) {
                this?.setOnClickListener {
                    activity?.let {
                        val fragmentManager = it.supportFragmentManager
                        val deletionDialog = DeletionDialog.newInstance(collection.id)
                        // Receives the deleted id. find returns the first match, so at most one
                        // entry is removed. An id not in the list leaves it unchanged, but the
                        // rows are still redrawn.
                        deletionDialog.setOnDeletedListener { id ->
                            val item = collectionList.find { it.id == id }
                            if (item != null) {
                                collectionList.remove(item)
                            }
                            adapter?.notifyDataSetChanged()
                        }
                        deletionDialog.show(fragmentManager, "DeletionDialog")
                    }
                    // The sheet closes even when activity is null and no deletion dialog was
                    // shown.
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
