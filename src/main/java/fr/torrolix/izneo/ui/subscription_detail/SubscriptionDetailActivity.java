/*
 * Hosts the subscription detail screen and picks a fragment from the session. A connected user
 * with a subscription gets the subscribed fragment; anyone else gets the non-subscribed one. Every
 * fragment swap goes through replaceFragment, which applies the offline rule. While IS_OFFLINE is
 * set, any fragment other than the non-subscribed or offline one is turned into OfflineFragment.
 * Purchase results are forwarded to the in-app manager of the non-subscribed fragment when it is
 * present.
 */
package fr.torrolix.izneo.ui.subscription_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.helper.AppHelper;
import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.di.subscription.subscription_detail.DaggerSubscriptionDetailComponent;
import fr.torrolix.izneo.ui.BaseActivity;
import fr.torrolix.izneo.ui.offline.OfflineFragment;

import javax.inject.Inject;

public class SubscriptionDetailActivity extends BaseActivity implements OfflineFragment.OfflineListener {

    // Private Fields
    private String mFragmentName;

    @Inject
    Session mSession;

    public static void start(final Context context) {
        final Intent intent = new Intent(context, SubscriptionDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen before mSession is read below, or the session check would always
        // see null.
        DaggerSubscriptionDetailComponent.builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build()
                .inject(this);

        // The status bar color is set on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.view_light_grey));
        setContentView(R.layout.subscription_detail_activity);
        setUpToolbar();

        // A fragment is added only on a fresh start. On recreation the fragment manager restores
        // the fragment it already had. A null session, a user who is not connected, or a user
        // without a subscription all lead to the non-subscribed fragment.
        if (savedInstanceState == null)
            if (mSession != null && mSession.isConnected() && mSession.getConnectedUser().hasSubscription()) {
                replaceFragment(SubscribedDetailFragment.newInstance(), SubscribedDetailFragment.class.getSimpleName());
            } else
                replaceFragment(NonSubscribedDetailFragment.newInstance(), NonSubscribedDetailFragment.class.getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The lookup uses the simple class name, the same tag that replaceFragment commits with.
        // If the subscribed or offline fragment is showing instead, it returns null and the result
        // is dropped.
        NonSubscribedDetailFragment fragment =
                (NonSubscribedDetailFragment) getSupportFragmentManager().findFragmentByTag(NonSubscribedDetailFragment.class.getSimpleName());
        if (fragment != null)
            fragment.getmInAppManager().onActivityResult(requestCode, resultCode, data);
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // mutate gives this icon its own drawable state, so the black tint does not change other
        // places that use the same drawable.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().mutate().setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow is routed to onBackPressed, which finishes the activity. The superclass
        // result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always closes the activity outright, whatever fragment is showing.
        finish();
    }

    @Override
    public void onEnteredToOffline() {
        // Let's mask the fragment
        replaceFragment(OfflineFragment.newInstance(), OfflineFragment.class.getSimpleName());
    }

    @Override
    public void onRefreshFromOffline() {
        // We check back the internet connection
        if (AppHelper.isOffLine(this)) {
            // The device is still offline, so the offline fragment stays in place.
            return;
        }

        // cancel offline mode we have a the connexion
        IzneoApplication.IS_OFFLINE = false;
        // IS_OFFLINE is cleared just before this call. Otherwise replaceFragment would turn the
        // subscribed fragment straight back into OfflineFragment.
        if (mSession != null && mSession.isConnected() && mSession.getConnectedUser().hasSubscription()) {
            replaceFragment(SubscribedDetailFragment.newInstance(), SubscribedDetailFragment.class.getSimpleName());
        } else
            replaceFragment(NonSubscribedDetailFragment.newInstance(), NonSubscribedDetailFragment.class.getSimpleName());
    }

    private void replaceFragment(final Fragment fragment, String tag) {
        Fragment f = fragment;
        // For example, with IS_OFFLINE true, a request for SubscribedDetailFragment commits
        // OfflineFragment under the tag "OfflineFragment". NonSubscribedDetailFragment passes
        // through unchanged even while offline.
        if (IzneoApplication.IS_OFFLINE && !(fragment instanceof NonSubscribedDetailFragment) && !(fragment instanceof OfflineFragment)) {
            f = OfflineFragment.newInstance();
            tag = OfflineFragment.class.getSimpleName();
        }
        // commitAllowingStateLoss lets the swap run even after state has been saved, for example
        // from a callback that arrives late. The cost is that the change may not be restored if
        // the activity is recreated.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, f, tag)
                .commitAllowingStateLoss();
    }
}
