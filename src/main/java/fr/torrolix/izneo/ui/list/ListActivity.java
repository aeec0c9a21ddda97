/*
 * Opens a list screen for a shelf and one content item. These arrive as parcelable extras set by
 * the start methods or, for an "openevent" scheme link, are derived from the link's host. onCreate
 * picks the toolbar subtitle from the content's concrete type and, on first creation only, adds a
 * ListCategoryFragment built from that content. onResume sends screen tracking every time the
 * activity returns to the front, using either the event path or the supplied view name.
 */
package fr.torrolix.izneo.ui.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.SelectionParcelable;
import fr.torrolix.izneo.data.entity.model.AuthorParcelable;
import fr.torrolix.izneo.data.entity.model.GenreParcelable;
import fr.torrolix.izneo.data.entity.model.PublisherParcelable;
import fr.torrolix.izneo.data.entity.model.SerieParcelable;
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable;
import fr.torrolix.izneo.data.helper.CrashHelper;
import fr.torrolix.izneo.data.tracking.AirshipTracker;
import fr.torrolix.izneo.ui.BaseActivity;
import fr.torrolix.izneo.ui.list.category.ListCategoryFragment;

import java.util.Objects;

import timber.log.Timber;

public class ListActivity extends BaseActivity {

    /**
     * This key is public, unlike the others, so callers outside this class can set the boolean
     * that onCreate reads; it defaults to false when absent.
     */
    public static final String ARG_NEW_SUBSCRIPTION = "ARG_NEW_SUBSCRIPTION";
    private static final String ARG_SHELF = "ARG_SHELF";
    private static final String ARG_CONTENT = "ARG_CONTENT";
    private static final String ARG_VIEW_NAME = "ARG_VIEW_NAME";

    public static void start(Context context, ShelvesCategoryParcelable shelf, Parcelable content) {
        Timber.d("start content: %s", content);
        // An empty view name makes onResume skip screen tracking, because it checks
        // TextUtils.isEmpty.
        start(context, shelf, content, "");
    }

    public static void start(Context context, ShelvesCategoryParcelable shelf, Parcelable content, String viewName){
        Timber.d("start content: %s", content);
        Intent intent = new Intent(context, ListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_SHELF, shelf);
        bundle.putParcelable(ARG_CONTENT, content);
        bundle.putString(ARG_VIEW_NAME, viewName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Timber.d("onCreate");
        super.onCreate(savedInstanceState);

        CrashHelper.logPage(CrashHelper.PageLevel.ALBUM, CrashHelper.PageName.SERIE);

        setContentView(R.layout.toolbar_activity);

        ShelvesCategoryParcelable shelf = getIntent().getParcelableExtra(ARG_SHELF);
        Parcelable content = getIntent().getParcelableExtra(ARG_CONTENT);

        // These flags are computed before the openevent branch replaces content, so for an event
        // link they describe the original extra, not the new selection.
        boolean isSelection = content instanceof SelectionParcelable;
        boolean isAuthor = content instanceof AuthorParcelable;
        boolean isPublisher = content instanceof PublisherParcelable;
        boolean isGenre = content instanceof GenreParcelable;

        boolean isNewSubscription = getIntent() != null && getIntent().getBooleanExtra(ARG_NEW_SUBSCRIPTION, false);

        boolean isOpenEvent = false;
        if (getIntent().getScheme() != null && getIntent().getScheme().equals("openevent")) {
            isOpenEvent = true;
            content = new SelectionParcelable(null, "event", null, null, null, null, null, getIntent().getData().getHost());
        }

        // Types are checked in the order selection, author, publisher, genre, event, and any other
        // content is cast to SerieParcelable. For an event link without a selection extra the
        // subtitle is "", which setUpToolbar shows as "<Blank>".
        String subtitle = isSelection
                ? ((SelectionParcelable) content).getTitle()
                : (isAuthor
                ? ((AuthorParcelable) content).getName()
                : (isPublisher
                ? ((PublisherParcelable) content).getName()
                : (isGenre
                ? ((GenreParcelable) content).getName()
                : (isOpenEvent
                ? ""
                : ((SerieParcelable) content).getTitle()))));

        setUpToolbar(subtitle);

        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            // Only a selection uses the one-argument factory. Every other content takes the
            // subscription flag, including the event selection built above when the original extra
            // was not a selection.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, isSelection
                            ? ListCategoryFragment.newInstance((SelectionParcelable) content)
                            : ListCategoryFragment.newInstance(content, isNewSubscription))
                    .commit();
        }

    }

    @Override
    protected void onResume() {
        Log.d("ListActivityJava", "onResume");
        super.onResume();
        String viewName = getIntent().getStringExtra(ARG_VIEW_NAME);

        // Event links log both an open event and the event screen; otherwise a screen is tracked
        // only when a view name was given.
        if (getIntent().getScheme() != null && getIntent().getScheme().equals("openevent")) {
            AirshipTracker.Event.openEvent();
            AirshipTracker.Screen.event();
        } else {
            if (!TextUtils.isEmpty(viewName)) {
                AirshipTracker.Screen.screen(viewName);
            }
        }
    }

    public void setUpToolbar(String title) {
        if (title == null || title.isEmpty()) {
            title = "<Blank>";
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(title);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void setToolbarTitle(String title) {
        Objects.requireNonNull(getSupportActionBar()).setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this activity, and the call still falls through to the superclass,
        // whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
