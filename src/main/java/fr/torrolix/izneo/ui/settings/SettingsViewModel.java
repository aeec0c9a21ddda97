/*
 * Handles settings actions by opening the modal activity with the language or email editing
 * fragment and a title string resource, using the context passed in at construction. The binding
 * is held only until onDestroy clears it.
 */
package fr.torrolix.izneo.ui.settings;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.databinding.FragmentSettingsBinding;
import fr.torrolix.izneo.ui.ModalActivity;
import fr.torrolix.izneo.ui.edit_profile.edit_email.EditEmailProfileFragment;
import fr.torrolix.izneo.ui.language.EditLanguageFragment;

public class SettingsViewModel extends ViewModel {
    /**
     * Kept for the view model's whole life, because both click handlers need it to start the modal
     * activity.
     */
    private final Context mContext;
    private FragmentSettingsBinding mBinding;

    public SettingsViewModel(Context mContext, FragmentSettingsBinding binding) {
        this.mContext = mContext;
        this.mBinding = binding;
    }

    public void onLanguageChangeClicked() {
        ModalActivity.start(mContext, EditLanguageFragment.class, R.string.langue);
    }

    public void onEmailChangeClicked() {
        ModalActivity.start(mContext, EditEmailProfileFragment.class, R.string.comm_email);
    }

    public void onDestroy() {
        mBinding = null;
    }

}
