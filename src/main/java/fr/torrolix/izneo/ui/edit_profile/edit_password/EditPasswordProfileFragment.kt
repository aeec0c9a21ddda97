/*
 * Lets a signed-in user change their password: three input fields control whether the change
 * button is enabled, and a validation pass on submit decides whether a request is sent. onValidate
 * resets the shared mValidation flag and lets validateFields and its check helpers clear it. If it
 * is still set, MD5 hashes of the old and confirmation passwords go to the injected view model.
 * Its callbacks lead either to onSuccessUpdatingUser or to a failure toast, and isLoading tracks
 * the request throughout. Dagger injection in onCreate must run before any submit, since the view
 * model is a lateinit field.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_password

import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.helper.EncryptionHelper
import fr.torrolix.izneo.data.helper.StringHelper
import fr.torrolix.izneo.data.response.UserDetailsResponse
import fr.torrolix.izneo.databinding.EditPasswordProfileFragmentBinding
import fr.torrolix.izneo.di.edit_profile.edit_password.DaggerEditPasswordProfileComponent
import fr.torrolix.izneo.domain.helper.RegexHelper
import fr.torrolix.izneo.ui.ModalActivity
import fr.torrolix.izneo.ui.edit_profile.EditProfileFragment
import java.util.Objects
import javax.inject.Inject

class EditPasswordProfileFragment : Fragment() {
    private var binding: EditPasswordProfileFragmentBinding? = null
    private var mOldPassword: String? = null
    private var mNewPassword: String? = null
    private var mNewPasswordConfirmation: String? = null
    var mUser = User()

    /**
     * Set to true while the update request runs and back to false on a thrown error or a non-zero
     * error code. On success it stays true while the screen is replaced.
     */
    var isLoading = ObservableBoolean(false)

    @Inject
    lateinit var mEditPasswordProfileViewModel: EditPasswordProfileViewModel
    /**
     * Shared result of one validation pass: the check helpers only ever set it to false, never
     * back to true.
     */
    private var mValidation = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerEditPasswordProfileComponent.builder()
            .applicationComponent(IzneoApplication.applicationComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EditPasswordProfileFragmentBinding.inflate(inflater, container, false)
        // Exposes this fragment to the layout binding, so layout expressions can refer to its
        // public members.
        binding?.fragment = this
        binding?.buttonBack?.setOnClickListener { requireActivity().onBackPressed() }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Each of the three watchers re-runs the same full check after every edit. The button
            // therefore reflects all fields together, not only the one being typed in.
            etOldPass.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    val isNotEmptyFields = checkIsNotEmptyFields()
                    togglePassChangeBtn(isNotEmptyFields)
                }
            })
            etNewPass.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    var isNotEmptyFields = checkIsNotEmptyFields()
                    togglePassChangeBtn(isNotEmptyFields)
                }
            })
            etConfirmNewPass.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    var isNotEmptyFields = checkIsNotEmptyFields()
                    togglePassChangeBtn(isNotEmptyFields)
                }
            })
        }
    }

    fun onValidate() {
        Adjust.trackEvent(AdjustEvent("m399qh"))
        // Reset first because a false left over from an earlier failed attempt would otherwise
        // block every later submit.
        mValidation = true
        // Validate fields
        validateFields()
        if (mValidation) {
            isLoading.set(true)
            // The confirmation field is sent as the new password; the button is only enabled while
            // it equals the new-password field. Both values are MD5-hashed before they are passed
            // on.
            mEditPasswordProfileViewModel.updateUser(EncryptionHelper.getMD5(Objects.requireNonNull(binding?.etOldPass?.text).toString()),
                EncryptionHelper.getMD5(Objects.requireNonNull(binding?.etConfirmNewPass?.text).toString()),
                { onSuccessUpdatingUser(it) }) {
                // Failure callback for a thrown error: loading is cleared, and the toast is shown
                // only if the fragment still has a context.
                isLoading.set(false)
                context?.let { Toast.makeText(it, it.getString(R.string.register_unsuccessful), Toast.LENGTH_SHORT).show() }
            }
        }
    }

     fun onSuccessUpdatingUser(response: UserDetailsResponse) {
        val inflater = layoutInflater
        val layout = inflater.inflate(R.layout.language_toast, null)
        // An error code of 0 counts as success. Any other code means the change was refused, and
        // the user is told the password is incorrect.
        if (response.error_code == 0) {
            val toast = Toast(context)
            toast.setMargin(0f, 0.1f)
            toast.setGravity(Gravity.TOP, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
            // The returned details replace the stored connected user before the screen is rebuilt.
            mEditPasswordProfileViewModel.getSession().setConnectedUser(response.toUser(), context, false)
            if (activity != null && activity!!.supportFragmentManager != null) {
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the whole back
                // stack; the edit-profile screen is then opened again as a modal.
                activity!!.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            ModalActivity.start(context, EditProfileFragment::class.java, R.string.edit_profile_main_title)
        } else {
            isLoading.set(false)
            Toast.makeText(context, "Mot de passe incorrect!", Toast.LENGTH_SHORT).show()
        }
    }


    private fun validateFields() {
        mOldPassword = binding?.etOldPass?.text?.toString()
        mNewPassword = binding?.etNewPass?.text?.toString()
        mNewPasswordConfirmation = binding?.etConfirmNewPass?.text?.toString()
        // Checks run only when at least one field has text. With all three empty, none runs and
        // mValidation keeps the true set in onValidate.
        if (StringHelper.isNotEmpty(mOldPassword) || StringHelper.isNotEmpty(mNewPassword) || StringHelper.isNotEmpty(
                mNewPasswordConfirmation
            )
        ) {
            // Every empty field gets its own error message and icon, so all empty fields are
            // flagged in a single pass.
            binding?.etOldPass?.let { checkNonEmpty(mOldPassword, it) }
            binding?.etNewPass?.let { checkNonEmpty(mNewPassword, it) }
            binding?.etConfirmNewPass?.let { checkNonEmpty(mNewPasswordConfirmation, it) }
            // Only the new password's structure is checked; a failure shows a toast and clears
            // mValidation without marking a field.
            checkPassword(mNewPassword, R.string.register_error_password_structure)
        }
    }

    private fun checkPassword(password: String?, @StringRes messageRes: Int) {
        // Check the structure of the password
        if (!RegexHelper.isValidPassword(password)) {
            Toast.makeText(context, context?.getString(messageRes), Toast.LENGTH_SHORT).show()
            mValidation = false
        }
    }

    private fun checkNonEmpty(textChecker: String?, textView: EditText) {
        if (textChecker == null || textChecker.isEmpty()) {
            textView.setError(
                context?.getString(R.string.register_error_empty_field),
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_report) }
            )
            mValidation = false
        }
    }

    private fun togglePassChangeBtn(onOff: Boolean) {
        binding?.btnPassChange?.isEnabled = onOff
    }

    /**
     * True only when all three fields have text and the new and confirmation texts match exactly.
     * For example, "abc12"/"abc12" gives true, "abc12"/"abc13" gives false, and an empty old
     * password gives false.
     */
    private fun checkIsNotEmptyFields(): Boolean {
        return StringHelper.isNotEmpty(binding?.etOldPass?.text.toString()) &&
                StringHelper.isNotEmpty(Objects.requireNonNull(binding?.etNewPass?.text).toString()) and
                StringHelper.isNotEmpty(Objects.requireNonNull(binding?.etConfirmNewPass?.text).toString()) &&
                (binding?.etNewPass?.text.toString() == binding?.etConfirmNewPass?.text.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment
         *
         * @return A new instance of fragment EditPasswordProfileFragment.
         */
        @JvmStatic
        fun newInstance(): EditPasswordProfileFragment {
            // The bundle stays empty because the fragment reads no arguments.
            val bundle = Bundle()
            val fragment = EditPasswordProfileFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
