/*
 * Specialises ImageDialogFragment with a fixed image, title, subtitle, description and OK label,
 * written into the inherited observable fields once the view exists.
 */
package fr.torrolix.izneo.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.torrolix.izneo.R;

public class EasyComicDialogFragment extends ImageDialogFragment {

    public static EasyComicDialogFragment newInstance() {
        return new EasyComicDialogFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The binding created in the base onCreateView already observes these fields, so setting
        // them here updates the displayed dialog.
        super.onViewCreated(view, savedInstanceState);
        imageResId.set(R.drawable.eazycomics_photo);
        titleText.set(getString(R.string.easycomics));
        subTitleText.set(getString(R.string.easy_comics_info_title));
        descriptionText.set(getString(R.string.easy_comics_info_paragraph));
        confirmText.set(getString(R.string.common_ok));
    }
}
