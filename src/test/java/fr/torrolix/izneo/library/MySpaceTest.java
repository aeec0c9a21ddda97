/*
 * Robolectric tests drive the "My space" tab of a new reader who owns albums 1001 and 1011: sort
 * order, search, a series' tomes screen, the notice when a download ends, and offline mode. Each
 * test makes its own account with MySpace.readerWithTwoFreeAlbums, then opens the tab with
 * MySpace.open, which waits until "T1 Les Cartographes" is shown. The tests share the process-wide
 * download manager, the default proxy selector and the static IzneoApplication.IS_OFFLINE flag,
 * and backOnline resets all three after each test. Every activity built here goes through
 * MySpace.shown so that release can take its fragments' download listeners off the manager.
 */
package fr.torrolix.izneo.library;

import static fr.torrolix.izneo.library.MySpace.CARTOGRAPHES;
import static fr.torrolix.izneo.library.MySpace.JARDIN;
import static fr.torrolix.izneo.library.MySpace.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.data.manager.download.DownloadManager;
import fr.torrolix.izneo.domain.download.DownloadState;
import fr.torrolix.izneo.domain.entity.AlbumModel;
import fr.torrolix.izneo.download.Downloads;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** "My space": the connected reader's library (albums claimed through the app's free-album offer). */
@RunWith(HostRunner.class)
public class MySpaceTest {

    /**
     * Runs after every test, failed or not: without it, listeners of dead screens would stay on
     * the download manager, a cut network would stay cut, and the next test would start offline.
     */
    @After
    public void backOnline() {
        MySpace.release();
        // Only puts a selector back when install ran; otherwise original is null and the default
        // selector is left as it is.
        MySpace.Network.restore();
        IzneoApplication.IS_OFFLINE = false;
    }

    /**
     * True only when first is shown and comes before second. If second is missing, indexOf gives
     * -1 and the result is false. For example, [JARDIN, CARTOGRAPHES] gives 0 < 1, so
     * before(texts, JARDIN, CARTOGRAPHES) is true.
     */
    private static boolean before(List<String> texts, String first, String second) {
        return texts.contains(first) && texts.indexOf(first) < texts.indexOf(second);
    }

    @Test
    public void showsVolumesOrSeriesInTheChosenOrder() {
        MySpace.readerWithTwoFreeAlbums();
        MainActivity main = MySpace.open();
        // Last readings first: neither album was opened, so the last claimed comes first.
        assertTrue(texts(main).toString(), before(texts(main), JARDIN, CARTOGRAPHES));

        // The sort button opens a bottom sheet, and choose taps the option in the dialog shown
        // last.
        main.findViewById(R.id.sort_button).performClick();
        MySpace.choose("Ordre alphabétique Z-A");
        // Z-A puts "T1 Les Cartographes" before "C1 Jardin de Minuit" because T sorts after C.
        assertTrue(Screens.waitFor(() -> before(texts(main), CARTOGRAPHES, JARDIN), 5000));
        assertEquals("Ordre alphabétique Z-A", ((TextView) main.findViewById(R.id.sort_button)).getText().toString());

        // Switching to series starts again from the last readings, as the sort button then says.
        main.findViewById(R.id.seriesButton).performClick();
        // A tome count such as "1 tome /4" only shows in the series view, so waiting for it waits
        // for the switch.
        assertTrue(Screens.waitFor(() -> texts(main).contains("1 tome /4"), 5000));
        List<String> series = texts(main);
        assertTrue(series.toString(), before(series, "Jardin de Minuit", "Les Cartographes"));
        assertTrue(series.contains("1 tome /3"));
        // Each of the two series has its own "Voir mes tomes" entry.
        assertEquals(2, series.stream().filter("Voir mes tomes"::equals).count());
        assertEquals("Dernières lectures", ((TextView) main.findViewById(R.id.sort_button)).getText().toString());
    }

    @Test
    public void searchWaitsForThreeLettersThenFindsInTheLibrary() {
        MySpace.readerWithTwoFreeAlbums();
        MainActivity main = MySpace.open();
        EditText search = main.findViewById(R.id.editText);

        // "ja " has three characters but only two letters. After 1.5 s the search results list
        // must still be gone and the library still shown.
        search.setText("ja ");
        Screens.pause(1500);
        assertEquals(View.GONE, main.findViewById(R.id.rv_search).getVisibility());
        assertTrue(texts(main).contains(CARTOGRAPHES));

        search.setText("jardin");
        // endsWith accepts a text that has something before the series name, so "C1 Jardin de
        // Minuit" matches as well as a bare "Jardin de Minuit".
        assertTrue(Screens.waitFor(() -> !texts(main).contains(CARTOGRAPHES)
                && texts(main).stream().anyMatch(t -> t.endsWith("Jardin de Minuit")), 5000));
        assertEquals(View.GONE, main.findViewById(R.id.rv_home).getVisibility());

        // Clearing the text must bring back the full library, which is checked by Les Cartographes
        // showing again.
        main.findViewById(R.id.ic_clear_text).performClick();
        assertTrue(Screens.waitFor(() -> texts(main).contains(CARTOGRAPHES), 3000));
    }

    @Test
    public void aSeriesOpensItsTomesToReadOrToSeeTheAlbum() {
        MySpace.readerWithTwoFreeAlbums();
        MainActivity main = MySpace.open();
        main.findViewById(R.id.seriesButton).performClick();
        assertTrue(Screens.waitFor(() -> texts(main).contains("Les Cartographes"), 5000));

        // item climbs from the series title up to the view that holds its cover, and tapping that
        // cover opens the series' tomes.
        MySpace.item(main, "Les Cartographes").findViewById(R.id.coverImageView).performClick();
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.rlv_tomes_of_the_serie) != null
                && texts(main).contains(CARTOGRAPHES), 5000));
        // The tomes screen lists only this series, so the other series' album must be absent.
        assertFalse(texts(main).contains(JARDIN));

        View tome = MySpace.item(main, CARTOGRAPHES);
        tome.performClick();
        // getNextStartedActivity takes intents off the queue one by one, so the call further down
        // gets the activity started after this one.
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), read.getComponent().getClassName());
        // The Download passed to the player names the tapped tome, epub 1001.
        assertEquals("1001", ((Download) read.getSerializableExtra("DOWNLOAD")).getEpubId());

        // The tome's settings button opens the bottom sheet that holds "Voir la page Série".
        tome.findViewById(R.id.album_settings).performClick();
        MySpace.choose("Voir la page Série");
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(SerieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1001", details.getStringExtra("ARG_ALBUM"));
    }

    @Test
    public void theTomesTellWhenADownloadFromTheSeriesPageEnds() {
        MySpace.readerWithTwoFreeAlbums();
        MainActivity main = MySpace.open();
        // The manager outlives a test, so earlier downloads are removed first. This way the
        // SUCCEEDED state awaited below comes from this download.
        DownloadManager.getInstance(main).deleteAllDownloads(main);
        main.findViewById(R.id.seriesButton).performClick();
        assertTrue(Screens.waitFor(() -> texts(main).contains("Les Cartographes"), 5000));
        MySpace.item(main, "Les Cartographes").findViewById(R.id.coverImageView).performClick();
        assertTrue(Screens.waitFor(() -> texts(main).contains(CARTOGRAPHES), 5000));

        // With the toasts cleared, getLatestToast stays null until a new toast shows, so an older
        // toast cannot pass the wait.
        ShadowToast.reset();
        // Opens series 101 from the main screen and downloads its "Volume 1", which is album 1001.
        Downloads.tapDownload(Downloads.openSeries(main, "101"), "Volume 1");
        assertTrue(Downloads.waitForState("1001", DownloadState.SUCCEEDED));
        // The tomes screen shows its "downloaded" toast.
        assertTrue(Screens.waitFor(() -> ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView().findViewById(R.id.toast_image) != null, 3000));
        // Removes the download so later tests start with none.
        DownloadManager.getInstance(main).deleteAllDownloads(main);
    }

    @Test
    public void offlineShowsOnlyTheDownloadedAlbums() {
        // Installed before the account connects, as the selector must be in place when the app's
        // HTTP clients are built.
        MySpace.Network.install();
        User reader = MySpace.readerWithTwoFreeAlbums();
        MainActivity main = MySpace.open();
        DownloadManager downloads = DownloadManager.getInstance(main);
        downloads.deleteAllDownloads(main);
        // The tomes of another series stay on screen while the download ends.
        main.findViewById(R.id.seriesButton).performClick();
        assertTrue(Screens.waitFor(() -> texts(main).contains("Les Cartographes"), 5000));
        MySpace.item(main, "Les Cartographes").findViewById(R.id.coverImageView).performClick();
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.rlv_tomes_of_the_serie) != null, 5000));
        // Series 105 is where the reader's Jardin de Minuit album lives; it is downloaded directly
        // through the manager while the other series' tomes stay on screen.
        AlbumModel jardin = MySpace.libraryAlbum(reader, "105");
        downloads.start(main, new Download(main, IzneoApplication.getApplicationComponent().session(), jardin, false));
        // Waits up to 20 s for exactly one succeeded download.
        assertTrue(Screens.waitFor(() -> downloads.getDownloadsSucceeded(main).size() == 1, 20000));

        // The app is opened again on a device without network.
        MySpace.Network.cut();
        Screens.setOnline(false);
        // The app's components are built again before the new main screen is created.
        IzneoApplication.reInitComponents();
        // Registered with shown so that release also takes this screen's download listeners off.
        MainActivity offline = MySpace.shown(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(Screens.waitFor(() -> texts(offline).contains(JARDIN), 5000));
        // The extra second gives a late list of the whole library time to appear before the check
        // that Les Cartographes is absent.
        Screens.pause(1000);
        assertFalse(texts(offline).toString(), texts(offline).contains(CARTOGRAPHES));

        MySpace.item(offline, JARDIN).findViewById(R.id.coverImageView).performClick();
        Intent read = shadowOf(offline).getNextStartedActivity();
        // Offline, tapping the downloaded album must still open the player, on album 1011.
        assertEquals("1011", ((Download) read.getSerializableExtra("DOWNLOAD")).getEpubId());
        // The reader opens the downloaded copy: the strip of its 6 pages and the end, the first page drawn.
        PlayerActivity player = MySpace.shown(Robolectric.buildActivity(PlayerActivity.class, read).setup().get());
        // Draws the player on each poll. The strip has 7 items, 6 pages plus the end, and its
        // first page must hold an image.
        assertTrue(Screens.waitFor(() -> {
            Downloads.draw(player);
            RecyclerView strip = player.findViewById(fr.torrolix.izneo.player.R.id.izneo_player_pager);
            RecyclerView.ViewHolder page = strip == null ? null : strip.findViewHolderForAdapterPosition(0);
            return page != null && strip.getAdapter().getItemCount() == 7 && ((ImageView) page.itemView
                    .findViewById(fr.torrolix.izneo.player.R.id.izneo_page_image)).getDrawable() != null;
        }, 8000));
        // Removes the download so the next test starts empty.
        downloads.deleteAllDownloads(offline);
    }
}
