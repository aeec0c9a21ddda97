/*
 * Exercises the storage screen opened from My account. After two albums are downloaded it lists
 * both, and checking the first row deletes that album's download and its folder under
 * streamingcache while the other album keeps its own. Without a connected user, the screen shows
 * its empty message. openStorage goes from the avatar to My account to the "Storage" row, then
 * builds the activity from the intent the main activity started.
 */
package fr.torrolix.izneo.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.domain.download.DownloadState;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.memory_management.MemoryManagementActivity;
import fr.torrolix.izneo.ui.my_account.MyAccountFragment;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** Free up storage from My account. */
@RunWith(HostRunner.class)
public class MemoryManagementTest {

    @Test
    public void listsTheDownloadedAlbumsAndDeletesTheCheckedOne() {
        User user = Accounts.connectNewUser(Downloads.newLogin(), "secret123");
        Downloads.ownFreeAlbum(user, "1001");
        Downloads.ownFreeAlbum(user, "1011");
        MainActivity main = Downloads.launch();
        SerieActivity first = Downloads.openSeries(main, "101");
        // The second download starts only once the first has SUCCEEDED, so 1011 is the latest and
        // is expected first in the list.
        Downloads.tapDownload(first, "Volume 1");
        assertTrue(Downloads.waitForState("1001", DownloadState.SUCCEEDED));
        SerieActivity second = Downloads.openSeries(main, "105");
        Downloads.tapDownload(second, "Chapter 1");
        assertTrue(Downloads.waitForState("1011", DownloadState.SUCCEEDED));

        MemoryManagementActivity storage = openStorage(main);
        RecyclerView list = storage.findViewById(R.id.memory_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Two rows, one per finished album.
        assertEquals(2, list.getAdapter().getItemCount());

        // The latest download comes first; checking it deletes it.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        // The list is measured at 320 wide and at most 2000 high, then laid out by hand because no
        // frames run here. This creates the row views that texts and getChildAt read.
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // Each row names the album's series and title, as the server gives them.
        assertTrue(Screens.waitFor(() -> Downloads.texts(list).containsAll(List.of(
                "Jardin de Minuit", "Épisode 1", "Les Cartographes", "L'archipel mouvant")), 5000));
        // Row 0 is 1011, the latest download. Checking it deletes it at once: one item is left,
        // 1011 becomes DELETED and its streamingcache folder is removed, while 1001 keeps its
        // SUCCEEDED state and its folder.
        list.getChildAt(0).findViewById(R.id.memory_item_check).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(DownloadState.DELETED, Downloads.state("1011"));
        assertFalse(new File(storage.getCacheDir(), "streamingcache/1011").exists());
        assertEquals(DownloadState.SUCCEEDED, Downloads.state("1001"));
        assertTrue(new File(storage.getCacheDir(), "streamingcache/1001").exists());
    }

    @Test
    public void showsTheEmptyMessageToAGuest() {
        // No user is connected before launch, so there are no downloads to list.
        MainActivity main = Downloads.launch();
        MemoryManagementActivity storage = openStorage(main);
        assertEquals(View.VISIBLE, storage.findViewById(R.id.memory_management_message).getVisibility());
        assertTrue(Screens.visibleTexts(storage).contains("No downloaded albums"));
    }

    /** The avatar opens My account, whose "Storage" row opens the storage screen. */
    private static MemoryManagementActivity openStorage(MainActivity main) {
        main.findViewById(R.id.my_account_avatar).performClick();
        assertTrue(Screens.waitFor(() -> Downloads.current(main) instanceof MyAccountFragment, 3000));
        Downloads.tap(Downloads.current(main).requireView(), "Storage");
        // The Storage row starts the screen through an intent recorded by the main activity's
        // shadow. Building the activity from that intent gives it whatever extras the app passed.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MemoryManagementActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MemoryManagementActivity.class, intent).setup().get();
    }
}
