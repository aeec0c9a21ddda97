/*
 * Shows a language picker with six radio options and a confirm button. onCreateView inflates the
 * binding, attaches a new EditLanguageViewModel and disables confirm, then calls
 * setCheckboxListeners. That method pre-checks the option matching the default locale's language
 * and installs click listeners. Each listener leaves exactly one option checked and enables
 * confirm. getCurrentLocale is a separate static helper that reads the locale from a context's
 * resources.
 */
package fr.torrolix.izneo.ui.language;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import fr.torrolix.izneo.databinding.FragmentEditLanguageBinding;

import java.util.Locale;

public class EditLanguageFragment extends Fragment {

    private EditLanguageViewModel mViewModel;

    public static EditLanguageFragment newInstance() {
        Bundle args =  new Bundle();
        EditLanguageFragment fragment = new EditLanguageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentEditLanguageBinding binding = FragmentEditLanguageBinding.inflate(inflater,
                container, false);
        // The view model is built directly from the context and binding rather than obtained from
        // a ViewModelProvider, so a new one is made every time the view is created.
        mViewModel = new EditLanguageViewModel(getContext(), binding);
        binding.setViewModel(mViewModel);
        // Confirm starts disabled and only the click listeners below turn it on.
        binding.buttonValider.setEnabled(false);
        setCheckboxListeners(binding);
        return binding.getRoot();
    }
    private void setCheckboxListeners(FragmentEditLanguageBinding binding) {

        // This is read once when the view is created, and the France listener compares against
        // this captured value rather than the locale at tap time.
        String language = Locale.getDefault().getLanguage();
        switch (language){
            case "fr":
                binding.rbFrance.setChecked(true);
                break;
            case "en":
                binding.rbBritish.setChecked(true);
                break;
            case "de":
                binding.rbGerman.setChecked(true);
                break;
            case "nl":
                binding.rbNetherlands.setChecked(true);
                break;
            case "it":
                binding.rbItaly.setChecked(true);
                break;
            case "es":
                binding.rbSpain.setChecked(true);
                break;
            // Any language outside the six, such as "pt", falls back to France being checked.
            default:
                binding.rbFrance.setChecked(true);
                break;
        }
        binding.rbFrance.setOnClickListener(view -> {
            // When the default language is French and no other option is checked, tapping France
            // changes nothing and leaves the confirm button as it was.
            if (language.equals("fr") && !binding.rbBritish.isChecked() && !binding.rbGerman.isChecked()
                    && !binding.rbNetherlands.isChecked() && !binding.rbItaly.isChecked()
                    && !binding.rbSpain.isChecked()) {
                return;
            }
            // Every listener sets all six states explicitly, so exactly one option is checked
            // after a tap whatever was checked before.
            binding.rbFrance.setChecked(true);
            binding.rbBritish.setChecked(false);
            binding.rbGerman.setChecked(false);
            binding.rbNetherlands.setChecked(false);
            binding.rbItaly.setChecked(false);
            binding.rbSpain.setChecked(false);

            binding.buttonValider.setEnabled(true);
        });
        // Unlike France, this listener and the remaining ones have no guard, so tapping the option
        // already checked on entry still enables confirm; for example, tapping German when the
        // default is "de".
        binding.rbBritish.setOnClickListener(view -> {
            binding.rbFrance.setChecked(false);
            binding.rbBritish.setChecked(true);
            binding.rbGerman.setChecked(false);
            binding.rbNetherlands.setChecked(false);
            binding.rbItaly.setChecked(false);
            binding.rbSpain.setChecked(false);

            binding.buttonValider.setEnabled(true);
        });
        binding.rbGerman.setOnClickListener(view -> {
            binding.rbFrance.setChecked(false);
            binding.rbBritish.setChecked(false);
            binding.rbGerman.setChecked(true);
            binding.rbNetherlands.setChecked(false);
            binding.rbItaly.setChecked(false);
            binding.rbSpain.setChecked(false);

            binding.buttonValider.setEnabled(true);
        });
        binding.rbNetherlands.setOnClickListener(view -> {
            binding.rbFrance.setChecked(false);
            binding.rbBritish.setChecked(false);
            binding.rbGerman.setChecked(false);
            binding.rbNetherlands.setChecked(true);
            binding.rbItaly.setChecked(false);
            binding.rbSpain.setChecked(false);

            binding.buttonValider.setEnabled(true);
        });
        binding.rbItaly.setOnClickListener(view -> {
            binding.rbFrance.setChecked(false);
            binding.rbBritish.setChecked(false);
            binding.rbGerman.setChecked(false);
            binding.rbNetherlands.setChecked(false);
            binding.rbItaly.setChecked(true);
            binding.rbSpain.setChecked(false);

            binding.buttonValider.setEnabled(true);
        });
        binding.rbSpain.setOnClickListener(view -> {
            binding.rbFrance.setChecked(false);
            binding.rbBritish.setChecked(false);
            binding.rbGerman.setChecked(false);
            binding.rbNetherlands.setChecked(false);
            binding.rbItaly.setChecked(false);
            binding.rbSpain.setChecked(true);

            binding.buttonValider.setEnabled(true);
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This only delegates to the superclass, and no state is restored here.
        super.onActivityCreated(savedInstanceState);
    }
    /**
     * From API 24 (N) the configuration holds a locale list whose first entry is the primary
     * locale; older versions expose only the single locale field read in the else branch.
     */
    public static Locale getCurrentLocale(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return context.getResources().getConfiguration().getLocales().get(0);
        } else{
            return context.getResources().getConfiguration().locale;
        }
    }

}
