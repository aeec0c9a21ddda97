/*
 * Copies album data between the Album, DetailedAlbum, AlbumInfo and AlbumModel shapes; each method
 * builds a fresh target and copies the fields the two shapes share. Volume moves between int and
 * String on the way, and every DetailedAlbum result gets empty author and genre lists.
 */
package fr.torrolix.izneo.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.torrolix.izneo.model.Album;
import fr.torrolix.izneo.model.AlbumInfo;
import fr.torrolix.izneo.model.AlbumModel;
import fr.torrolix.izneo.model.DetailedAlbum;

import java.util.ArrayList;

public class AlbumConverter {

    public static @NonNull Album toAlbum(DetailedAlbum detailedAlbum) {

        Album album = new Album();

        album.setId(detailedAlbum.getId());
        album.setTitle(detailedAlbum.getTitle());
        // The int volume becomes its text, so 3 is stored as "3".
        album.setVolume(Integer.toString(detailedAlbum.getVolume()));
        album.setEanReference(detailedAlbum.getEanReference());
        album.setSerieId(detailedAlbum.getSerieId());
        album.setSerie(detailedAlbum.getSerie());
        album.setEasycomics(detailedAlbum.getEasyComics());
        // The boolean webtoon flag is stored as 1 for true and 0 for false.
        album.setWebtoon(detailedAlbum.isWebtoon() ? 1 : 0 );
        album.setShelf(detailedAlbum.getShelf());

        return album;
    }

    /**
     * Only id, title, volume text and EAN are copied; serie, shelf, easycomics and webtoon keep
     * the new Album's defaults.
     */
    public static @NonNull Album toAlbum(AlbumInfo albumInfo) {

        Album album = new Album();

        album.setId(albumInfo.getId());
        album.setTitle(albumInfo.getTitle());
        album.setVolume(albumInfo.getVolume());
        album.setEanReference(albumInfo.getEan());

        return album;
    }

    public static @NonNull DetailedAlbum toDetailedAlbum(Album cachedAlbum) {

        DetailedAlbum detailedAlbum = new DetailedAlbum();

        detailedAlbum.setId(cachedAlbum.getId());
        detailedAlbum.setTitle(cachedAlbum.getTitle());
        // An empty or null volume leaves the DetailedAlbum volume unset, while a non-numeric one
        // such as "3a" makes Integer.valueOf throw NumberFormatException.
        if(!TextUtils.isEmpty(cachedAlbum.getVolume()))
            detailedAlbum.setVolume(Integer.valueOf(cachedAlbum.getVolume()));
        detailedAlbum.setEanReference(cachedAlbum.getEanReference());
        detailedAlbum.setSerieId(cachedAlbum.getSerieId());
        detailedAlbum.setSerie(cachedAlbum.getSerie());
        detailedAlbum.setEasyComics(cachedAlbum.getEasycomics());
        detailedAlbum.setAuthors(new ArrayList<>());
        detailedAlbum.setGenres(new ArrayList<>());
        detailedAlbum.setIsWebtoon(cachedAlbum.isWebtoon() ? 1: 0);

        return detailedAlbum;
    }

    /**
     * AlbumModel supplies volume as a nullable value, so only null is skipped; easycomics and
     * webtoon are not copied from this source.
     */
    public static @NonNull DetailedAlbum toDetailedAlbum(@NonNull AlbumModel cachedAlbum) {

        DetailedAlbum detailedAlbum = new DetailedAlbum();

        detailedAlbum.setId(cachedAlbum.getId());
        detailedAlbum.setTitle(cachedAlbum.getTitle());
        if(cachedAlbum.getVolume() != null )
            detailedAlbum.setVolume(cachedAlbum.getVolume());
        detailedAlbum.setEanReference(cachedAlbum.getEan());
        detailedAlbum.setSerieId(cachedAlbum.getSerieId());
        detailedAlbum.setSerie(cachedAlbum.getSerieName());
        detailedAlbum.setAuthors(new ArrayList<>());
        detailedAlbum.setGenres(new ArrayList<>());

        return detailedAlbum;
    }

    public static @NonNull DetailedAlbum toDetailedAlbum(@NonNull AlbumInfo albumInfo) {

        DetailedAlbum detailedAlbum = new DetailedAlbum();

        detailedAlbum.setId(albumInfo.getId());
        detailedAlbum.setTitle(albumInfo.getTitle());
        // As with a cached Album, an empty volume is skipped and non-numeric text makes parseInt
        // throw NumberFormatException.
        if(!TextUtils.isEmpty(albumInfo.getVolume())) {
            detailedAlbum.setVolume(Integer.parseInt(albumInfo.getVolume()));
        }
        detailedAlbum.setEanReference(albumInfo.getEan());
        detailedAlbum.setSerieId(albumInfo.getSerieId());
        detailedAlbum.setSerie(albumInfo.getSerieName());
        detailedAlbum.setAuthors(new ArrayList<>());
        detailedAlbum.setGenres(new ArrayList<>());

        return detailedAlbum;
    }
}
