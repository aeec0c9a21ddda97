/*
 * Shows a screen where the user names a collection, either creating a new one or renaming an
 * existing one. newInstance stores an optional id and title in the arguments, and onCreate injects
 * the view model and reads them back. init, called from onCreateView, wires the toolbar, text
 * field and buttons. A non-null title switches the screen to edit mode. Typed text is mirrored
 * into collectionName, which onApplyClick checks and sends to the view model, popping the back
 * stack on success.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.extensions.extension.changeToolbarFont
import fr.torrolix.izneo.databinding.NewCollectionLayoutBinding
import fr.torrolix.izneo.di.my_albums.collections.DaggerNewCollectionComponent
import fr.torrolix.izneo.ui.main.MainActivity
import fr.torrolix.izneo.ui.my_albums.CollectionFragment
import javax.inject.Inject
import timber.log.Timber

class NewCollectionFragment : Fragment(), CollectionFragment {

    /**
     * Filled by the Dagger component in onCreate, before any listener that calls onApplyClick
     * exists.
     */
    @Inject
    lateinit var viewModel: NewCollectionViewModel

    /**
     * Set in onCreateView; every access goes through a safe call, so code that runs without a view
     * does nothing.
     */
    private var binding: NewCollectionLayoutBinding? = null

    /**
     * Kept in sync only by the TextWatcher attached in init, and starts empty.
     */
    private var collectionName: String = ""

    /**
     * A non-null title selects edit mode both in init and in onApplyClick; collectionId is read
     * only in that mode.
     */
    private var title: String? = null
    private var collectionId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before onCreateView, so viewModel is ready by the time init wires the
        // click handlers.
        DaggerNewCollectionComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent).build().inject(this)
        title = arguments?.getString(COLLECTION_TITLE)
        collectionId = arguments?.getString(COLLECTION_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewCollectionLayoutBinding.inflate(inflater, container, false)
        init()
        return binding?.root
    }

    private fun setUpToolbar(){
        val toolbar = binding?.toolbar
        toolbar?.setTitleTextColor(Color.BLACK)
        toolbar?.title = "Nouvelle collection"
        toolbar?.changeToolbarFont()
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_back_arrow, null)
        toolbar?.navigationIcon = drawable
        (activity as MainActivity).setSupportActionBar(toolbar)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Back navigation pops this fragment off the back stack rather than finishing the
        // activity.
        toolbar?.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun init() {
        setUpToolbar()
        binding?.apply {
            // Edit mode prefills the existing name. The text is set before the watcher below is
            // attached, so collectionName stays empty until the user changes the text.
            title?.let {
                buttonApply.text = "Enregistrer"
                editText.setText(it)
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    collectionName = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })

            // The keyboard's Done action applies just like the button; returning true consumes it,
            // and any other action falls through with false.
            editText.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE){
                        onApplyClick()
                        return@setOnEditorActionListener true
                }
                false
            }

            buttonApply.setOnClickListener {
                onApplyClick()
            }

            buttonDismiss.setOnClickListener {
                (activity as MainActivity).supportFragmentManager.popBackStack()
            }
        }
    }

    private fun onApplyClick(){
        // Blank names are ignored: "  " trims to empty and nothing is sent. A name that passes is
        // sent untrimmed, so " Foo " goes out with its spaces.
        if (collectionName.trim().isEmpty()) return

        // Edit mode needs both the title and the id; with a title but a null id, nothing is sent
        // and the screen stays open.
        if (title != null){
            collectionId?.let { id ->
                viewModel.editCollection(
                    id,
                    collectionName,
                    {
                        // The screen closes on success. On failure it stays open and the user is
                        // told the collection was not saved.
                        Timber.d("Successfully edited collection")
                        (activity as MainActivity).supportFragmentManager.popBackStack()},
                    {
                        Timber.d("Error editing collection $it")
                        // context is null once the fragment is detached, and then the toast is
                        // skipped.
                        context?.let { ctx ->
                            Toast.makeText(ctx, "La collection n'a pas pu être enregistrée", Toast.LENGTH_LONG).show()
                        }
                    })
            }
        } else {
            viewModel.addNewCollection(
                collectionName,
                {
                    Timber.d("Successfully added new collection")
                    (activity as MainActivity).supportFragmentManager.popBackStack()},
                {
                    Timber.d("Error adding new collection $it")
                    context?.let { ctx ->
                        Toast.makeText(ctx, "La collection n'a pas pu être enregistrée", Toast.LENGTH_LONG).show()
                    }
                })
        }
    }

    companion object {

        private const val COLLECTION_TITLE = "COLLECTION_TITLE"
        private const val COLLECTION_ID = "COLLECTION_ID"

        /**
         * With no arguments it gives create mode; passing a title with its id gives edit mode.
         * Null values are stored as they are and read back as null in onCreate.
         */
        @JvmStatic
        fun newInstance(collectionId: String? = null, title: String? = null): NewCollectionFragment {
            val args = Bundle()
            args.putString(COLLECTION_TITLE, title)
            args.putString(COLLECTION_ID, collectionId)
            val fragment = NewCollectionFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
