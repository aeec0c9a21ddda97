/*
 * Groups fixed string identifiers, one per tracked user action or catalog category, as constants
 * of the nested Token interface. These constants are implicitly public static final and are read
 * as AdjustTracking.Token.NAME.
 */
package fr.torrolix.izneo.tracking;

public class AdjustTracking {

    public interface Token {
        String BUY_ALUBM = "l8nya1";
        String DOWNLOAD_PREVIEW = "x9w070";

        String CATEGORY_ALL = "wml639";
        String CATEGORY_BD = "hi2h6u";
        String CATEGORY_MANGAS = "r6ji1j";
        String CATEGORY_KIDS = "s1gn57";
        String CATEGORY_COMICS = "t50ipv";
        String CATEGORY_GRAPHIC_NOVEL = "vf55hj";
        String CATEGORY_CATALOG_EN = "nj6j7r";
        String CATEGORY_WEBTOON = "nj5j5r";

        String REGISTER = "m399qh";
        String LOGIN = "kbtnyb";
        String SUBSCRIBE = "92z2wd";
        String WISH_LIST_ADD = "r1iqdz";

        String FILTER_ROMANCE = "mllwzb";
    }
}
