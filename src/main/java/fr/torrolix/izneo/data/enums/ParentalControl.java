/*
 * Maps numeric parental-control levels to enum constants, each carrying a string resource for its
 * display name. Both lookups fall back to MATURE when the input is null, not numeric, or matches
 * no level.
 */
package fr.torrolix.izneo.data.enums;

import android.content.Context;

import fr.torrolix.izneo.data.R;

public enum ParentalControl {
    /**
     * Levels do not follow declaration order (KIDS is 5, TEENS is 2), so ordinal() cannot stand in
     * for getLevel().
     */
    KIDS(5, R.string.parent_control_kids),
    TEENS(2, R.string.parent_control_teens),
    YOUNG_ADULTS(3, R.string.parent_control_young_adults),
    MATURE(4, R.string.parent_control_mature);

    private final int mLevel;
    private final int mNameRes;

    ParentalControl(int level, int pNameRes) {
        this.mLevel = level;
        this.mNameRes = pNameRes;
    }

    public int getLevel() {
        return mLevel;
    }

    public String getName(Context pContext) {
        return pContext.getString(mNameRes);
    }

    /**
     * Example: "3" gives YOUNG_ADULTS, while null or "abc" gives MATURE.
     */
    public static ParentalControl fromStringValue(String pParentControlLevel) {
        if (pParentControlLevel == null) {
            return MATURE;
        }
        try {
            int parentControlLevel = Integer.parseInt(pParentControlLevel);
            return fromValue(parentControlLevel);
        } catch (NumberFormatException pE) {
            return MATURE;
        }

    }

    /**
     * Linear scan over values(). A level such as 0 or 1 matches no constant and so yields MATURE.
     */
    public static ParentalControl fromValue(int pLevel) {
        for (ParentalControl pc : ParentalControl.values()) {
            if (pc.getLevel() == pLevel) {
                return pc;
            }
        }
        return MATURE;
    }
}
