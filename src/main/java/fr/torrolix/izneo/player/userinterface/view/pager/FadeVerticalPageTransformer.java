package fr.torrolix.izneo.player.userinterface.view.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Cross-fade for VerticalViewPager: pages are held over the pager, neither sideways nor up or
 * down, while the leaving one fades out and the coming one fades in.
 */
public class FadeVerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0f);
        } else {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(0f);
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
