/*
 * Builds a Content from a content (package) XML document by walking it once from start to end.
 * Metadata text, manifest images and spine itemrefs are gathered as their events arrive. At the
 * spine's end the itemref flags filter the image list. Image paths are made relative to the
 * content file's directory, and the input stream is closed when parsing finishes or fails.
 */
package fr.torrolix.izneo.player.parser.xml;

import android.text.TextUtils;

import fr.torrolix.izneo.player.model.Content;
import fr.torrolix.izneo.player.model.Image;
import fr.torrolix.izneo.player.model.ReadingDirection;
import fr.torrolix.izneo.player.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Object used to parse the content xml file and retrieve relevant information like
 * content images, reading direction etc...
 */

public class ContentXmlParser extends XmlParser {

    /**
     * Path of the content document, used both to build the Content and to derive the directory
     * that image hrefs are resolved against.
     */
    private final String mContentPath;
    private String mRootDirectoryPath;

    public ContentXmlParser(String contentPath, InputStream inputStream) {
        super(inputStream);
        this.mContentPath = contentPath;
    }


    public Content parseContent() {
        // The Content is returned even if parsing throws, holding whatever fields were set before
        // the error.
        final Content content = new Content(mContentPath);
        List<Image> images = new ArrayList<>();
        List<Boolean> itemsRefs = new ArrayList<>();
        try {
            // Holds the most recent text event, so each closing metadata tag reads the text it
            // enclosed.
            String lastText = "";

            mParser.nextTag();
            mParser.require(XmlPullParser.START_TAG, null, XmlKey.Tag.Content.PACKAGE);
            while (mParser.next() != XmlPullParser.END_DOCUMENT) {
                switch (mParser.getEventType()) {
                    case XmlPullParser.START_TAG:
                        if (mParser.getName().equals(XmlKey.Tag.Content.ITEM)) {
                            Image image = parseImage();
                            if (image != null) {
                                images.add(image);
                            }
                        } else if (mParser.getName().equals(XmlKey.Tag.Content.ITEM_REF)) {
                            String linearValue = mParser.getAttributeValue(null, XmlKey.Attribute.Content.LINEAR);
                            // Any linear value other than "no", including a missing one, marks the
                            // entry as linear.
                            itemsRefs.add(!XmlKey.Attribute.Content.VALUE_LINEAR_NO.equals(linearValue));
                        } else if (mParser.getName().equals(XmlKey.Tag.Content.SPINE)) {
                            content.setReadingDirection(parseReadingDirection());
                        }
                        break;
                    case XmlPullParser.TEXT:
                        lastText = mParser.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        if (mParser.getName().equals(XmlKey.Tag.Content.IDENTIFIER)) {
                            content.setEan(lastText);
                        } else if (mParser.getName().equals(XmlKey.Tag.Content.TITLE)) {
                            content.setTitle(lastText);
                        } else if (mParser.getName().equals(XmlKey.Tag.Content.LANGUAGE)) {
                            content.setLanguageCode(lastText);
                        } else if (mParser.getName().equals(XmlKey.Tag.Content.MANIFEST)) {
                            content.setImages(images);
                        } else if (mParser.getName().equals(XmlKey.Tag.Content.SPINE) && images.size() == itemsRefs.size()) {
                            // Drop the images whose itemref is marked as non-linear
                            for (int i = itemsRefs.size() - 1; i >= 0; i--) {
                                if (!itemsRefs.get(i)) {
                                    images.remove(i);
                                }
                            }
                            content.setImages(images);
                        }

                        break;
                }

            }
        } catch (XmlPullParserException | IOException e) {
            Logger.error(e);
        } finally {
            close();
        }

        return content;
    }

    /**
     * Returns null unless the item has an id and a media type exactly equal to "image/jpeg". Items
     * of any other type are therefore left out of the image list.
     */
    private Image parseImage() {
        Image image;
        String imageIdentifier = mParser.getAttributeValue(null, XmlKey.Attribute.Content.IDENTIFIER);
        String imageSource = getContentRootDirectoryPath() + mParser.getAttributeValue(null, XmlKey.Attribute.Content.HREF);
        String imageMediaType = mParser.getAttributeValue(null, XmlKey.Attribute.Content.MEDIA_TYPE);

        if (!TextUtils.isEmpty(imageIdentifier) && !TextUtils.isEmpty(imageSource) &&
                !TextUtils.isEmpty(imageMediaType) && imageMediaType.equals(XmlKey.Attribute.Content.VALUE_MEDIA_TYPE_IMAGE)) {
            image = new Image(imageIdentifier, imageSource);
        } else {
            image = null;
        }
        return image;
    }

    /**
     * The value comes from the spine's page-progression-direction attribute, which may be absent.
     */
    private ReadingDirection parseReadingDirection() {
        String direction = mParser.getAttributeValue(null, XmlKey.Attribute.Content.READING_DIRECTION);
        return ReadingDirection.fromDirection(direction);
    }

    /**
     * Keeps every path segment except the last. For example, "OEBPS/content.opf" splits into
     * ["OEBPS", "content.opf"] and gives "OEBPS/", while a bare "content.opf" gives "".
     */
    private String getContentRootDirectoryPath() {
        if (mRootDirectoryPath == null) {
            String builder = "";
            String[] pathSections = mContentPath.split("/");
            for (int i = 0; i < pathSections.length - 1; i++) {
                builder += pathSections[i] + "/";
            }
            return builder;
        } else {
            return mRootDirectoryPath;
        }
    }
}
