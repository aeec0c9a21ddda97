/*
 * Page layout modes; webtoon readers count pages with SINGLE.
 */
package fr.torrolix.izneo.player.userinterface;

public enum PageMode {
    SINGLE, DOUBLE, EASYCOMICS
}
