/*
 * Adds nothing to ViewPager: ViewPager's own methods already match each method ViewPagerInterface
 * declares, so this class only joins the two types.
 */
package fr.torrolix.izneo.player.userinterface.view.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The player's pager for pages turned sideways (izneo_player_pager).
 */
public class HorizontalViewPager extends ViewPager implements ViewPagerInterface {

    public HorizontalViewPager(Context context) {
        super(context);
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
