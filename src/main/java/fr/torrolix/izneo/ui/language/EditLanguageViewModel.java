package fr.torrolix.izneo.ui.language;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import fr.torrolix.izneo.databinding.FragmentEditLanguageBinding;

/**
 * Holds the context and binding it is built with and has no behaviour of its own.
 */
public class EditLanguageViewModel extends ViewModel {
    private Context mContext;
    private FragmentEditLanguageBinding mBinding;
    public EditLanguageViewModel(Context context, FragmentEditLanguageBinding binding){
        mContext = context;
        mBinding = binding;
    }
}
