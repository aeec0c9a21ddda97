/*
 * Shows the about screen: each time its view is created it logs the page through CrashHelper,
 * inflates the data-bound layout, binds a fresh AboutAppViewModel to it and routes the back button
 * to the host activity's own back handling.
 */
package fr.torrolix.izneo.ui.about_app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import fr.torrolix.izneo.data.helper.CrashHelper;
import fr.torrolix.izneo.databinding.AboutFragmentBinding;

public class AboutAppFragment extends Fragment {

    AboutAppViewModel mAboutAppViewModel;

    /**
     * This public static no-argument factory has the form that ModalActivity invokes by
     * reflection; the arguments bundle is empty.
     */
    public static AboutAppFragment newInstance() {
        Bundle args = new Bundle();

        AboutAppFragment fragment = new AboutAppFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.ABOUT);

        AboutFragmentBinding binding = AboutFragmentBinding.inflate(inflater, container, false);
        mAboutAppViewModel = new AboutAppViewModel(this);
        binding.setViewModel(mAboutAppViewModel);
        binding.buttonBack.setOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }
}
