/*
 * Runs the profile editing screen. onCreate injects dependencies, reads the session user into
 * mOldUser and derives the country spinner position from it. onCreateView inflates the data
 * binding, hands this fragment to the layout so its expressions can call the click handlers, and
 * shows the stored email. A date chosen in the birth date picker updates mUser and the observable
 * string the layout reads. Changing the email or password and deleting the account each open in
 * ModalActivity.
 */
package fr.torrolix.izneo.ui.edit_profile

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import com.urbanairship.UAirship
import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.helper.CountryOfResidencyUtils
import fr.torrolix.izneo.data.helper.DateHelper
import fr.torrolix.izneo.databinding.EditProfileFragmentBinding
import fr.torrolix.izneo.di.edit_profile.DaggerEditProfileComponent
import fr.torrolix.izneo.ui.ModalActivity
import fr.torrolix.izneo.ui.edit_profile.delete_user.DeleteUserFragment
import fr.torrolix.izneo.ui.edit_profile.edit_email.EditEmailProfileFragment
import fr.torrolix.izneo.ui.edit_profile.edit_password.EditPasswordProfileFragment
import java.util.Date
import javax.inject.Inject
import org.joda.time.LocalDate

class EditProfileFragment : Fragment() {

    @Inject
    lateinit var viewModel: EditProfileViewModel

    @Inject
    lateinit var mCountryOfResidencyUtils: CountryOfResidencyUtils

    /**
     * Starts as an empty User, not a copy of the session user, so it holds only what is edited
     * here, such as the birth date; the session values stay in mOldUser.
     */
    var mUser: User = User()

    /**
     * Formatted birth date the layout observes; only mOnDateSetListener sets it.
     */
    var mBirthDate: ObservableField<String> = ObservableField()

    var isLoading: ObservableBoolean = ObservableBoolean(false)

    /**
     * Position in the country list that CountryOfResidencyUtils.getIndex returns for the session
     * user's country code.
     */
    private var mSelectedSpinnerPosition: Int = 0

    /**
     * Starts true and is only ever cleared, by checkNonEmpty and checkNotNull, so one failed field
     * keeps it false.
     */
    private var mValidation = true
    private var mOldUser: User? = null
    private var binding: EditProfileFragmentBinding? = null

    // The picker reports a 0-based month, Joda expects 1-based
    private val mOnDateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        val date = LocalDate(year, monthOfYear + 1, dayOfMonth)
        mUser.birthDate = date
        mBirthDate.set(DateHelper.formatSimpleDate(date))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything touches viewModel or mCountryOfResidencyUtils, otherwise
        // reading those lateinit fields throws UninitializedPropertyAccessException.
        DaggerEditProfileComponent.builder().applicationComponent(IzneoApplication.applicationComponent).build().inject(this)

        mOldUser = viewModel.getUserFromSession()
        // With no session user, getIndex receives a null country code.
        mSelectedSpinnerPosition = mCountryOfResidencyUtils.getIndex(mOldUser?.countryCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = EditProfileFragmentBinding.inflate(inflater, container, false)
        // Lets layout expressions call onBirthDateClick and the other handlers, and read
        // mBirthDate.
        binding.fragment = this
        this.binding = binding
        // With no session user, the email view keeps whatever the layout gives it.
        mOldUser?.let { setHints(it) }
        return binding.root
    }

    fun onBirthDateClick() {
        val nowDate = LocalDate()
        val datePickerDialog: DatePickerDialog? = context?.let {
            // Opens on today; Joda months are 1-based and the picker's are 0-based, so March (3)
            // is passed as 2.
            DatePickerDialog(it, R.style.CalendarTheme, mOnDateSetListener, nowDate.year, nowDate.monthOfYear - 1, nowDate.dayOfMonth)
        }
        // Capping at the current time stops future birth dates; with no context the dialog is null
        // and nothing is shown.
        datePickerDialog?.datePicker?.maxDate = Date().time
        datePickerDialog?.setTitle("")
        datePickerDialog?.show()
    }

    private fun updateUserDeviceInfo(user: User) {
        // Sends the user's id, login and subscription tag to the Airship channel as attributes.
        UAirship.shared().channel
                .editAttributes()
                .setAttribute("ACC_UserID", user.id)
                .setAttribute("ACC_Nickname", user.login)
                .setAttribute("ACC_Usertype", user.subscriptionTag)
                .apply()
    }

    /**
     * Both null and "" fail: the field gets the empty-field message with a report icon, and
     * mValidation is cleared.
     */
    private fun checkNonEmpty(field: String?, textView: EditText) {
        if (field.isNullOrEmpty()) {
            val errorMessage = context?.getString(R.string.register_error_empty_field)
            textView.setError(errorMessage, context?.let { ContextCompat.getDrawable(it, R.drawable.ic_report) })
            mValidation = false
        }
    }

    /**
     * Same check for non-text values, where only null counts as empty.
     */
    private fun checkNotNull(value: Any?, textView: TextView) {
        if (value == null) {
            val errorMessage = context?.getString(R.string.register_error_empty_field)
            textView.setError(errorMessage, context?.let { ContextCompat.getDrawable(it, R.drawable.ic_report) })
            mValidation = false
        }
    }

    fun setHints(user: User) {
        binding?.tvUserEmail?.text = user.email
    }

    fun onModifyEmailClick() {
        ModalActivity.start(activity, EditEmailProfileFragment::class.java, R.string.edit_email_profile_title)
    }

    fun onModifyPassClick() {
        ModalActivity.start(activity, EditPasswordProfileFragment::class.java, R.string.edit_password_profile_title)
    }

    fun onDeleteUserClick() {
        ModalActivity.start(activity, DeleteUserFragment::class.java, R.string.delete_message)
    }

    fun onBackClick() {
        requireActivity().onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive through this fragment.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance() = EditProfileFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
