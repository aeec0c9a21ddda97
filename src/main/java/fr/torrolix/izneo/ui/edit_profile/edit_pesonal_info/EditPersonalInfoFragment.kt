/*
 * Screen where the connected user edits their login (pseudo), birth date and avatar. onCreateView
 * inflates the binding and wires the avatar button to an image chooser. onViewCreated injects the
 * view model and then fills the avatar, birth date and login, so no view-model call can run before
 * injection. The login is fetched from the server and kept in oldPseudo; on back it is sent only
 * if the field differs. A picked birth date is sent at once and, on success, replaces the session
 * user. A picked image is saved as a JPEG in the cache and uploaded.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.Language
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.helper.DateHelper
import fr.torrolix.izneo.data.response.UserDetailsResponse
import fr.torrolix.izneo.databinding.EditPersonalInfoFragmentBinding
import fr.torrolix.izneo.di.edit_profile.edit_pesonal_info.DaggerEditPersonalInfoComponent
import fr.torrolix.izneo.ui.ModalActivity
import fr.torrolix.izneo.ui.edit_profile.EditProfileFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.Objects
import javax.inject.Inject
import org.joda.time.LocalDate

class EditPersonalInfoFragment : Fragment() {

    /**
     * Null until onCreateView; every view access goes through ?., so calls made without a view do
     * nothing.
     */
    var binding: EditPersonalInfoFragmentBinding? = null

    /**
     * Set by the Dagger inject call in onViewCreated; any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mEditPersonalInfoViewModel: EditPersonalInfoViewModel
    private var mOldUser: User? = null
    private var permissionsToRequest: List<String>? = null
    private var picUri: Uri? = null
    /**
     * Login as last loaded from the server; onBackClicked compares the field against it. While it
     * is still null, no field text equals it, so back always sends an update.
     */
    private var oldPseudo: String? = null

    private val permissions = mutableListOf<String>()
    private val permissionsRejected = mutableListOf<String>()
    /**
     * Request code that ties requestPermissions to the matching branch in
     * onRequestPermissionsResult.
     */
    private val ALL_PERMISSIONS_RESULT = 107
    /**
     * Receives the birth date chosen in the picker; it is separate from the mOldUser snapshot.
     */
    var mUser = User()
    private var mBirthDate: ObservableField<String> = ObservableField<String>()

    private val mOnDateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val date = LocalDate(year, month + 1, dayOfMonth)
            mUser.setBirthDate(date)
            mBirthDate.set(DateHelper.formatSimpleDate(date))
            // The field is written before onValidate because onValidate sends this field's text,
            // not mUser.
            binding?.etBirthdate?.setText(DateHelper.formatSimpleDate(date))
            onValidate()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DaggerEditPersonalInfoComponent.builder()
            .applicationComponent(
                IzneoApplication.applicationComponent
            )
            .build()
            .inject(this)

        // Snapshot of the session user when the view is created. displayBirthday reads the birth
        // date from it.
        mOldUser = mEditPersonalInfoViewModel.getUserFromSession()

        binding?.progressBar?.visibility = View.GONE
        // Every edit of the login clears the red text and the error label that
        // onSuccessUpdatingUserLogin shows for a rejected login.
        binding?.etPseudo?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                binding?.etPseudo?.setTextColor(Color.BLACK)
                binding?.textError?.visibility = View.GONE
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                binding?.etPseudo?.setTextColor(Color.BLACK)
                binding?.textError?.visibility = View.GONE
            }

            override fun afterTextChanged(editable: Editable) {
                binding?.etPseudo?.setTextColor(Color.BLACK)
                binding?.textError?.visibility = View.GONE
            }
        })

        // The pseudo step starts a network call; the field stays empty until
        // onSuccessGetUserDetail fills it.
        displayAvatar()
        displayBirthday()
        displayPseudo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = EditPersonalInfoFragmentBinding.inflate(inflater, container, false)
        // Exposes this fragment to the layout's data-binding expressions.
        binding?.fragment = (this)

        // The chooser accepts any image type. onActivityResult does not check the request code, so
        // any OK result carrying an intent is treated as a picked image.
        binding?.btnModifier?.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0)
        }

        permissionsToRequest = findUnAskedPermissions(permissions)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((permissionsToRequest?.size ?: 0) > 0) {
                requestPermissions(
                    arrayOf(permissionsToRequest?.toTypedArray().toString()),
                    ALL_PERMISSIONS_RESULT
                )
            }
        }

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("pic_uri", picUri)
    }

    /**
     * Keeps, in order, the entries of wanted that are not granted yet; an empty input gives an
     * empty list.
     */
    private fun findUnAskedPermissions(wanted: List<String>): List<String> {
        val result = ArrayList<String>()
        for (perm in wanted) {
            if (!hasPermission(perm)) {
                result.add(perm)
            }
        }
        return result
    }

    /**
     * Before API 23 permissions are granted at install time, so the method returns true there.
     * hasRuntimePermissions (API above 22) and the M check test the same range.
     */
    private fun hasPermission(permission: String): Boolean {
        if (hasRuntimePermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return ActivityCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
        return true
    }

    /**
     * Cancel has no listener and only dismisses the dialog.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }


    private fun hasRuntimePermissions(): Boolean {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
    }

    /**
     * Instead of reading grantResults, each requested permission is checked again. If the system
     * advises a rationale for the first rejected one, OK asks again for every rejected permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            ALL_PERMISSIONS_RESULT -> {
                permissionsToRequest?.forEach {
                    if (!hasPermission(it)) {
                        permissionsRejected.add(it)
                    }
                }
                if (permissionsRejected.size > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(permissionsRejected[0])) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                DialogInterface.OnClickListener { _, _ ->
                                    requestPermissions(permissionsRejected.toTypedArray(), ALL_PERMISSIONS_RESULT)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without an intent is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                // Decodes the full image from the returned URI; if the URI cannot be opened, the
                // IOException is caught by the outer handler and nothing is uploaded.
                @Suppress("DEPRECATION") val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                    requireActivity().contentResolver,
                    data.data as Uri?
                )
                try {
                    // The cache file name is fixed, so each pick overwrites the previous file;
                    // createNewFile returns false when the file already exists, and
                    // FileOutputStream truncates it anyway.
                    val imgPathFile = File(requireContext().cacheDir, "12.jpg")
                    imgPathFile.createNewFile()
                    // Convert bitmap to byte array
                    val bos = ByteArrayOutputStream()
                    // Quality 50 on the 0–100 JPEG scale shrinks the upload at some cost in
                    // detail.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
                    val bitmapdata = bos.toByteArray()

                    //write the bytes in file
                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(imgPathFile)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                    try {
                        fos?.write(bitmapdata)
                        fos?.flush()
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    // The preview is set from the local bitmap right away, without waiting for the
                    // upload's outcome.
                    mEditPersonalInfoViewModel.uploadUserImage(imgPathFile)
                    binding?.myAccountAvatar?.setImageBitmap(bitmap)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The picker opens on today, and maxDate blocks future dates. With no context the dialog is
     * null and nothing is shown.
     */
    fun onBirthDateClick() {
        val now = LocalDate()
        val dialog = context?.let {
            DatePickerDialog(
                it,
                R.style.CalendarTheme,
                mOnDateSetListener,
                now.year,
                // DatePickerDialog months are zero-based
                now.monthOfYear - 1,
                now.dayOfMonth
            )
        }
        val datePicker = dialog?.datePicker
        datePicker?.maxDate = Date().time
        dialog?.setTitle("")
        dialog?.show()
    }

    /**
     * Styling is reset first. An unchanged login simply navigates back; a changed one is sent, and
     * leaving waits for onSuccessUpdatingUserLogin.
     */
    fun onBackClicked() {
        binding?.etPseudo?.setTextColor(Color.BLACK)
        binding?.textError?.visibility = View.GONE
        if (oldPseudo == Objects.requireNonNull(binding?.etPseudo?.text).toString()) {
            requireActivity().onBackPressed()
        } else {
            Adjust.trackEvent(AdjustEvent("m399qh"))
            mEditPersonalInfoViewModel.updateUserLogin(
                binding?.etPseudo?.text.toString(),
                { userDetailsResponse -> onSuccessUpdatingUserLogin(userDetailsResponse) },
                { Toast.makeText(context, "Y a-t-il quelque chose qui ne va pas..", Toast.LENGTH_SHORT).show() }
            )
        }

    }

    /**
     * A non-empty message in the response counts as a rejection: the login turns red, the error
     * label shows and the screen stays. With no message the screen closes. The progress bar is
     * hidden in both cases.
     */
    internal fun onSuccessUpdatingUserLogin(userDetailsResponse: UserDetailsResponse) {
        if (!userDetailsResponse.message.isNullOrEmpty()) {
            binding?.etPseudo?.setTextColor(Color.RED)
            binding?.textError?.visibility = View.VISIBLE
        } else {
            activity?.onBackPressed()
        }
        binding?.progressBar?.visibility = View.GONE
    }

    /**
     * Runs only for a connected session and loads the avatar URL for size 500 in French, cropped
     * to a circle.
     */
    private fun displayAvatar() {
        if (mEditPersonalInfoViewModel.getSession().isConnected) {
            context?.let {
                binding?.let { bind ->
                    Glide.with(it)
                        .load(
                            this@EditPersonalInfoFragment.mEditPersonalInfoViewModel.getSession().connectedUser
                                ?.getAvatarUrl(
                                    context,
                                    500,
                                    Language.FRENCH
                                )
                        )
                        .circleCrop()
                        .into(bind.myAccountAvatar)
                }
            }
        }
    }

    /**
     * The date comes from the mOldUser snapshot. TYPE_NULL and a null key listener block typing,
     * so the date changes only through the picker.
     */
    private fun displayBirthday() {
        binding?.etBirthdate?.setText(mOldUser?.getFormattedBirthDate())
        binding?.etBirthdate?.inputType = InputType.TYPE_NULL
        binding?.etBirthdate?.keyListener = null
    }

    private fun displayPseudo() {
        binding?.etPseudo?.setTextColor(Color.BLACK)
        binding?.textError?.visibility = View.GONE

        Adjust.trackEvent(AdjustEvent("m399qh"))
        // Failure only shows a toast and leaves oldPseudo null.
        mEditPersonalInfoViewModel.getUserDetails(
            { userDetailsResponse -> onSuccessGetUserDetail(userDetailsResponse) },
            { Toast.makeText(context, "Y a-t-il quelque chose qui ne va pas..", Toast.LENGTH_SHORT).show() }
        )
    }

    /**
     * Opens the main profile editor as a modal screen with its own title.
     */
    fun onEditProfileClick() {
        ModalActivity.start(
            context,
            EditProfileFragment::class.java,
            R.string.edit_profile_main_title
        )
    }

    private fun onValidate() {
        Adjust.trackEvent(AdjustEvent("m399qh"))
        // The date is sent in the text form produced by DateHelper.formatSimpleDate in the picker
        // listener.
        mEditPersonalInfoViewModel.updateUserBirthday(
            binding?.etBirthdate?.text.toString(),
            { userDetailsResponse -> onSuccessUserBirthday(userDetailsResponse) },
            { Toast.makeText(context, "Y a-t-il quelque chose qui ne va pas..", Toast.LENGTH_SHORT).show() }
        )
    }

    /**
     * Shows a success toast, then replaces the session's connected user with the one built from
     * the server response.
     */
    internal fun onSuccessUserBirthday(userDetailsResponse: UserDetailsResponse) {
        val gContext = context
        Toast.makeText(
            gContext, gContext?.getString(R.string.edit_profile_modification_successful),
            Toast.LENGTH_SHORT
        ).show()
        mEditPersonalInfoViewModel.getSession().setConnectedUser(
            userDetailsResponse.toUser(),
            gContext, false
        )
    }

    internal fun onSuccessGetUserDetail(userDetailsResponse: UserDetailsResponse) {
        // A null login makes setText show an empty field, so oldPseudo becomes "" rather than
        // null.
        binding?.etPseudo?.setText(userDetailsResponse.login)
        // Reading the value back from the field keeps oldPseudo equal to exactly what
        // onBackClicked will compare.
        oldPseudo = Objects.requireNonNull(binding?.etPseudo?.text).toString()
    }

    companion object {

        @JvmStatic
        fun newInstance(): EditPersonalInfoFragment {
            // The arguments bundle is empty; the shown code reads no arguments.
            val args = Bundle()
            val fragment = EditPersonalInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
