package fr.torrolix.izneo.player.userinterface.view.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Cross-fade for the horizontal pager: pages stay in place while the leaving one fades out and the
 * coming one fades in.
 */
public class FadeHorizontalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0f);
            page.setTranslationX(0f);
        } else {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(0f);
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
