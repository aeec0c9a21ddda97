/*
 * Specialises ImageDialogFragment with a webtoon image, subtitle, description and OK label.
 * titleText is not set here, so it keeps the value it was constructed with in the base class.
 */
package fr.torrolix.izneo.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.torrolix.izneo.R;

public class WebtoonDialogFragment extends ImageDialogFragment {

    public static WebtoonDialogFragment newInstance() {
        return new WebtoonDialogFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base binding observes these fields, so setting them after view creation updates the
        // shown dialog.
        super.onViewCreated(view, savedInstanceState);
        imageResId.set(R.drawable.webtoon_photo);
        subTitleText.set(getString(R.string.webtoon_popup_title));
        descriptionText.set(getString(R.string.webtoon_popup_description));
        confirmText.set(getString(R.string.common_ok));
    }
}
