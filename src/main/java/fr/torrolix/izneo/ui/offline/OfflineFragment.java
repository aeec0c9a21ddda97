package fr.torrolix.izneo.ui.offline;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.databinding.OfflineFragmentBinding;
import fr.torrolix.izneo.ui.main.MainActivity;

import java.io.IOException;

public class OfflineFragment extends Fragment {

    public static final String TAG = "OfflineFragment";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fails early if the host cannot receive offline callbacks, because getInterface casts the
        // activity without checking.
        if (!(getActivity() instanceof OfflineListener)) {
            throw new IllegalStateException("Host Activity must implement " + OfflineListener.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        OfflineFragmentBinding binding = OfflineFragmentBinding.inflate(inflater, container, false);
        final OfflineViewModel viewModel = new OfflineViewModel();
        viewModel.init(this, binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks the app offline each time this screen resumes. Nothing in this class clears the
        // flag.
        IzneoApplication.IS_OFFLINE = true;
    }

    /**
     * Valid only while attached. The cast relies on the check in onActivityCreated.
     */
    public OfflineListener getInterface() {
        return (OfflineListener) getActivity();
    }

    public interface OfflineListener {
        void onRefreshFromOffline();
        void onEnteredToOffline();
    }

    public static OfflineFragment newInstance() {
        // The bundle is empty; this screen takes no parameters.
        Bundle arguments = new Bundle();
        OfflineFragment fragment = new OfflineFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     *  Verify if throwable is an offline error and forward to offline screen ({@link fr.torrolix.izneo.ui.main.MainActivity})
     * @param activity host activity
     * @param t throwable to check
     * @return true if throwable is an offline error
     */
    public static boolean handleOfflineError(Activity activity, Throwable t) {
        // Navigation happens only for offline errors. Any other throwable is left to the caller.
        if (isOfflineError(t)) {
            MainActivity.startEnteredToOffline(activity);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tell if {@link Throwable} is offline error
     * @param t throwable
     * @return true if Throwable t can be treat as offline error
     */
    public static boolean isOfflineError(Throwable t) {
        // Every IOException counts as offline, subclasses included.
        return t instanceof IOException;
    }
}
