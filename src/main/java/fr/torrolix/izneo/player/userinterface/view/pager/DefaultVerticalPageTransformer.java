package fr.torrolix.izneo.player.userinterface.view.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Vertical slide for VerticalViewPager: each page is moved back over the pager and then above or
 * below it by its position, so pages follow one another from bottom to top.
 */
public class DefaultVerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // Off screen.
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f);
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        }
    }
}
