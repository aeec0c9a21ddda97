package fr.torrolix.izneo.player.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The player's background threads: page loading and preloading run here, off the main thread.
 */
public class ThreadWorker {

    private static ThreadWorker instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static synchronized ThreadWorker instance() {
        if (instance == null) {
            instance = new ThreadWorker();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
