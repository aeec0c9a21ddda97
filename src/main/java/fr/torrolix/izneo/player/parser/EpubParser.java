/*
 * Builds an Epub model from a zip archive opened with a password hash. It lists the entries, finds
 * the content document through the container entry, and decodes the first panel-data entry with
 * EasyComicsParser using the EAN from the content. It then collects thumbnails from a separate
 * archive, sorted by the number in their names. Panel parsing needs the parsed content, so the
 * content step must come first. Each step leaves its field unset when its input is missing, so the
 * returned Epub may be partial.
 */
package fr.torrolix.izneo.player.parser;

import android.text.TextUtils;

import fr.torrolix.izneo.player.model.Content;
import fr.torrolix.izneo.player.model.Epub;
import fr.torrolix.izneo.player.model.Image;
import fr.torrolix.izneo.player.model.easycomics.EasyComics;
import fr.torrolix.izneo.player.parser.xml.ContainerXmlParser;
import fr.torrolix.izneo.player.parser.xml.ContentXmlParser;
import fr.torrolix.izneo.player.util.FileUtils;
import fr.torrolix.izneo.player.util.Logger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EpubParser {

    private static final String ENTRY_CONTAINER = "META-INF/container.xml";
    private static final String EXTENSION_ENTRY_PANEL_FILE = ".bdat";

    private final Epub mEpub;

    /**
     * This ean is only stored in the Epub. Panel decoding uses the EAN read from the content
     * document instead.
     */
    public EpubParser(String epubPath, String ean, String passwordHash, String thumbnailsPath) {
        mEpub = new Epub(epubPath, ean, passwordHash, thumbnailsPath);
    }

    public Epub parseEpub() {

        // With a null or empty path, the Epub comes back holding only the constructor values.
        if (!TextUtils.isEmpty(mEpub.getPath())) {

            List<String> entries =
                    FileUtils.getZipEntries(mEpub.getPath(), mEpub.getPasswordHash());
            mEpub.setEntries(entries);

            // Must run before parsePanels, which takes the EAN from getContent.
            parseContent();
            parsePanels();
            parseThumbnails();
        }

        return mEpub;
    }

    private void parseContent() {

        // The container entry names the path of the content document, which a second zip read then
        // opens.
        InputStream inputStream =
                FileUtils.getZipEntry(mEpub.getPath(), ENTRY_CONTAINER, mEpub.getPasswordHash());

        if (inputStream != null) {

            ContainerXmlParser containerXmlParser = new ContainerXmlParser(inputStream);
            String entryContent = containerXmlParser.parseContentPath();
            inputStream = FileUtils.getZipEntry(mEpub.getPath(), entryContent, mEpub.getPasswordHash());

            if (inputStream != null) {

                ContentXmlParser contentXmlParser = new ContentXmlParser(entryContent, inputStream);
                Content content = contentXmlParser.parseContent();
                mEpub.setContent(content);
            }
        }
    }

    private void parsePanels() {

        String entryPanelFile = getPanelFilePath(mEpub.getEntries());

        // Needs both a panel entry and parsed content, otherwise easyComics stays unset. A null
        // result from parseEasyComics is stored as it is.
        if (!TextUtils.isEmpty(entryPanelFile) && mEpub.getContent() != null)  {

            InputStream inputStream =
                    FileUtils.getZipEntry(mEpub.getPath(), entryPanelFile, mEpub.getPasswordHash());

            if (inputStream != null) {

                EasyComicsParser easyComicsParser =
                        new EasyComicsParser(inputStream, mEpub.getContent().getEan());
                EasyComics easyComics = easyComicsParser.parseEasyComics();
                mEpub.setEasyComics(easyComics);
            }
        }
    }

    /**
     * Returns the first entry in listing order whose name ends in ".bdat", or null when there is
     * none.
     */
    private String getPanelFilePath(List<String> entryNames) {

        String entryPanelFile = null;
        for (String entryName : entryNames) {

            if (entryName.endsWith(EXTENSION_ENTRY_PANEL_FILE)) {

                entryPanelFile = entryName;
                break;
            }
        }

        return entryPanelFile;
    }

    private void parseThumbnails() {

        if (TextUtils.isEmpty(mEpub.getThumbnailsPath())) return;

        List<String> entryNames =
                FileUtils.getZipEntries(mEpub.getThumbnailsPath(), mEpub.getPasswordHash());

        Image cover = null;
        Image undefinedImage = null;

        List<Image> tmpImages = new ArrayList<>();
        // Names containing "cover" or "undefined" are kept apart, and a later match replaces an
        // earlier one. Every other entry goes into the sorted list.
        for (String entryName : entryNames) {
            if (entryName.contains("cover")) cover =
                    new Image(entryName, entryName);
            else if(entryName.contains("undefined")) undefinedImage =
            new Image(entryName, entryName);
            else tmpImages.add(new Image(entryName, entryName));
        }

        // A one-element array lets the anonymous comparator record a failure, because captured
        // locals must be effectively final.
        final boolean[] error = {false};
        Collections.sort(tmpImages, new Comparator<Image>() {
            @Override
            public int compare(Image o1, Image o2) {

                int id1;
                int id2;

                try {
                    // The sort key is the integer before the first dot, so "12.jpg" gives 12 and
                    // "2.jpg" sorts before "10.jpg". A name without a leading integer sets the
                    // error flag.
                    id1 = Integer.parseInt(o1.getId().split("\\.")[0]);
                    id2 = Integer.parseInt(o2.getId().split("\\.")[0]);
                } catch (Exception e) {

                    Logger.error(e);
                    error[0] = true;
                    return -1;
                }

                return id1 - id2;
            }
        });

        // A single unparsable name discards the whole list, and the thumbnails are then set to
        // null.
        if (error[0]) tmpImages = null;

        if (tmpImages != null) {
            // Inserting at index 0 twice puts the cover first and the undefined image second.
            // Either one is inserted even when it is null.
            tmpImages.add(0, undefinedImage);
            tmpImages.add(0, cover);
        }

        mEpub.setThumbnails(tmpImages);
    }
}
