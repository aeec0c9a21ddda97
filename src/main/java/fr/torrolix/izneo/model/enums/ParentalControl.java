/*
 * Maps numeric parental-control levels to enum constants with localized display names, falling
 * back to MATURE for any null, unparseable or unknown input. fromStringValue parses the text and
 * hands the number to fromValue, which scans the constants for an equal level. getName reads its
 * string through IzneoApplication's static context, so it only works once the application's
 * onCreate has run.
 */
package fr.torrolix.izneo.model.enums;

import androidx.annotation.StringRes;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.root.IzneoApplication;

public enum ParentalControl {
    KIDS(5, R.string.parent_control_kids),
    TEENS(2, R.string.parent_control_teens),
    YOUNG_ADULTS(3, R.string.parent_control_young_adults),
    MATURE(4, R.string.parent_control_mature);

    private final int mLevel;
    @StringRes
    private final int mNameRes;

    ParentalControl(int level, @StringRes int nameRes) {
        this.mLevel = level;
        this.mNameRes = nameRes;
    }

    public int getLevel() {
        return mLevel;
    }

    public String getName() {
        return IzneoApplication.getContext().getString(mNameRes);
    }

    /**
     * Example: "3" parses to 3 and gives YOUNG_ADULTS; null or "abc" give MATURE.
     */
    public static ParentalControl fromStringValue(String value) {
        if (value == null)
            return MATURE;

        try {
            return fromValue(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return MATURE;
        }
    }

    /**
     * Linear scan over the constants; a level that no constant carries, such as 1, falls through
     * to MATURE.
     */
    public static ParentalControl fromValue(int value) {
        for (ParentalControl parentalControl: values()) {
            if (parentalControl.getLevel() == value) {
                return parentalControl;
            }
        }
        return MATURE;
    }
}
