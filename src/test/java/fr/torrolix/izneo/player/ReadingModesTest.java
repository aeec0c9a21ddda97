/*
 * Drives the reader screen through the Reader and Screens helpers. Each test makes a fresh account
 * from a random login, opens a series from the launched main screen and starts an album in the
 * player. It then polls the player's views with timeouts in milliseconds until the expected state
 * appears, because pages and dialogs load asynchronously. One test also reads the saved reading
 * position back from the server with the user's token, between closing the player and opening it
 * again.
 */
package fr.torrolix.izneo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.UUID;

import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** The reader's modes (webtoon strip, right to left, settings) and a guest who wants to buy. */
@RunWith(HostRunner.class)
public class ReadingModesTest {

    /**
     * The first block of a random UUID is eight hex characters, so each test gets its own account,
     * such as "reader" followed by "3f2a9c1b".
     */
    private static String login() {
        return "reader" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Returns the page counter exactly as shown, in the form current/total, so the tests compare
     * it with strings such as "2/3".
     */
    private static String pageNumber(PlayerActivity player) {
        return ((TextView) player.findViewById(R.id.izneo_player_page_number)).getText().toString();
    }

    @Test
    public void aWebtoonReadsAsOneStripOfAllItsPagesAndReopensWhereLeft() throws Exception {
        // The user is kept for its token, which the saved-page lookup below needs.
        User user = Reader.returningUser(login());
        SerieActivity serie = Reader.openSeries(Screens.launch(), "Jardin de Minuit");
        // The view is looked up once and captured by the lambda below, which re-reads its label
        // until the claim has gone through.
        View claim = Reader.albumRow(serie, "Chapter 1").findViewById(fr.torrolix.izneo.R.id.tv_action);
        Reader.tap(claim); // free: claimed
        assertTrue(Screens.waitFor(() -> "Download".equals(((TextView) claim).getText().toString()), 5000));
        PlayerActivity player = Reader.read(serie, "Chapter 1");
        // The strip first shows a scroll hint, and waiting for that text shows the strip layout is
        // on screen before the pager is read.
        assertTrue(Reader.showing(player, () -> Reader.text(player.getWindow().getDecorView(), "Scroll down to read") != null, 10000));
        RecyclerView strip = player.findViewById(R.id.izneo_player_pager);
        assertEquals(7, strip.getAdapter().getItemCount()); // its 6 pages and the end
        // Scrolling to item 1 makes it bind, and the wait holds until its image drawable is set,
        // so the strip has real content before it is moved.
        strip.scrollToPosition(1);
        assertTrue(Reader.showing(player, () -> {
            RecyclerView.ViewHolder page = strip.findViewHolderForAdapterPosition(1);
            return page != null && ((ImageView) page.itemView.findViewById(R.id.izneo_page_image)).getDrawable() != null;
        }, 10000));

        // Left with the fourth item at the top (back closes the tip, the help, then the reader),
        // it reopens on that item.
        ((LinearLayoutManager) strip.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        // The first visible item must be exactly 3 before leaving, because that index is what the
        // server check below expects.
        assertTrue(Reader.showing(player, () -> firstShown(strip) == 3, 5000));
        // The loop stops as soon as the player is finishing, so no press is sent after it closes;
        // five presses leave room beyond the layers that must be closed.
        for (int i = 0; i < 5 && !player.isFinishing(); i++) {
            player.onBackPressed();
            Screens.pause(200);
        }
        Reader.closed(player);
        // The position is zero-based, so the fourth item left at the top is saved as 3.
        assertTrue(Screens.waitFor(() -> Reader.savedPage("1011", user.getToken()) == 3.0, 5000));
        PlayerActivity again = Reader.read(serie, "Chapter 1");
        // When the album is reopened, the player asks whether to resume from the bookmark; the
        // positive button accepts, so the strip should come back at item 3.
        assertTrue(Reader.showing(again, () -> Reader.text(again.getWindow().getDecorView(), "Bookmark") != null, 10000));
        Reader.tap(again.findViewById(R.id.izneo_player_dialog_positive));
        RecyclerView reopened = again.findViewById(R.id.izneo_player_pager);
        assertTrue(Reader.showing(again, () -> firstShown(reopened) == 3, 5000));
    }

    /**
     * Gives the first item whose view is at least partly visible, or -1 when nothing is laid out,
     * which fails the "== 3" waits.
     */
    private static int firstShown(RecyclerView strip) {
        return ((LinearLayoutManager) strip.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void aRightToLeftAlbumOpensOnItsFirstPageAndTurnsLeft() throws Exception {
        Reader.returningUser(login());
        PlayerActivity player = Reader.read(Reader.openSeries(Screens.launch(), "Kaze no Michi"), "Volume 1");
        // Waiting for the highest pager index rather than 0 is what shows the reversed order.
        assertTrue(Reader.showing(player, () -> Reader.pageShown(Reader.pager(player), 3), 10000));
        assertEquals("1/3", pageNumber(player)); // the last of 4 pager items: page 1 of its preview
        // The notice about the reading direction must be on screen as soon as the album opens.
        assertNotNull(Reader.text(player.getWindow().getDecorView(), "This album reads from right to left."));
        Reader.tap(player.findViewById(R.id.izneo_player_toolbar_close)); // the help, above
        // Dismisses the dialog so that the next tap reaches the page.
        Reader.tap(player.findViewById(R.id.izneo_player_dialog_positive));
        // A tap at 10% of the width, near the left edge, turns forward in this direction, moving
        // from item 3 to item 2, which is page 2 of 3.
        Reader.tapPage(player, 0.1f);
        assertTrue(Reader.showing(player, () -> Reader.pageShown(Reader.pager(player), 2), 5000));
        assertEquals("2/3", pageNumber(player));
    }

    @Test
    public void theSettingsChangeTheBackgroundAndTheScrollDirection() throws Exception {
        Reader.returningUser(login());
        PlayerActivity player = Reader.read(Reader.openSeries(Screens.launch(), "Les Cartographes"), "Volume 2");
        assertTrue(Reader.showing(player, () -> Reader.pageShown(Reader.pager(player), 0), 10000));
        // Closes the help so that the following tap lands on the page.
        Reader.tap(player.findViewById(R.id.izneo_player_toolbar_close));
        // A tap at 90% of the width turns forward in a left-to-right album, from item 0 to item 1;
        // that page must still be shown after the direction changes.
        Reader.tapPage(player, 0.9f);
        assertTrue(Reader.showing(player, () -> Reader.pageShown(Reader.pager(player), 1), 5000));
        Reader.tap(player.findViewById(R.id.izneo_player_action_settings));
        // Chooses white, then flips the scroll direction, whose label must read Vertical before
        // the choice is validated.
        Reader.tap(player.findViewById(R.id.izneo_player_settings_background_color_white));
        Reader.tap(player.findViewById(R.id.izneo_player_settings_scroll_direction));
        assertNotNull(Reader.text(player.getWindow().getDecorView(), "Vertical"));
        Reader.tap(player.findViewById(R.id.izneo_player_settings_validate));

        // The cast expects the background to be a plain ColorDrawable and fails the test
        // otherwise.
        View background = player.findViewById(R.id.izneo_player_background);
        assertEquals(Color.WHITE, ((ColorDrawable) background.getBackground()).getColor());
        // A separate ViewPager does the vertical paging; it must become visible and be filled with
        // four items.
        ViewPager vertical = player.findViewById(R.id.izneo_player_pager_vertical);
        assertEquals(View.VISIBLE, vertical.getVisibility());
        assertTrue(Reader.showing(player, () -> vertical.getAdapter() != null && vertical.getAdapter().getCount() == 4, 5000));
        // The page read stays the same in the new direction.
        assertTrue(Reader.showing(player, () -> vertical.getCurrentItem() == 1, 5000));
    }

    @Test
    public void aGuestWhoWantsToBuyIsSentToLogIn() throws Exception {
        Reader.newProcess();
        MainActivity main = Screens.launch();
        PlayerActivity player = Reader.read(Reader.openSeries(main, "Les Cartographes"), "Volume 2");
        assertTrue(Reader.showing(player, () -> Reader.pageShown(Reader.pager(player), 0), 10000));
        Reader.tap(player.findViewById(R.id.izneo_player_toolbar_close));
        // Three forward taps from item 0 reach item 3, whose page holds the buy button.
        for (int page = 0; page < 3; page++) {
            Reader.tapPage(player, 0.9f);
        }
        Reader.tap(Reader.page(Reader.pager(player)).findViewById(R.id.izneo_player_page_buy_purchase));
        // As a guest, buying hands over to MainActivity, where the log-in text must appear.
        MainActivity login = Reader.follow(player, MainActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(login).contains("Log in"), 5000));
    }
}
