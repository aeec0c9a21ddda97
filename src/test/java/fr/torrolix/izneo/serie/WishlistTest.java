/*
 * Fills a wishlist on the server through OnServer, then drives the wishlist tab of the main
 * screen. Rows are found by their text, and row actions come from popup menus. Results are checked
 * through started intents or by reading the server back. Removals marked in the list reach the
 * server only after another tab is selected, so the server is read both before and after that
 * switch.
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
import android.widget.PopupMenu;

import com.roughike.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.ui.serie.popup.AlbumInfoPopupActivity;

/** The wishlist tab. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class WishlistTest {

    /**
     * Taps the anchor to open its popup menu, then calls the recorded click listener with the
     * chosen item, followed by a short pause for the action.
     */
    private static void menu(View anchor, int item) {
        Pages.tap(anchor);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        Screens.pause(200);
    }

    @Test
    public void wishlistShowsOpensSharesAndRemovesItsAlbumsAndBuyingEndsUnpaid() {
        User user = Accounts.connectNewUser(Pages.login("wish"), "secret123");
        OnServer.addToWishlist(user, "1002", "1005", "1007");
        MainActivity main = Screens.launch();
        BottomBar tabs = main.findViewById(R.id.bottom_bar);
        tabs.selectTabWithId(R.id.tab_wishlist);
        assertNotNull(Pages.text(main, "3 albums"));
        // The rows list 1002, 1005 and 1007, the reverse of the server order checked below.
        assertEquals(asList("Les îles sans nom", "Station Halde", "Vent d'est"), Pages.texts(main, R.id.tv_episode_name));

        Pages.tap(Pages.row(main, "Vent d'est").findViewById(R.id.img_album_infos));
        assertNotNull(Pages.text(Pages.follow(AlbumInfoPopupActivity.class), "Vent d'est"));
        // 1005 is only on the wishlist and not owned, so its play icon starts the player on a
        // preview.
        Pages.tap(Pages.row(main, "Station Halde").findViewById(R.id.img_album_play));
        Download read = (Download) Pages.started(PlayerActivity.class).getSerializableExtra("DOWNLOAD");
        assertEquals("1005", read.getEpubId());
        assertTrue(read.isPreview());
        menu(Pages.row(main, "Les îles sans nom").findViewById(R.id.img_wishlist_menu), R.id.action_share);
        Intent share = Pages.started(i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        assertEquals("http://localhost:8089/fr/bd/les-cartographes/1002",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Buying a paid album: no store answers here, so it stays unpaid and on the wishlist
        Pages.tap(Pages.text(main, "6.99 €"));
        // The pause is fixed because nothing on screen signals the unfinished purchase; after it,
        // 1005 must still be outside the library.
        Screens.pause(1000);
        assertFalse(OnServer.album(user, "1005").getInUserLibrary());

        // Marked for removal, one taken back; the removal is sent when the screen is left
        menu(Pages.row(main, "Station Halde").findViewById(R.id.img_wishlist_menu), R.id.action_delete);
        // The row marked for removal shows the full series and title with a cancel button, and
        // tapping that button takes Station Halde back.
        Pages.tap(Pages.row(main, "Brume Froide: Station Halde").findViewById(R.id.button_cancel));
        menu(Pages.row(main, "Les îles sans nom").findViewById(R.id.img_wishlist_menu), R.id.action_delete);
        // Nothing has been sent yet, so all three albums are still on the server, in its order.
        assertEquals(asList("1007", "1005", "1002"), OnServer.wishlist(user));
        tabs.selectTabWithId(R.id.tab_news);
        // Leaving the tab sends the one pending removal, which leaves 1007 and 1005.
        assertTrue(Screens.waitFor(() -> OnServer.wishlist(user).equals(asList("1007", "1005")), 5000));
        tabs.selectTabWithId(R.id.tab_wishlist);
        assertNotNull(Pages.text(main, "2 albums"));

        // Emptied from the toolbar menu
        menu(main.findViewById(R.id.toolbar_menu), R.id.action_delete_all);
        // Clicks the confirm button of the latest dialog, the one asking to empty the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_vider).performClick();
        assertTrue(Screens.waitFor(() -> OnServer.wishlist(user).isEmpty(), 5000));
        // Once the list is empty, the empty-state layout must be shown.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.constr_null_items) != null
                && main.findViewById(R.id.constr_null_items).isShown(), 5000));
    }

    @Test
    public void loggedOutUserIsAskedToLogIn() {
        MainActivity main = Screens.launch();
        ((BottomBar) main.findViewById(R.id.bottom_bar)).selectTabWithId(R.id.tab_wishlist);
        // With no one logged in, the tab shows its not-connected layout and keeps the list hidden.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.constr_no_connect) != null
                && main.findViewById(R.id.constr_no_connect).isShown(), 5000));
        assertFalse(main.findViewById(R.id.wishlist_list).isShown());
    }
}
