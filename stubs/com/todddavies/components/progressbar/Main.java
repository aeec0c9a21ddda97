// Stand-in for the ProgressWheel library's com.todddavies.components.progressbar.Main, written
// for this project. It holds only the member the app calls: a dp to px conversion.
package com.todddavies.components.progressbar;

import android.content.Context;

public class Main {

    private Main() {
    }

    /** dp to px using the display density, rounded to the nearest pixel. */
    public static int pxFromDp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
