/*
 * Mutable analytics event record. Each static factory builds a Tracking for one Event kind through
 * the constructor, which always sets the epub id. The factory then fills only the fields that
 * event uses, and leaves the rest null or false.
 */
package fr.torrolix.izneo.player.model;

import fr.torrolix.izneo.player.userinterface.PageMode;

public class Tracking {

    public enum Event {ALBUM_ID, ALBUM_TYPE, ZOOM, COMMAND}

    public enum Type {NORMAL, EAZYCOMICS, WEBTOON}

    public enum Command {ROTATION, DOUBLE_PAGE, EAZYCOMICS, THUMBNAIL, SETTINGS, SAVE_SETTINGS, SWIPE_FOREWARD, SWIPE_BACKWARD, EAZYCOMICS_ACTIVATED, EAZYCOMICS_DEACTIVATED}

    /**
     * Fields are public and read or written directly. Which ones carry data depends on the event:
     * the factories set command only for COMMAND, pageMode and isLandscape only for ZOOM, and
     * readingDirection and isEazycomics only for ALBUM_TYPE.
     */
    public String epubId;
    public Event event;
    public PageMode pageMode;
    public ReadingDirection readingDirection;
    public boolean isLandscape = false;
    public boolean isEazycomics = false;
    public Command command;

    public Tracking (String epubId, Event event) {
        this.epubId = epubId;
        this.event = event;
    }
    
    public static Tracking epubId(String epubId) {
        Tracking tracking = new Tracking(epubId, Event.ALBUM_ID);
        tracking.epubId = epubId;
        return tracking;
    }

    public static Tracking albumType(String epubId, ReadingDirection readingDirection, boolean isEazycomics) {
        Tracking tracking = new Tracking(epubId, Event.ALBUM_TYPE);
        tracking.readingDirection = readingDirection;
        tracking.isEazycomics = isEazycomics;
        return tracking;
    }

    public static Tracking zoom(String epubId, PageMode pageMode, boolean isLandscape) {
        Tracking tracking = new Tracking(epubId, Event.ZOOM);
        tracking.epubId = epubId;
        tracking.pageMode = pageMode;
        tracking.isLandscape = isLandscape;
        return tracking;
    }

    public static Tracking command(String epubId, Command command) {
        Tracking tracking = new Tracking(epubId, Event.COMMAND);
        tracking.epubId = epubId;
        tracking.command = command;
        return tracking;
    }
}
