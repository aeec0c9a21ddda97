/*
 * Collects the event tokens handed to the Adjust tracking SDK: one per tracked user action, then
 * one per catalog category or filter. Interface fields are implicitly public static final, so
 * Token only namespaces these strings.
 */
package fr.torrolix.izneo.domain.tracking;

public class AdjustTracking {

    public interface Token {

        String LOGIN = "<ADJUST_TOKEN_LOGIN>";
        String REGISTER = "<ADJUST_TOKEN_REGISTER>";
        String SUBSCRIBE = "<ADJUST_TOKEN_SUBSCRIBE>";
        String WISH_LIST_ADD = "<ADJUST_TOKEN_WISH_LIST_ADD>";
        String BUY_ALBUM = "<ADJUST_TOKEN_BUY_ALBUM>";
        String DOWNLOAD_PREVIEW = "<ADJUST_TOKEN_DOWNLOAD_PREVIEW>";
        /**
         * Category tokens, one per catalog section, followed by a single filter token.
         */
        String CATEGORY_ALL = "<ADJUST_TOKEN_CATEGORY_ALL>";
        String CATEGORY_KIDS = "<ADJUST_TOKEN_CATEGORY_KIDS>";
        String CATEGORY_WEBTOON = "<ADJUST_TOKEN_CATEGORY_WEBTOON>";
        String CATEGORY_BD = "<ADJUST_TOKEN_CATEGORY_BD>";
        String CATEGORY_MANGAS = "<ADJUST_TOKEN_CATEGORY_MANGAS>";
        String CATEGORY_COMICS = "<ADJUST_TOKEN_CATEGORY_COMICS>";
        String CATEGORY_GRAPHIC_NOVEL = "<ADJUST_TOKEN_CATEGORY_GRAPHIC_NOVEL>";
        String CATEGORY_CATALOG_EN = "<ADJUST_TOKEN_CATEGORY_CATALOG_EN>";
        String FILTER_ROMANCE = "<ADJUST_TOKEN_FILTER_ROMANCE>";
    }
}
