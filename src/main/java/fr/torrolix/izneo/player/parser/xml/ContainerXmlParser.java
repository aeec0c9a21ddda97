/*
 * Reads a container XML document and returns the full-path attribute of its rootfile element,
 * which locates the content document to parse next. It drives the pull parser prepared by
 * XmlParser and always closes the stream afterwards, so each instance can parse only once.
 */
package fr.torrolix.izneo.player.parser.xml;

import fr.torrolix.izneo.player.util.Logger;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ContainerXmlParser extends XmlParser {

    public ContainerXmlParser(InputStream inputStream) {
        super(inputStream);
    }


    public String parseContentPath() {
        String contentPath = null;
        try {
            mParser.nextTag();
            mParser.require(XmlPullParser.START_TAG, null, XmlKey.Tag.Container.CONTAINER);
            // The loop stops at the first end tag at any depth, so a rootfile only counts if it
            // appears before any element closes.
            while (mParser.next() != XmlPullParser.END_TAG) {
                if (mParser.getEventType() != XmlPullParser.START_TAG
                        || !mParser.getName().equals(XmlKey.Tag.Container.ROOT_FILE)) {
                    continue;
                }
                contentPath = mParser.getAttributeValue(null, XmlKey.Attribute.Container.FULL_PATH);
            }
        } catch (XmlPullParserException | IOException e) {
            Logger.error(e);
        } finally {
            close();
        }

        // Null when parsing fails or no rootfile was found.
        return contentPath;
    }

}
