/*
 * Shows the settings screen: onCreateView inflates the binding, creates a SettingsViewModel
 * holding the context and binding, and wires the memory management and back buttons. The view
 * model is released in onDestroy, which clears its binding reference. The mSession field is filled
 * from outside, through the settings component's inject call.
 */
package fr.torrolix.izneo.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.databinding.FragmentSettingsBinding;
import fr.torrolix.izneo.ui.memory_management.MemoryManagementActivity;

import javax.inject.Inject;

public class SettingsFragment extends Fragment {
    @Inject
    Session mSession;

    private SettingsViewModel viewModel;

    /**
     * Attaches an empty argument bundle, so no values are passed to the fragment.
     */
    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(inflater, container, false);

        // A new view model is built each time the view is inflated and handed to the layout
        // binding.
        viewModel = new SettingsViewModel(getContext(), binding);
        binding.setViewModel(viewModel);

        binding.constMemoryManager.setOnClickListener(v -> {
            toActivity(new Intent(requireActivity(), MemoryManagementActivity.class));
        });

        binding.buttonBack.setOnClickListener(v -> {
            // The back button delegates to the host activity's back handling instead of popping
            // anything itself.
            requireActivity().onBackPressed();
        });

        return binding.getRoot();
    }

    public void toActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel is assigned only in onCreateView, so this call expects the view to have been
        // created at least once.
        viewModel.onDestroy();
    }
}
