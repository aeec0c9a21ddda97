/*
 * Shows a confirmation dialog for deleting one collection. newInstance stores the id in the
 * arguments, onCreate injects the view model and reads the id back, and the delete button asks the
 * view model to remove it. A listener set by the caller hears of each successful deletion.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.databinding.DeletionCollectionDialogBinding
import fr.torrolix.izneo.di.my_albums.collections.DaggerDeletionDialogComponent
import fr.torrolix.izneo.ui.my_albums.CollectionFragment
import javax.inject.Inject
import timber.log.Timber

class DeletionDialog : DialogFragment(), CollectionFragment {

    companion object {
        private const val COLLECTION_ID = "COLLECTION_ID"

        @JvmStatic
        fun newInstance(collectionId: String): DeletionDialog {
            return DeletionDialog().apply {
                val args = Bundle()
                args.putString(COLLECTION_ID, collectionId)
                arguments = args
            }
        }
    }

    private lateinit var binding: DeletionCollectionDialogBinding
    @Inject
    lateinit var viewModel: DeletionDialogViewModel
    /**
     * Stays null without newInstance; the delete button then only closes the dialog.
     */
    private var collectionId: String? = null
    private var onCollectionDeleted: ((collectionId: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before onCreateView, whose click handlers use viewModel.
        DaggerDeletionDialogComponent.builder()
                .applicationComponent(IzneoApplication.applicationComponent)
                .build()
                .inject(this)
        collectionId = arguments?.getString(COLLECTION_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeletionCollectionDialogBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    fun init() {
        // Makes a call before onCreateView do nothing instead of throwing on the uninitialized
        // binding.
        if (::binding.isInitialized) {
            binding.buttonDismiss.setOnClickListener { dismiss() }
            binding.buttonDelete.setOnClickListener {
                // Here it is the id; the inner onSuccess takes no parameter, so it passes this
                // same id to the listener.
                collectionId?.let {
                    viewModel.deleteCollection(it,
                        onSuccess = {
                            Timber.d("OnSuccess delete collection $collectionId")
                            onCollectionDeleted?.invoke(it)
                        },
                        onFailure = {
                            Timber.d("OnFailure delete collection $it")
                        })
                }
                // Runs as soon as the request starts, so its result reaches the callbacks after
                // the dialog has closed.
                dismiss()
            }
        }
    }

    fun setOnDeletedListener(onDeleted: (collectionId: String) -> Unit) {
        onCollectionDeleted = onDeleted
    }
}
