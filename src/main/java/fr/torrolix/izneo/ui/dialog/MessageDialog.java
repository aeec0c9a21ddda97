/*
 * newInstance stores the message in the fragment arguments, and onCreateDialog reads it back to
 * build an AlertDialog. The arguments survive the fragment being recreated, but the listener field
 * does not. After recreation, OK only closes the dialog until setListener is called again.
 */
package fr.torrolix.izneo.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import fr.torrolix.izneo.R;

/**
 * Dialog that shows one message and an OK button. The listener, when set, is called when OK is
 * pressed.
 */
public class MessageDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "ARG_MESSAGE";

    public interface MessageDialogListener {
        void onMessageDialogClosed();
    }

    /**
     * Not saved with the fragment; it must be set again on a recreated instance.
     */
    private MessageDialogListener mListener;

    public static MessageDialog newInstance(String message) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(MessageDialogListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without arguments the dialog shows no message rather than failing.
        String message = getArguments() != null ? getArguments().getString(ARG_MESSAGE) : null;
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.common_ok, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onMessageDialogClosed();
                    }
                })
                .create();
    }
}
