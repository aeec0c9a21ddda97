/*
 * Shows a form for reporting a problem with a book album. The album is stored as a serializable
 * argument and read back in onViewCreated. The post button sends the typed text and the chosen
 * spinner item to ReviewDataSource, then closes the popup through the host listener and shows a
 * thank-you toast. The cancel button only closes the popup.
 */
package fr.torrolix.izneo.player.userinterface.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.http.model.BookAlbum;
import fr.torrolix.izneo.player.http.model.ReviewDataSource;

public class PopupReportFragment extends PopUpFragment {

    private static final String ARGUMENT_ALBUM = "ALBUM";

    private BookAlbum mBookAlbum;
    Button annulerButton;
    Button posterButton;
    EditText textReport;
    Spinner textTypeReport;

    /**
     * Used by the framework when it recreates the fragment; the album comes from the arguments.
     */
    public PopupReportFragment() {
    }

    /**
     * Stores the album in the arguments rather than in a field, so it survives recreation, which
     * goes through the empty constructor.
     */
    public PopupReportFragment(BookAlbum mBookAlbum) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGUMENT_ALBUM, mBookAlbum);
        setArguments(arguments);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was built with the empty
        // constructor and never given arguments.
        mBookAlbum = (BookAlbum) requireArguments().getSerializable(ARGUMENT_ALBUM);

        View.inflate(getContext(), R.layout.fragment_izneo_report_popup, mContent);

        setupViews(view);
        setupListeners();
    }

    private void setupViews(View view) {
        annulerButton = view.findViewById(R.id.button_review_report_annuler);
        posterButton = view.findViewById(R.id.button_review_report_poster);
        textReport = view.findViewById(R.id.edit_report_text);
        textTypeReport = view.findViewById(R.id.spinner);
    }

    private void setupListeners() {
        annulerButton.setOnClickListener(view -> {
            getListener().onPopUpClose(this);
        });

        posterButton.setOnClickListener(view -> {
            String selectedText = textReport.getText().toString();
            // The spinner entry is sent as its toString text, not as its position.
            String selectedItem = textTypeReport.getSelectedItem().toString();
            ReviewDataSource.INSTANCE.addReport(mBookAlbum.getId(), selectedText, selectedItem);
            getListener().onPopUpClose(this);
            Toast.makeText(requireContext(),
                    "Merci de nous aider à améliorer notre application !",
                    Toast.LENGTH_SHORT)
                    .show();
        });
    }

    /**
     * Uses the same lookup as the base class: the parent fragment first, then the activity.
     */
    @Override
    protected PopUpListener getListener() {
        if (getParentFragment() instanceof PopUpListener) {
            return (PopUpListener) getParentFragment();
        }

        return (PopUpListener) getActivity();
    }
}
