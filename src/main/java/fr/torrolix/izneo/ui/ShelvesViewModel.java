/*
 * Backs the data-bound shelf screens of a Fragment. init captures the fragment, its context and
 * the ShelvesCategory. The other methods turn albums, series, selections and slider items into
 * drawable ids, image URLs, subtitles and RecyclerView configurations, or open the matching
 * activity on a click. Image URLs join the base_url string resource, formatted with the stored
 * language code, to a path that depends on the image type. animateListUpdate uses the first-load
 * flag so the first update runs without animation and later ones cross-fade.
 */
package fr.torrolix.izneo.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.binding.RecyclerBindingAdapter;
import fr.torrolix.izneo.binding.field.RecyclerConfiguration;
import fr.torrolix.izneo.helper.PreferencesHelper;
import fr.torrolix.izneo.model.Album;
import fr.torrolix.izneo.model.DetailedSerie;
import fr.torrolix.izneo.model.Selection;
import fr.torrolix.izneo.model.Serie;
import fr.torrolix.izneo.model.ShelfSublist;
import fr.torrolix.izneo.model.ShelvesCategory;
import fr.torrolix.izneo.model.SliderItem;
import fr.torrolix.izneo.ui.list.ListActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;
import fr.torrolix.izneo.ui.web_view.WebViewActivity;
import fr.torrolix.izneo.widget.MyCarouselLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShelvesViewModel {

    /**
     * Cleared by the first animateListUpdate call and never set back, so only that first call
     * skips the fade.
     */
    private boolean mFirstLoad = true;

    private DetailedSerie mDetailedSerie;
    private ShelvesCategory mShelvesCategory;
    protected Context mContext;
    protected Fragment mFragment;
    protected WeakReference<Fragment> mFragmentWeakReference;

    protected RecyclerBindingAdapter.OnItemClickListener<Album> onAlbumClickListener =
            (position, album) -> {
    };

    protected RecyclerBindingAdapter.OnItemClickListener<Serie> onSerieClickListener =
            new RecyclerBindingAdapter.OnItemClickListener<Serie>() {
                @Override
                public void onItemClick(int position, Serie serie) {
                    // Opens the serie screen for the tapped item. Both serie selection adapters
                    // below use this listener.
                    SerieActivity.start(mContext, serie);
                }
            };

    protected void init(Fragment fragment, ShelvesCategory shelvesCategory) {
        // The context is read once here, so it is null if the fragment is not attached yet. Every
        // URL, string and layout helper below depends on it.
        mContext = fragment.getContext();
        mFragment = fragment;
        mFragmentWeakReference = new WeakReference<>(fragment);
        mShelvesCategory = shelvesCategory;
    }


    /**
     * Maps the album's banner code to a drawable. Null or unknown codes return 0; for example,
     * "staff" gives banner_coupsdecoeur and "promo" gives 0.
     */
    public int getBanner(Album album) {
        if (album.getBanner() != null) {
            switch (album.getBanner()) {
                case "soon":
                    return R.drawable.banner_upcoming;
                case "new":
                    return R.drawable.banner_news;
                case "staff":
                    return R.drawable.banner_coupsdecoeur;
                case "abo":
                    return R.drawable.banner_abo;
                case "eazy":
                    return R.drawable.banner_eazycomics;
            }
        }
        return 0;
    }


    /**
     * Series use numeric banner codes that map to the same drawables as the album codes; for
     * example, 7 gives banner_coupsdecoeur. Unlisted codes such as 5 return 0.
     */
    public int getBadgerSerie(Serie serie) {
        if (serie.getBanner() != null) {
            switch (serie.getBanner()) {
                case 2:
                    return R.drawable.banner_news;
                case 3:
                    return R.drawable.banner_upcoming;
                case 4:
                    return R.drawable.banner_abo;
                case 6:
                    return R.drawable.banner_eazycomics;
                case 7:
                    return R.drawable.banner_coupsdecoeur;
            }
        }
        return 0;
    }

    public int getBadgerSerieVisible(Serie serie) {
        // A 0 from getBadgerSerie means no badge. The view then becomes INVISIBLE, so it keeps its
        // layout space rather than being GONE.
        if (getBadgerSerie(serie) == 0)
            return View.INVISIBLE;
        else
            return View.VISIBLE;
    }

    public String getAlbumPicture(String albumId) {
        Log.d("DefaultEpubPagerAdapter", "getAlbumPicture " + String.format(mContext.getString(R.string.base_url), PreferencesHelper.retrieveLanguage(mContext).getCodeLowerCased()) + "images/album/" + albumId + "-w200.jpg");
        // For album 123, the result is the formatted base URL followed by
        // images/album/123-w200.jpg. The language is read from preferences on every call.
        return String.format(mContext.getString(R.string.base_url), PreferencesHelper.retrieveLanguage(mContext).getCodeLowerCased()) + "images/album/" + albumId + "-w200.jpg";
    }

    public String getSeriePicture(String albumId) {
        Log.d("DefaultEpubPagerAdapter", "getSeriePicture " + String.format(mContext.getString(R.string.base_url), PreferencesHelper.retrieveLanguage(mContext).getCodeLowerCased()) + "images/album/" + albumId + "-w200.jpg");
        // Same base URL and size suffix as the album picture, but under images/serie/.
        return String.format(mContext.getString(R.string.base_url), PreferencesHelper.retrieveLanguage(mContext).getCodeLowerCased()) + "images/serie/" + albumId + "-w200.jpg";
    }

    public String getSliderPicture(String albumId) {
        Log.d("DefaultEpubPagerAdapter", "getSliderPicture " + String.format(mContext.getString(R.string.base_url), PreferencesHelper.retrieveLanguage(mContext).getCodeLowerCased()) + "images/album/" + albumId + "-w200.jpg");
        // Slider images live under images/OperationSlideApp/ and have no width suffix.
        return String.format(mContext.getString(R.string.base_url), PreferencesHelper.retrieveLanguage(mContext).getCodeLowerCased()) + "images/OperationSlideApp/" + albumId + ".jpg";
    }

    public String getSerieCoverUrl(String serieId) {
        // Builds the same images/album/ path as getAlbumPicture, so the id given is looked up
        // among album images.
        return String.format(mContext.getString(R.string.base_url), PreferencesHelper.retrieveLanguage(mContext).getCodeLowerCased()) + "images/album/" + serieId + "-w200.jpg";
    }

    public String getSerieFullTitle(Serie serie) {
        // Falls back to the plain title when no serie title is set.
        return serie.getSerieTitle() == null ? serie.getTitle() : serie.getSerieTitle();
    }

    // 3 and 10 are the binding variable ids of the item and of this view model
    public RecyclerConfiguration initSelectionRecycler(Selection selection) {

        // Albums take priority: when a selection has both lists, only the albums are shown. Each
        // list is copied into a new ArrayList before it goes to the adapter.
        if (selection.getAlbums() != null) {
            RecyclerBindingAdapter<Album> bindingAdapter = new RecyclerBindingAdapter<>(R.layout.shelf_selection_album_item,
                    3,
                    new ArrayList<>(selection.getAlbums()),
                    10,
                    this);
            bindingAdapter.setTOnItemClickListener(onAlbumClickListener);
            return new RecyclerConfiguration(bindingAdapter, new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        } else if (selection.getSeries() != null) {

            RecyclerBindingAdapter<Serie> bindingAdapter = new RecyclerBindingAdapter<>(R.layout.shelf_selection_serie_item,
                    3,
                    new ArrayList<>(selection.getSeries()),
                    10,
                    this);
            bindingAdapter.setTOnItemClickListener(onSerieClickListener);

            return new RecyclerConfiguration(bindingAdapter,
                    new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        } else {
            // With neither list present, the row gets exactly one item, bound to an empty Serie.
            List<Serie> series = new ArrayList<>();
            series.add(new Serie());
            RecyclerBindingAdapter<Serie> bindingAdapter = new RecyclerBindingAdapter<>(R.layout.shelf_selection_serie_item,
                    3,
                    series,
                    10,
                    this);
            bindingAdapter.setTOnItemClickListener(onSerieClickListener);

            return new RecyclerConfiguration(bindingAdapter,
                    new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        }
    }

    public RecyclerConfiguration initSliderRecycler(ShelfSublist shelfSublist) {

        RecyclerBindingAdapter<SliderItem> bindingAdapter = new RecyclerBindingAdapter<>(R.layout.shelf_slider_item,
                3,
                new ArrayList<>(shelfSublist.getMainslider()),
                10,
                this);
        // Looping is enabled only with two or more items; a single item or an empty list leaves it
        // off.
        if (shelfSublist.getMainslider().size() > 1) {
            bindingAdapter.setIsInfiniteLoop(true);
        }

        // The layout manager receives the slider item width from resources and the display width.
        // mContext must be a BaseActivity, or the cast throws ClassCastException.
        return new RecyclerConfiguration(bindingAdapter,
                new MyCarouselLayoutManager(mContext, RecyclerView.HORIZONTAL, false,
                        mContext.getResources().getDimension(R.dimen.slider_item_width), ((BaseActivity) mContext).getWindowManager().getDefaultDisplay().getWidth()));
    }

    public void onSeeAllClicked(Selection selection) {
        // The last argument joins the category name and the selection title with an underscore;
        // for example, "Manga" and "New" give "Manga_New".
        ListActivity.start(mContext, mShelvesCategory, selection, mShelvesCategory.getName() + "_" + selection.getTitle());
    }

    public void openSliderItemDetail(SliderItem sliderItem) {
        String link = sliderItem.getLinkedUrl();
        // Links are matched by substring, in this order. A link containing both openalbum and http
        // opens the album, and a link matching no case does nothing.
        if (link != null) {
            if (link.contains("openalbum")) {
                // split drops trailing empty strings, so for .../openalbum/123/ the last segment
                // is still 123, and album 123 is opened.
                String[] splitedString = link.split("/");

                if (splitedString.length != 0) {
                    String albumId = splitedString[splitedString.length - 1];
                    SerieActivity.start(mContext, albumId);
                }
            } else if (link.contains("openwebtoon")) {
                String[] splitedString = link.split("/");

                // The id is the second-to-last segment; for example, .../openwebtoon/55/7 opens
                // serie 55. At least three segments are required.
                if (splitedString.length > 2) {
                    String serieId = splitedString[splitedString.length - 2];
                    SerieActivity.start(mContext, serieId);
                }
            } else if (link.contains("openevent")) {
                String[] splitedString = link.split("/");
                if (splitedString.length > 2) {
                    // The last segment becomes the item id of a new selection with reference
                    // "event", titled after the slider item, which ListActivity then opens the
                    // same way as onSeeAllClicked.
                    String itemID = splitedString[splitedString.length - 1];
                    Selection selection = new Selection();
                    selection.setReference("event");
                    selection.setItemId(itemID);
                    selection.setTitle(sliderItem.getTitle());
                    ListActivity.start(mContext, mShelvesCategory, selection, mShelvesCategory.getName() + "_" + selection.getTitle());
                }
            } else if (link.contains("https") || link.contains("http")) {
                // Any other link containing http opens in the in-app web view, titled after the
                // slider item.
                WebViewActivity.start(mContext, sliderItem.getTitle(), link, true);
            }
        }
    }

    public String getAlbumSubtitle(Album album) {
        String subtitle = "";
        // For volume 2, chapter 5 and title T, the result is the volume abbreviation followed by
        // .2 - C.5 - T. Null or empty parts are skipped together with their separator.
        if (album.getVolume() != null && !album.getVolume().isEmpty()) {
            subtitle += mContext.getString(R.string.album_volume_abbreviation) + "." + album.getVolume() + " - ";
        }
        if (album.getChapter() != null && !album.getChapter().isEmpty()) {
            subtitle += "C." + album.getChapter() + " - ";
        }
        subtitle += album.getTitle();

        return subtitle;
    }

    public String getSerieSubtitle(Serie serie) {
        // A missing amount gives an empty subtitle. A non-numeric amount makes parseInt throw
        // NumberFormatException.
        if (serie.getAmount() == null) {
            return "";
        }
        String amountStr = serie.getAmount() + " ";
        int amountInt = Integer.parseInt(serie.getAmount());
        // Only exactly 1 takes the singular string: 3 gives "3 " plus the plural string, and 0
        // also takes the plural.
        return amountStr + (amountInt == 1 ? mContext.getString(R.string.common_album_singular) : mContext.getString(R.string.common_album_plural));
    }


    public void setDetailedSerie(DetailedSerie detailedSerie) {
        mDetailedSerie = detailedSerie;
    }


    /**
     * Null or empty text leaves the view's current text in place, and text equal to what the view
     * reports is not set again.
     */
    public static void setText(TextView textView, String text) {
        if (text != null && !text.isEmpty()) {
            if (!textView.getText().equals(text)) {
                textView.setText(text);
            }
        }
    }

    protected void animateListUpdate(final View targetView, final Runnable runnable) {
        // The first update is only posted to the view's queue, with no fade.
        if(mFirstLoad) {
            mFirstLoad = false;
            targetView.post(runnable);
            return;
        }

        // Later updates fade the view out over 250 ms, run the runnable once it is fully
        // transparent, then fade back in over 250 ms. The fade-in listener clears the animation
        // when it ends.
        final AlphaAnimation animationFadeIn = new AlphaAnimation(0.0f, 1.0f);
        animationFadeIn.setDuration(250);
        animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation)  {
                targetView.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        final AlphaAnimation animationFadeOut = new AlphaAnimation(1.0f, 0.0f);
        animationFadeOut.setDuration(250);
        animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation)  {
                // The runnable is posted, so it runs after this callback returns, while the
                // fade-in starts immediately.
                targetView.post(runnable);
                targetView.startAnimation(animationFadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        targetView.startAnimation(animationFadeOut);
    }
}
