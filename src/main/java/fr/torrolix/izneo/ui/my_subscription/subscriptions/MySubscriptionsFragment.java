package fr.torrolix.izneo.ui.my_subscription.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import fr.torrolix.izneo.databinding.MySubscriptionsFragmentBinding;

/**
 * Lists the connected user's subscriptions, grouped by type, with their count.
 */
public class MySubscriptionsFragment extends Fragment {

    /**
     * ModalActivity creates fragments through a public static no-argument newInstance, found by
     * reflection.
     */
    public static MySubscriptionsFragment newInstance() {
        Bundle args = new Bundle();

        MySubscriptionsFragment fragment = new MySubscriptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MySubscriptionsFragmentBinding binding = MySubscriptionsFragmentBinding.inflate(inflater, container, false);
        // The view model reads the session and fills the list as soon as it is built.
        binding.setViewModel(new MySubscriptionsViewModel(this));
        return binding.getRoot();
    }
}
