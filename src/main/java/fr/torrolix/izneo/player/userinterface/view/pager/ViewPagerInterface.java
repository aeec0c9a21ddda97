package fr.torrolix.izneo.player.userinterface.view.pager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * What the paged player needs from its pager, whichever way it scrolls. HorizontalViewPager and
 * VerticalViewPager get all of it from ViewPager.
 */
public interface ViewPagerInterface {

    int getCurrentItem();

    void setCurrentItem(int item, boolean smoothScroll);

    void setAdapter(PagerAdapter adapter);

    void setOffscreenPageLimit(int limit);

    void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer);

    void addOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void setVisibility(int visibility);
}
