/*
 * Implements a reusable full-width dialog whose layout is bound, through data binding, to this
 * fragment's public observable fields. Subclasses fill those fields after the view is created. A
 * caller opens it with the three-argument show, which stores a listener. confirm reports onConfirm
 * and clears the listener before dismissing. Every other dismissal reaches onDismiss with the
 * listener still set and reports onCancel.
 */
package fr.torrolix.izneo.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import fr.torrolix.izneo.data.binding.ObservableString;
import fr.torrolix.izneo.databinding.ImageDialogFragmentBinding;

import java.util.Objects;

public class ImageDialogFragment extends DialogFragment {

    public static final String TAG = "EasyComicDialogFragment";
    /**
     * Starts at -1 until a subclass supplies a drawable resource.
     */
    public final ObservableInt imageResId = new ObservableInt(-1);
    public final ObservableString titleText = new ObservableString("");
    public final ObservableString subTitleText = new ObservableString("");
    public final ObservableString descriptionText = new ObservableString("");
    public final ObservableString confirmText = new ObservableString("");
    private DialogListener mListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // A window feature must be requested before content is added, which DialogFragment
            // does after onCreateDialog returns.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // The transparent window background lets the bound layout's own background and shape
            // show through.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageDialogFragmentBinding binding = ImageDialogFragmentBinding.inflate(inflater, container, false);
        // The layout reads the observable fields from this fragment instance, so later set calls
        // refresh the views.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, once the dialog window exists. It makes the window span the
        // screen width and fit its content height.
        WindowManager.LayoutParams params = Objects.requireNonNull(getDialog()).getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void show(FragmentManager manager, String tag, DialogListener listener) {
        // show only commits an asynchronous transaction, so the listener is stored before the
        // dialog can be dismissed.
        super.show(manager, tag);
        mListener = listener;
    }

    /**
     * The listener is cleared after onConfirm, so the following onDismiss does not report onCancel.
     */
    public void confirm() {
        if (mListener != null) {
            mListener.onConfirm();
            mListener = null;
        }
        dismiss();
    }

    public void cancel() {
        dismiss();
    }

    /**
     * Runs on every dismissal, whether by confirm, cancel, back or an outside touch, so onCancel
     * fires in each case except confirm, which clears the listener first.
     */
    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }
}
