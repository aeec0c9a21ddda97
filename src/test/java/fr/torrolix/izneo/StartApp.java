package fr.torrolix.izneo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import fr.torrolix.izneo.ui.main.MainActivity;

/**
 * The README's start command: the server replacement, then the app from its launcher activity past
 * the splash to the main screen, whose texts it prints and which it draws to target/main-screen.png.
 * Its name keeps it out of the test run.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = Screens.launch();
        Screens.pause(3000);
        System.out.println("Main screen shows:");
        for (String text : Screens.visibleTexts(main)) {
            System.out.println("  " + text);
        }
        File png = new File("target/main-screen.png");
        Screens.screenshot(main, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
