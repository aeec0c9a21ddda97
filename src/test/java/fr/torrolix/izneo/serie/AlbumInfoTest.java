/*
 * Exercises the album pop-up's rating, review and report forms and the series details pop-up on a
 * fixed 400 by 1000 dp screen. Accounts are created through Accounts and, where needed, given a
 * role on the test server before the app starts. Results are checked in two ways: through the
 * latest toast and by reading the server back with OnServer. Offline mode is a static flag on the
 * application that one test sets directly.
 */
package fr.torrolix.izneo.serie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.TestServer;
import fr.torrolix.izneo.data.entity.model.AlbumInfo;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;
import fr.torrolix.izneo.ui.serie.popup.AlbumInfoPopupActivity;
import fr.torrolix.izneo.ui.serie.popup.SerieInfosPopupActivity;

/** The album and series detail pop-ups of the series page, opened from a home shelf item. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class AlbumInfoTest {

    @After
    public void online() {
        // Resetting the flag in an @After method means it runs even when the offline test fails,
        // so the flag cannot leak into the next test.
        IzneoApplication.IS_OFFLINE = false;
    }

    /** A super reader (a role the server grants) whose session the app has refreshed, on the page of that home item. */
    private static SerieActivity superReaderOn(String homeItem) {
        // Pages.login appends a counter and the time in base 36, so every call gives a fresh
        // account.
        String login = Pages.login("reader");
        Accounts.connectNewUser(login, "secret123");
        // The role is granted after the account exists and before the app launches, so the session
        // the app loads can carry it.
        TestServer.start().grantRole(login, "SUPER_READER");
        MainActivity main = Screens.launch();
        Session session = IzneoApplication.getApplicationComponent().session();
        // Polls the app's own session until its connected user has the role; only then is the
        // series page opened.
        assertTrue(Screens.waitFor(() -> session.getConnectedUser().isSuperReader(), 5000));
        Pages.tap(Pages.text(main, homeItem));
        return Pages.follow(SerieActivity.class);
    }

    /**
     * Taps the info icon in the row showing that text and opens the pop-up that this tap started;
     * Pages.follow throws if no pop-up was started.
     */
    private static AlbumInfoPopupActivity albumInfo(SerieActivity serie, String row) {
        Pages.tap(Pages.row(serie, row).findViewById(R.id.img_album_infos));
        return Pages.follow(AlbumInfoPopupActivity.class);
    }

    /**
     * Puts text into one field and taps one button; Pages.tap then pauses 200 ms.
     */
    private static void send(AlbumInfoPopupActivity popup, int field, String text, int button) {
        ((EditText) popup.findViewById(field)).setText(text);
        Pages.tap(popup.findViewById(button));
    }

    /**
     * Polls for up to 5 s until the latest toast equals the text exactly; ShadowToast only reports
     * the latest toast, so a later toast hides an earlier one.
     */
    private static boolean toast(String text) {
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void superReaderRatesReviewsAndReportsAndSeesTheSeriesDetails() {
        SerieActivity serie = superReaderOn("Kaze no Michi");
        // More volumes than chapters: the volumes' tab comes first; the chapter's tab lists it
        TabLayout tabs = serie.findViewById(R.id.htab_tabs);
        assertNotNull(Pages.text(serie, "Volume 2"));
        assertEquals("Volumes", tabs.getTabAt(0).getText());
        assertEquals("Chapter", tabs.getTabAt(1).getText());
        // Selecting the second tab switches the list to chapters, and the first tab is selected
        // again before Info is tapped.
        tabs.getTabAt(1).select();
        assertNotNull(Pages.text(serie, "Chapter 13"));
        tabs.getTabAt(0).select();
        Pages.tap(Pages.text(serie, "Info"));
        SerieInfosPopupActivity series = Pages.follow(SerieInfosPopupActivity.class);
        // Each string is also the assertion message, so a failure names the detail that is
        // missing.
        for (String shown : new String[] {"FR", "Adolescents", "Kumo Press", "Shonen", "Aiko Tanabe"}) {
            assertNotNull(shown, Pages.text(series, shown));
        }

        AlbumInfoPopupActivity popup = albumInfo(serie, "Volume 1");
        assertNotNull(Pages.text(popup, "Vent d'est"));
        // An empty review is refused on the spot
        send(popup, R.id.edit_review_text, "", R.id.button_send_review);
        assertTrue(toast("Le champ commentaire est vide !"));

        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(4f);
        // Setting the bar alone sends nothing; the confirm button sends the rating.
        Pages.tap(popup.findViewById(R.id.button_confirm_rate));
        assertTrue(toast("Merci d'avoir évalué l'album !"));
        send(popup, R.id.edit_review_text, "Un voyage porté par le vent.", R.id.button_send_review);
        assertTrue(toast("Votre commentaire a été posté !"));
        // A successful post closes the pop-up.
        assertTrue(popup.isFinishing());
        AlbumInfo album = OnServer.album(IzneoApplication.getApplicationComponent().session().getConnectedUser(), "1007");
        assertEquals(4, album.getUserRate());
        assertEquals(1, album.getReviewAmount());
        assertTrue(OnServer.reviews("1007").contains("Un voyage porté par le vent."));

        // A second album: report a problem with its reviews
        popup = albumInfo(serie, "Volume 2");
        // The label is found by the app's own string resource, so the test follows whatever text
        // that resource holds.
        Pages.tap(Pages.text(popup, popup.getString(R.string.serie_review_problem)));
        ((Spinner) popup.findViewById(R.id.spinner)).setSelection(1);
        // Spinner index 1 picks the second reason before the report text is sent.
        send(popup, R.id.edit_report_text, "Une critique insultante.", R.id.button_review_report_poster);
        assertTrue(toast("Merci de nous aider à améliorer notre application !"));
    }

    @Test
    public void loggedOutUserGetsNoReviewBoxAndSendsNoRating() {
        Screens.launch();
        SerieActivity serie = Pages.deepLink("openalbum://1003");
        AlbumInfoPopupActivity popup = albumInfo(serie, "Volume 3");
        assertNotNull(Pages.text(popup, "Le dernier relevé"));
        // With no one logged in, the review container may exist, but it is not shown.
        assertFalse(popup.findViewById(R.id.container_review).isShown());
        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(2f);
        Pages.tap(popup.findViewById(R.id.button_confirm_rate));
        // The pause is fixed because there is no result to wait for; after it, the server must
        // show no ratings and no toast may have appeared.
        Screens.pause(1000);
        // A null user sends an empty bearer, so the counts are the album's totals as seen without
        // an account.
        assertEquals(0, OnServer.album(null, "1003").getRateAmount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineSuperReaderSendsNeitherRatingNorReview() {
        SerieActivity serie = superReaderOn("Night Circuit");
        AlbumInfoPopupActivity popup = albumInfo(serie, "Volume 1");
        assertNotNull(Pages.text(popup, "Night Circuit #1"));
        // What the app's offline screen sets once it finds the network gone
        IzneoApplication.IS_OFFLINE = true;
        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(5f);
        // With the flag set, the server receives neither the rating nor the review, and the pop-up
        // stays open.
        Pages.tap(popup.findViewById(R.id.button_confirm_rate));
        send(popup, R.id.edit_review_text, "Hors ligne.", R.id.button_send_review);
        Screens.pause(1000);
        AlbumInfo album = OnServer.album(null, "1010");
        assertEquals(0, album.getRateAmount());
        assertEquals(0, album.getReviewAmount());
        assertFalse(popup.isFinishing());
    }
}
