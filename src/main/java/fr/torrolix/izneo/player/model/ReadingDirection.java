/*
 * Reading directions, each tied to the short string used to look it up. fromDirection matches that
 * string exactly and falls back to LEFT_TO_RIGHT for unknown or null input, because equals(null)
 * is false.
 */
package fr.torrolix.izneo.player.model;

public enum ReadingDirection {
    LEFT_TO_RIGHT("ltr"),
    RIGHT_TO_LEFT("rtl"),
    WEBTOON("webtoon");

    private final String direction;

    public String getValue() {
        return direction;
    }

    ReadingDirection(String direction) {
        this.direction = direction;
    }

    public static ReadingDirection fromDirection(String direction) {
        for (ReadingDirection readingDirection : ReadingDirection.values()) {
            if (readingDirection.direction.equals(direction)) {
                return readingDirection;
            }
        }
        return LEFT_TO_RIGHT;
    }

}
