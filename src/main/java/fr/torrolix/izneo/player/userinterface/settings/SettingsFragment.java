package fr.torrolix.izneo.player.userinterface.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.manager.preferences.PreferencesManager;
import fr.torrolix.izneo.player.userinterface.popup.PopUpFragment;
import fr.torrolix.izneo.player.util.Font;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Fragment which displays different app's settings:
 * <ul>
 * <li>block zoom</li>
 * <li>background color</li>
 * <li>direction of the lists</li>
 * <li>effect when changing page</li>
 * <li>page turning duration</li>
 * </ul>
 *
 */
public class SettingsFragment extends PopUpFragment {

    /**
     * Argument indicating if EasyComics is available.
     */
    private static final String ARGUMENT_EASYCOMICS_AVAILABLE = "EASYCOMICS_AVAILABLE";

    /**
     * Minimal value, in milli-seconds, for the transition duration.
     */
    private static final int DURATION_TRANSITION_MIN_IN_MILLIS = 500;

    /**
     * Max value, in milli-seconds, for the transition duration.
     */
    private static final int DURATION_TRANSITION_MAX_IN_MILLIS = 2000;

    /**
     * Whether EasyComics is available.
     */
    private boolean mIsEasyComicsAvailable;

    /**
     * Class in charge of handling user's preferences.
     */
    private PreferencesManager mPreferencesManager;

    /**
     * The original scroll direction.
     */
    private ScrollDirection mOriginalScrollDirection;

    /**
     * The scroll direction.
     */
    private ScrollDirection mScrollDirection;

    /**
     * The page transition effect.
     */
    private PageTransition mPageTransition;

    /**
     * The page turning duration in milliseconds.
     */
    private int mTransitionDuration;

    /**
     * View representing the block zoom setting.
     */
    private View mBlockZoomContainer;

    /**
     * Title in front of the block zoom checkbox.
     */
    private TextView mBlockZoomTitle;

    /**
     * The block zoom checkbox.
     */
    private CheckBox mBlockZoom;

    /**
     * Title before the colors list.
     */
    private TextView mBackgroundColorTitle;

    /**
     * The grey color.
     */
    private View mBackgroundColorGrey;

    /**
     * Indicates the grey is selected.
     */
    private View mBackgroundColorGreySelected;

    /**
     * The black color.
     */
    private View mBackgroundColorBlack;

    /**
     * Indicates the black is selected.
     */
    private View mBackgroundColorBlackSelected;

    /**
     * The white color.
     */
    private View mBackgroundColorWhite;

    /**
     * Indicates the white is selected.
     */
    private View mBackgroundColorWhiteSelected;

    /**
     * Title before the scroll direction.
     */
    private TextView mScrollDirectionTitle;

    /**
     * Indicates the scroll direction.
     */
    private TextView mActionScrollDirection;

    /**
     * Title before the effect setting.
     */
    private TextView mTransitionEffectTitle;

    /**
     * Indicates the effect to use.
     */
    private TextView mActionTransitionEffect;

    /**
     * Title before the page turning duration seek bar.
     */
    private TextView mTransitionDurationTitle;

    /**
     * Page turning duration seek bar.
     */
    private AppCompatSeekBar mTransitionDurationBar;

    /**
     * Indicates the minimal turning duration.
     */
    private TextView mTransitionDurationMin;

    /**
     * Indicates the current page turning duration.
     */
    private TextView mTransitionDurationCurrent;

    /**
     * Indicates the maximal page turning duration.
     */
    private TextView mTransitionDurationMax;

    /**
     * Button used to validate the selected settings.
     */
    private Button mValidate;

    /**
     * Format object used to give a correct format to the page turning duration.
     */
    private DecimalFormat mTransitionDurationFormat;

    /**
     * Creates a new instance of {@link SettingsFragment}.
     * @param isEasyComicsAvailable Indicates EasyComics is available
     * @return A new instance of {@link SettingsFragment}
     */
    public static SettingsFragment newInstance(boolean isEasyComicsAvailable) {
        // The flag is passed through the arguments bundle so the system can restore it when it
        // recreates the fragment.
        SettingsFragment instance = new SettingsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARGUMENT_EASYCOMICS_AVAILABLE, isEasyComicsAvailable);
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Called when activity has been created; checks the host implements {@link SettingsListener}.
     * @param savedInstanceState State of the activity
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        if (getParentFragment() != null && !(getParentFragment() instanceof SettingsListener)
                && !(getActivity() instanceof SettingsListener)) {
            throw new IllegalStateException("Host Activity or Fragment must implement "
                    + SettingsListener.class.toString() + "!");
        }

    }

    /**
     * Called when the view has been created.
     * @param view Created view
     * @param savedInstanceState State of the view
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Without the argument, EasyComics is treated as unavailable (false).
        if (getArguments() != null && getArguments().containsKey(ARGUMENT_EASYCOMICS_AVAILABLE)) {
            mIsEasyComicsAvailable = getArguments().getBoolean(ARGUMENT_EASYCOMICS_AVAILABLE);
        }

        mPreferencesManager = PreferencesManager.newInstance(getContext());

        // The French locale uses a comma as decimal separator, and the pattern drops a zero
        // fraction: 1500 ms shows as "1,5 s" and 2000 ms as "2 s". The cast assumes the returned
        // format is a DecimalFormat, since applyPattern is not on NumberFormat.
        mTransitionDurationFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.FRENCH);
        mTransitionDurationFormat.applyPattern("0.#");

        // The layout must be inflated into the pop-up content before setupViews, or every
        // findViewById below returns null.
        View.inflate(getContext(), R.layout.fragment_izneo_settings, mContent);

        setupViews(view);
        setupViewListeners();
        // Must run before any click, because the listeners read mScrollDirection and
        // mPageTransition, which stay null until here. It runs after setupViewListeners, so
        // setProgress below also triggers the duration listener.
        loadSettings();

    }

    /**
     * Retrieves each of the view contained into this PopUp.
     * @param view Created view
     */
    private void setupViews(View view) {

        mTitle.setText(R.string.izneo_player_settings_screen_title);

        mBlockZoomContainer = view.findViewById(R.id.izneo_player_settings_block_zoom_container);
        mBlockZoomTitle = view.findViewById(R.id.izneo_player_settings_block_zoom_title);
        mBlockZoom = view.findViewById(R.id.izneo_player_settings_block_zoom);

        mBackgroundColorTitle = view.findViewById(R.id.izneo_player_settings_background_color_title);
        mBackgroundColorGrey = view.findViewById(R.id.izneo_player_settings_background_color_grey);
        mBackgroundColorGreySelected = view.findViewById(R.id.izneo_player_settings_background_color_grey_selected);
        mBackgroundColorBlack = view.findViewById(R.id.izneo_player_settings_background_color_black);
        mBackgroundColorBlackSelected = view.findViewById(R.id.izneo_player_settings_background_color_black_selected);
        mBackgroundColorWhite = view.findViewById(R.id.izneo_player_settings_background_color_white);
        mBackgroundColorWhiteSelected = view.findViewById(R.id.izneo_player_settings_background_color_white_selected);

        mScrollDirectionTitle = view.findViewById(R.id.izneo_player_settings_scroll_direction_title);
        mActionScrollDirection = view.findViewById(R.id.izneo_player_settings_scroll_direction);

        mTransitionEffectTitle = view.findViewById(R.id.izneo_player_settings_transition_effect_title);
        mActionTransitionEffect = view.findViewById(R.id.izneo_player_settings_transition_effect);

        mTransitionDurationTitle = view.findViewById(R.id.izneo_player_settings_transition_duration_title);
        mTransitionDurationBar = view.findViewById(R.id.izneo_player_settings_transition_duration_bar);
        mTransitionDurationMin = view.findViewById(R.id.izneo_player_settings_transition_duration_min);
        mTransitionDurationCurrent = view.findViewById(R.id.izneo_player_settings_transition_duration_current);
        mTransitionDurationMax = view.findViewById(R.id.izneo_player_settings_transition_duration_max);

        mValidate = view.findViewById(R.id.izneo_player_settings_validate);

        Font.regularSecondary(mBlockZoomTitle);
        Font.regularSecondary(mBackgroundColorTitle);
        Font.regularSecondary(mScrollDirectionTitle);
        Font.boldSecondary(mActionScrollDirection);
        Font.regularSecondary(mTransitionEffectTitle);
        Font.boldSecondary(mActionTransitionEffect);
        Font.regularSecondary(mTransitionDurationTitle);
        Font.regularSecondary(mTransitionDurationMin);
        Font.boldSecondary(mTransitionDurationCurrent);
        Font.regularSecondary(mTransitionDurationMax);
        Font.regularSecondary(mScrollDirectionTitle);
        Font.boldCondensed(mValidate);

    }

    /**
     * Defines the different listeners invoked when user clicks on an action.
     */
    private void setupViewListeners() {

        setupBackgroundColorGreyListener();
        setupBackgroundColorBlackListener();
        setupBackgroundColorWhiteListener();
        setupScrollDirectionListener();
        setupTransitionEffectListener();
        setupTransitionDurationListener();
        setupValidateListener();

    }

    /**
     * Defines the listener invoked when user clicks on the background color grey.
     */
    private void setupBackgroundColorGreyListener() {

        mBackgroundColorGrey.setOnClickListener(new View.OnClickListener() {

            /**
             * Executed when user clicks on the background colour grey button.
             * @param view Clicked view
             */
            @Override
            public void onClick(View view) {

                // Exactly one indicator stays visible. getSelectedBackgroundColor depends on this.
                mBackgroundColorGreySelected.setVisibility(View.VISIBLE);
                mBackgroundColorBlackSelected.setVisibility(View.INVISIBLE);
                mBackgroundColorWhiteSelected.setVisibility(View.INVISIBLE);

            }

        });

    }

    /**
     * Defines the listener invoked when user clicks on the background color black.
     */
    private void setupBackgroundColorBlackListener() {

        mBackgroundColorBlack.setOnClickListener(new View.OnClickListener() {

            /**
             * Executed when user clicks on the background colour black button.
             * @param view Clicked view
             */
            @Override
            public void onClick(View view) {

                mBackgroundColorGreySelected.setVisibility(View.INVISIBLE);
                mBackgroundColorBlackSelected.setVisibility(View.VISIBLE);
                mBackgroundColorWhiteSelected.setVisibility(View.INVISIBLE);

            }

        });

    }

    /**
     * Defines the listener invoked when user clicks on the background color white.
     */
    private void setupBackgroundColorWhiteListener() {

        mBackgroundColorWhite.setOnClickListener(new View.OnClickListener() {

            /**
             * Executed when user clicks on the background colour white button.
             * @param view Clicked view
             */
            @Override
            public void onClick(View view) {

                mBackgroundColorGreySelected.setVisibility(View.INVISIBLE);
                mBackgroundColorBlackSelected.setVisibility(View.INVISIBLE);
                mBackgroundColorWhiteSelected.setVisibility(View.VISIBLE);

            }

        });

    }

    /**
     * Defines the listener invoked when user clicks the scroll direction modification.
     */
    private void setupScrollDirectionListener() {

        mActionScrollDirection.setOnClickListener(new View.OnClickListener() {

            /**
             * Executed when user clicks on the scroll direction.
             * @param view Clicked view
             */
            @Override
            public void onClick(View view) {

                // Toggles between the two directions. Any value other than VERTICAL becomes
                // VERTICAL.
                mScrollDirection =
                        mScrollDirection == ScrollDirection.VERTICAL ? ScrollDirection.HORIZONTAL : ScrollDirection.VERTICAL;

                mActionScrollDirection.setText(mScrollDirection == ScrollDirection.VERTICAL
                        ? R.string.izneo_player_settings_scroll_direction_vertical
                        : R.string.izneo_player_settings_scroll_direction_horizontal
                );

            }

        });

    }

    /**
     * Defines the listener invoked when user changes the page transition effect.
     */
    private void setupTransitionEffectListener() {

        mActionTransitionEffect.setOnClickListener(new View.OnClickListener() {

            /**
             * Executed when user clicks on the effect.
             * @param view Clicked view
             */
            @Override
            public void onClick(View view) {

                // Cycles FADE, NONE, SLIDE, then FADE again. Default covers SLIDE. A null
                // mPageTransition makes this switch throw a NullPointerException.
                switch (mPageTransition) {

                    case FADE:
                        mPageTransition = PageTransition.NONE;
                        mActionTransitionEffect.setText(getString(R.string.izneo_player_settings_transition_effect_none));
                        break;

                    case NONE:
                        mPageTransition = PageTransition.SLIDE;
                        mActionTransitionEffect.setText(getString(R.string.izneo_player_settings_transition_effect_slide));
                        break;

                    default:
                        mPageTransition = PageTransition.FADE;
                        mActionTransitionEffect.setText(getString(R.string.izneo_player_settings_transition_effect_fade));
                        break;

                }

            }

        });

    }

    /**
     * Defines the listener invoked when user changes the page turning duration.
     */
    private void setupTransitionDurationListener() {

        mTransitionDurationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            /**
             * Executed when the progression of the page turning duration changes.
             * @param seekBar Changed view
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Maps seek bar progress, taken as 0 to 100, onto 500 to 2000 ms. The
                // multiplication happens before the integer division, so progress 50 gives 500 +
                // 50 * 1500 / 100 = 1250 ms, and progress 33 gives 500 + 49500 / 100 = 995 ms.
                mTransitionDuration = DURATION_TRANSITION_MIN_IN_MILLIS
                        + (progress * (DURATION_TRANSITION_MAX_IN_MILLIS - DURATION_TRANSITION_MIN_IN_MILLIS) / 100);

                // Display only. The stored value stays in milliseconds.
                mTransitionDurationCurrent.setText(mTransitionDurationFormat
                        .format(mTransitionDuration / 1000f) + " s");

            }

            /**
             * Executed when user starts touching the seek bar.
             * @param seekBar Touched view
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            /**
             * Executed when user stops touching the seek bar.
             * @param seekBar Touched view
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }

        });

    }

    /**
     * Defines the listener invoked when user confirms its action.
     */
    private void setupValidateListener() {

        mValidate.setOnClickListener(new View.OnClickListener() {

            /**
             * Executed when user clicks on the validate button.
             * @param view Clicked view
             */
            @Override
            public void onClick(View view) {

                // Preferences are written before the listener callbacks run.
                saveSettings();

                getListener().onApplySettings(mOriginalScrollDirection);
                // Closing goes through the host listener; this fragment does not dismiss itself.
                getListener().onPopUpClose(SettingsFragment.this);

            }

        });

    }

    /**
     * Loads user's preferences and displays them into this PopUp.
     */
    private void loadSettings() {

        // When EasyComics is available only the container is hidden. The checkbox is still loaded
        // and its value is still saved.
        if (mIsEasyComicsAvailable) {
            mBlockZoomContainer.setVisibility(View.GONE);
        }

        mBlockZoom.setChecked(mPreferencesManager.getBlockZoom());

        BackgroundColor backgroundColor = mPreferencesManager.getBackgroundColor();
        // Shows exactly one indicator for the stored color, keeping the same rule as the click
        // listeners.
        mBackgroundColorGreySelected.setVisibility(backgroundColor == BackgroundColor.GREY
                ? View.VISIBLE : View.INVISIBLE);
        mBackgroundColorBlackSelected.setVisibility(backgroundColor == BackgroundColor.BLACK
                ? View.VISIBLE : View.INVISIBLE);
        mBackgroundColorWhiteSelected.setVisibility(backgroundColor == BackgroundColor.WHITE
                ? View.VISIBLE : View.INVISIBLE);

        // Keeps the direction as it was when the pop-up opened. It is passed to onApplySettings so
        // the host can compare it with the saved one.
        mOriginalScrollDirection = mPreferencesManager.getScrollDirection();
        mScrollDirection = mPreferencesManager.getScrollDirection();

        mActionScrollDirection.setText(mScrollDirection == ScrollDirection.VERTICAL
                ? R.string.izneo_player_settings_scroll_direction_vertical
                : R.string.izneo_player_settings_scroll_direction_horizontal
        );

        mPageTransition = mPreferencesManager.getTransitionEffect();

        // The labels mirror the click cycle: any value other than FADE or NONE is shown as slide.
        switch (mPageTransition) {

            case FADE:
                mActionTransitionEffect.setText(getString(R.string.izneo_player_settings_transition_effect_fade));
                break;

            case NONE:
                mActionTransitionEffect.setText(getString(R.string.izneo_player_settings_transition_effect_none));
                break;

            default:
                mActionTransitionEffect.setText(getString(R.string.izneo_player_settings_transition_effect_slide));
                break;

        }

        mTransitionDuration = mPreferencesManager.getTransitionDuration();

        // Inverse of the progress mapping. The float cast keeps 750 / 1500 from becoming 0, so
        // 1250 ms gives progress 50. The int cast truncates: 1001 ms gives 33.4, which becomes 33.
        // When this changes the progress, the listener set up earlier fires and recomputes
        // mTransitionDuration from the truncated value, here 995 ms. The duration that gets saved
        // therefore snaps to the progress grid.
        mTransitionDurationBar.setProgress((int) (((mTransitionDuration - DURATION_TRANSITION_MIN_IN_MILLIS) /
                (float) (DURATION_TRANSITION_MAX_IN_MILLIS - DURATION_TRANSITION_MIN_IN_MILLIS)) * 100));
        // Shown from mTransitionDuration after setProgress, so the label matches the value that
        // would be saved.
        mTransitionDurationCurrent.setText(mTransitionDurationFormat.format(mTransitionDuration / 1000f) + " s");
        // The bounds come from the same constants as the mapping, so the labels read "0,5 s" and
        // "2 s".
        mTransitionDurationMin.setText(mTransitionDurationFormat.format(DURATION_TRANSITION_MIN_IN_MILLIS / 1000f) + " s");
        mTransitionDurationMax.setText(mTransitionDurationFormat.format(DURATION_TRANSITION_MAX_IN_MILLIS / 1000f) + " s");

    }

    /**
     * Save all user's preferences.
     */
    private void saveSettings() {

        mPreferencesManager.saveBlockZoom(mBlockZoom.isChecked());
        mPreferencesManager.saveBackgroundColor(getSelectedBackgroundColor());
        mPreferencesManager.saveScrollDirection(mScrollDirection);
        mPreferencesManager.saveTransitionEffect(mPageTransition);
        // Saved in milliseconds, within 500 to 2000 once the seek bar has fired. A stored value is
        // saved back unchanged if setProgress did not change the progress.
        mPreferencesManager.saveTransitionDuration(mTransitionDuration);

    }

    /**
     * Retrieves among grey, black or white which background color is used.
     * @return The selected background color used
     */
    private BackgroundColor getSelectedBackgroundColor() {

        // The selected color is read back from which indicator is visible. When neither grey nor
        // white is visible, black is returned.
        if (mBackgroundColorGreySelected.getVisibility() == View.VISIBLE) {
            return BackgroundColor.GREY;
        } else if (mBackgroundColorWhiteSelected.getVisibility() == View.VISIBLE) {
            return BackgroundColor.WHITE;
        }

        return BackgroundColor.BLACK;

    }

    /**
     * Retrieves the listener which has to be invoked when tap/click occurs.
     * @return The linked listener
     */
    @Override
    protected SettingsListener getListener() {

        // A parent fragment implementing the interface takes precedence over the activity. If
        // neither implements it, the cast on the activity throws a ClassCastException.
        if (getParentFragment() instanceof SettingsListener) {
            return (SettingsListener)getParentFragment();
        }

        return (SettingsListener)getActivity();

    }

}
