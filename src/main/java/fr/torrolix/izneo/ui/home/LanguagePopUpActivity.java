/*
 * Shows a screen with five language buttons, keeps the pending choice in a field and saves it when
 * the user validates. onCreate must inject first, then inflate the binding, then wire the views,
 * because setupViews uses mBinding and onValidateClicked uses eventsManager. The layout binds this
 * activity as its view model, which is how onCloseClicked and onValidateClicked are reached.
 * Components are rebuilt and a LanguageChanged event is posted only when the choice differs from
 * the stored language.
 */
package fr.torrolix.izneo.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.databinding.ActivityLanguagePopupBinding;
import fr.torrolix.izneo.helper.PreferencesHelper;
import fr.torrolix.izneo.manager.events.Events;
import fr.torrolix.izneo.manager.events.EventsManager;
import fr.torrolix.izneo.model.Language;
import fr.torrolix.izneo.root.IzneoApplication;
import fr.torrolix.izneo.ui.BaseActivity;
import fr.torrolix.izneo.ui.dagger.DaggerActivityComponent;

import javax.inject.Inject;

public class LanguagePopUpActivity extends BaseActivity {

    @Inject EventsManager eventsManager;

    /**
     * Pending selection: it starts from the stored preference and is written back only in
     * onValidateClicked.
     */
    private Language language;
    private ActivityLanguagePopupBinding mBinding;

    public static void start(Activity starter) {
        starter.startActivity(new Intent(starter, LanguagePopUpActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        injectDependencies();
        setupLayout();
        setupViews();
    }

    private void injectDependencies() {
        DaggerActivityComponent.builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build()
                .inject(this);
    }

    private void setupLayout() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_language_popup);
        mBinding.setViewModel(this);
    }

    private void setupViews() {
        language = PreferencesHelper.retrieveLanguage(this);

        setCheckedStates();

        // Each listener acts only when its button becomes checked. The call to setCheckedStates
        // then unchecks the other buttons, whose listeners receive isChecked false and do nothing.
        mBinding.languageFrench.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                language = Language.FRENCH;
                setCheckedStates();
            }
        });
        mBinding.languageEnglish.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                language = Language.ENGLISH;
                setCheckedStates();
            }
        });
        mBinding.languageGerman.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                language = Language.GERMAN;
                setCheckedStates();
            }
        });
        mBinding.languageDutch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                language = Language.DUTCH;
                setCheckedStates();
            }
        });
        mBinding.languageItalian.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                language = Language.ITALIAN;
                setCheckedStates();
            }
        });
    }

    /**
     * Exactly one button ends up checked when language is one of the five values; for any other
     * value, all five are cleared.
     */
    private void setCheckedStates() {
        mBinding.languageFrench.setChecked(language == Language.FRENCH);
        mBinding.languageEnglish.setChecked(language == Language.ENGLISH);
        mBinding.languageGerman.setChecked(language == Language.GERMAN);
        mBinding.languageDutch.setChecked(language == Language.DUTCH);
        mBinding.languageItalian.setChecked(language == Language.ITALIAN);
    }

    public void onCloseClicked() {
        finish();
    }

    public void onValidateClicked() {
        // This check must run before saveLanguage below, while preferences still hold the old
        // value; after saving, the two would always be equal.
        if (language != PreferencesHelper.retrieveLanguage(this)) {
            IzneoApplication.reInitComponents();
            eventsManager.post(new Events.LanguageChanged());
        }
        PreferencesHelper.saveLanguage(this, language);
        finish();
    }
}
