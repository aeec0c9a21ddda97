/*
 * Opens the series page through custom openalbum and openwebtoon links, with either a connected
 * account or none. Checks cover what the page lists, the intents it starts and the data the server
 * holds afterwards, read back through OnServer. Pages.started consumes recorded activity starts up
 * to the first match, so each lookup sees only starts made since the previous one.
 */
package fr.torrolix.izneo.serie;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** The series page, opened by the openalbum link as an outside caller would. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class SeriePageTest {

    @Test
    public void seriesPageSortsClaimsReadsSharesAndKeepsTheWishlistAndReviews() {
        // A separate account writes the review, so its login can be checked among the shown
        // reviews at the end.
        User reader = Accounts.register(Pages.login("critic"), "secret123");
        OnServer.review(reader, "1002", "Une suite superbe.");
        // This is the account the app is signed in as; its library and wishlist are read back
        // later.
        User user = Accounts.connectNewUser(Pages.login("serie"), "secret123");
        Screens.launch();
        SerieActivity serie = Pages.deepLink("openalbum://1001");

        // The album's series, its tabs, and its volumes oldest first
        assertNotNull(Pages.text(serie, "Les Cartographes"));
        assertNotNull(Pages.text(serie, "Other"));
        assertNotNull(Pages.text(serie, "Volume 3"));
        // Only album-name views that are shown are collected, in view-tree order, which puts the
        // oldest volume first by default.
        assertEquals(asList("Volume 1", "Volume 2", "Volume 3"), Pages.texts(serie, R.id.tv_album_name));

        // Sort newest first
        Pages.tap(serie.findViewById(R.id.img_sort));
        // Item 0 of the sort dialog gives newest first, and the list is rebuilt asynchronously,
        // hence the wait.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(Screens.waitFor(() -> Pages.texts(serie, R.id.tv_album_name)
                .equals(asList("Volume 3", "Volume 2", "Volume 1")), 5000));

        // Claim the free volume 1: the server grants it, its price gives way to Download, and its
        // cover opens it
        View first = Pages.row(serie, "Volume 1");
        Pages.tap(first.findViewById(R.id.tv_action));
        // The row is looked up again on each poll, because the list may rebind its views after the
        // claim.
        assertTrue(Screens.waitFor(() -> "Download".equals(((TextView) Pages.row(serie, "Volume 1")
                .findViewById(R.id.tv_action)).getText().toString()), 5000));
        assertTrue(OnServer.album(user, "1001").getInUserLibrary());
        // The cover tap starts the player with a Download under "DOWNLOAD" that names the album
        // and is not a preview, since the album is now owned.
        Pages.tap(Pages.row(serie, "Volume 1").findViewById(R.id.img_album));
        Download read = (Download) Pages.started(PlayerActivity.class).getSerializableExtra("DOWNLOAD");
        assertEquals("1001", read.getEpubId());
        assertFalse(read.isPreview());

        // The share tap starts a chooser, and the link is the text extra of the intent that the
        // chooser wraps.
        Pages.tap(Pages.row(serie, "Volume 3").findViewById(R.id.img_album_share));
        Intent share = Pages.started(i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        assertEquals("http://localhost:8089/fr/bd/les-cartographes/1003",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Wishlist: add volumes 2 and 3, then take volume 2 off again
        Pages.tap(Pages.row(serie, "Volume 2").findViewById(R.id.img_album_wishlist));
        Pages.tap(Pages.row(serie, "Volume 3").findViewById(R.id.img_album_wishlist));
        // Waiting for both additions before the third tap keeps the removal from racing them.
        assertTrue(Screens.waitFor(() -> OnServer.wishlist(user).size() == 2, 5000));
        Pages.tap(Pages.row(serie, "Volume 2").findViewById(R.id.img_album_wishlist));
        // Comparing the whole list shows that only 1002 was removed and 1003 is kept.
        assertTrue(Screens.waitFor(() -> OnServer.wishlist(user).equals(asList("1003")), 5000));

        // Volume 2's review count opens its reviews
        Pages.tap(Pages.text(serie, "1 review"));
        assertNotNull(Pages.text(serie, "Une suite superbe."));
        // The reviewer's login is shown beside the review.
        assertNotNull(Pages.text(serie, reader.getLogin()));
    }

    @Test
    public void loggedOutUserIsToldToLogInBeforeAWishlistChange() {
        Screens.launch();
        SerieActivity serie = Pages.deepLink("openalbum://1005");
        // With no one logged in, the wishlist tap shows a dialog fragment tagged "LoggedIN".
        Pages.tap(Pages.row(serie, "Volume 1").findViewById(R.id.img_album_wishlist));
        DialogFragment dialog = (DialogFragment) serie.getSupportFragmentManager().findFragmentByTag("LoggedIN");
        assertNotNull(dialog);
        assertEquals(serie.getString(R.string.in_app_must_be_logged_in),
                ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void nextPagesFollowTheChosenOrderAndStopAtTheSeriesEnd() {
        Accounts.connectNewUser(Pages.login("pager"), "secret123");
        Screens.launch();
        // This webtoon has 22 chapters, and its list loads them 20 at a time, as the counts below
        // show.
        SerieActivity serie = Pages.deepLink("openwebtoon://1101/1");
        assertNotNull(Pages.text(serie, "Chapters"));
        Pages.tap(serie.findViewById(R.id.img_sort));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(Screens.waitFor(() -> Pages.texts(serie, R.id.tv_album_name).contains("Chapter 22"), 5000));

        RecyclerView list = serie.findViewById(R.id.rv_serie_albums);
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling to the last loaded row asks for the next page, which brings the count to 22.
        list.scrollToPosition(19);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 22, 5000));
        // Scrolling to the end again must load nothing more: after a fixed pause the count is
        // still 22 and the list ends with Chapter 2, then Chapter 1.
        list.scrollToPosition(21);
        Screens.pause(1000);
        assertEquals(22, list.getAdapter().getItemCount());
        List<String> shown = Pages.texts(serie, R.id.tv_album_name);
        assertEquals(asList("Chapter 2", "Chapter 1"), shown.subList(shown.size() - 2, shown.size()));
    }
}
