package fr.torrolix.izneo.player.userinterface.view.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Plain sideways slide: every page keeps the place ViewPager gives it.
 */
public class DefaultHorizontalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0f);
        page.setTranslationY(0f);
        page.setAlpha(1f);
    }
}
