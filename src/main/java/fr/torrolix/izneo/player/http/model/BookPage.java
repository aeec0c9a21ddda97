/*
 * Describes one album page: its album page number, key and iv strings, spread value, pixel width
 * and height, and a source string. Every field is fixed at construction except src, which setSrc
 * can replace later.
 */
package fr.torrolix.izneo.player.http.model;

import java.io.Serializable;

public class BookPage implements Serializable {

    private final int albumPageNumber;

    private final String key;
    private final String iv;
    private final String spread;
    private final int width;
    private final int height;
    private String src;

    @Override
    public String toString() {
        // The text includes the key and iv values alongside the page number.
        return "page " + albumPageNumber + " key " + getKey() + " iv " + getIv();
    }

    public BookPage(final int albumPageNumber, final String key, final String iv, final String spread, final int width, final int height, final String src) {
        this.albumPageNumber = albumPageNumber;

        this.key = key;
        this.iv = iv;
        this.spread = spread;
        this.width = width;
        this.height = height;
        this.src = src;
    }

    public int getAlbumPageNumber() {
        return albumPageNumber;
    }

    public String getKey() {
        return key;
    }

    public String getIv() {
        return iv;
    }

    public String getSpread() {
        return spread;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
