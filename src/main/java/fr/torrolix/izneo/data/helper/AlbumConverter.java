/*
 * Copies album fields between the parcelable album models, AlbumInfo and the domain AlbumModel.
 * Each method builds a fresh target object. The volume is text in AlbumParcelable and AlbumInfo
 * but an integer in DetailedAlbumParcelable, so conversions format or parse it on the way.
 * Detailed targets always receive new empty author and genre lists instead of copied ones.
 */
package fr.torrolix.izneo.data.helper;

import android.text.TextUtils;

import fr.torrolix.izneo.data.entity.model.AlbumInfo;
import fr.torrolix.izneo.data.entity.model.AlbumParcelable;
import fr.torrolix.izneo.data.entity.model.DetailedAlbumParcelable;
import fr.torrolix.izneo.domain.entity.AlbumModel;

import java.util.ArrayList;

public class AlbumConverter {
    public static AlbumParcelable toAlbum(DetailedAlbumParcelable pAlbum) {
        final AlbumParcelable album = new AlbumParcelable();
        album.setId(pAlbum.getId());
        album.setTitle(pAlbum.getTitle());
        // The numeric volume becomes text, e.g. 7 becomes "7".
        album.setVolume(Integer.toString(pAlbum.getVolume()));
        album.setEanReference(pAlbum.getEanReference());
        album.setSerieId(pAlbum.getSerieId());
        album.setSerie(pAlbum.getSerie());
        album.setEasycomics(pAlbum.getEasyComics());
        // The boolean webtoon flag is stored as 1 or 0.
        album.setWebtoon(pAlbum.isWebtoon() ? 1 : 0);
        album.setShelf(pAlbum.getShelf());
        return album;
    }

    /**
     * Only id, title, volume and EAN are copied. Series, shelf and the easy-comics and webtoon
     * flags keep whatever a new AlbumParcelable holds.
     */
    public static AlbumParcelable toAlbum(AlbumInfo pAlbum) {
        final AlbumParcelable album = new AlbumParcelable();
        album.setId(pAlbum.getId());
        album.setTitle(pAlbum.getTitle());
        album.setVolume(pAlbum.getVolume());
        album.setEanReference(pAlbum.getEan());
        return album;
    }

    public static DetailedAlbumParcelable toDetailedAlbum(AlbumParcelable pAlbum) {
        final DetailedAlbumParcelable detailedAlbum = new DetailedAlbumParcelable();
        detailedAlbum.setId(pAlbum.getId());
        detailedAlbum.setTitle(pAlbum.getTitle());
        // A null or empty volume leaves the detailed volume unset. Text such as "3a" makes
        // Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(pAlbum.getVolume())) {
            detailedAlbum.setVolume(Integer.valueOf(pAlbum.getVolume()));
        }
        detailedAlbum.setEanReference(pAlbum.getEanReference());
        detailedAlbum.setSerieId(pAlbum.getSerieId());
        detailedAlbum.setSerie(pAlbum.getSerie());
        detailedAlbum.setEasyComics(pAlbum.getEasycomics());
        detailedAlbum.setAuthors(new ArrayList<>());
        detailedAlbum.setGenres(new ArrayList<>());
        // The boolean flag is converted back to the 1/0 form the setter takes.
        detailedAlbum.setIsWebtoon(pAlbum.isWebtoon() ? 1:0);
        return detailedAlbum;
    }

    /**
     * Unlike the AlbumParcelable variant, this one copies no easy-comics or webtoon flag.
     */
    public static DetailedAlbumParcelable toDetailedAlbum(AlbumModel pAlbum) {
        final DetailedAlbumParcelable detailedAlbum = new DetailedAlbumParcelable();
        detailedAlbum.setId(pAlbum.getId());
        detailedAlbum.setTitle(pAlbum.getTitle());
        // The volume is a reference value here, so null leaves the target volume unset instead of
        // failing on unboxing.
        if (pAlbum.getVolume() != null) {
            detailedAlbum.setVolume(pAlbum.getVolume());
        }
        detailedAlbum.setEanReference(pAlbum.getEan());
        detailedAlbum.setSerieId(pAlbum.getSerieId());
        detailedAlbum.setSerie(pAlbum.getSerieName());
        detailedAlbum.setAuthors(new ArrayList<>());
        detailedAlbum.setGenres(new ArrayList<>());
        return detailedAlbum;
    }

    /**
     * Copies the same fields as the AlbumModel variant, but the volume arrives as text and is
     * parsed.
     */
    public static DetailedAlbumParcelable toDetailedAlbum(AlbumInfo pAlbum) {
        final DetailedAlbumParcelable detailedAlbum = new DetailedAlbumParcelable();
        detailedAlbum.setId(pAlbum.getId());
        detailedAlbum.setTitle(pAlbum.getTitle());
        // A null or empty volume leaves the volume unset. Non-numeric text makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(pAlbum.getVolume())) {
            detailedAlbum.setVolume(Integer.parseInt(pAlbum.getVolume()));
        }
        detailedAlbum.setEanReference(pAlbum.getEan());
        detailedAlbum.setSerieId(pAlbum.getSerieId());
        detailedAlbum.setSerie(pAlbum.getSerieName());
        detailedAlbum.setAuthors(new ArrayList<>());
        detailedAlbum.setGenres(new ArrayList<>());
        return detailedAlbum;
    }
}
