/*
 * Sets up a non-namespace-aware pull parser over a given stream for the subclasses to drive, and
 * lets them close that stream when done. If creating the parser fails, the error is only logged
 * and mParser may stay null.
 */
package fr.torrolix.izneo.player.parser.xml;

import fr.torrolix.izneo.player.util.Logger;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Base object used to parse XML file.
 */
class XmlParser {

    XmlPullParser mParser;
    private InputStream mInputStream;

    XmlParser(InputStream inputStream) {
        this.mInputStream = inputStream;
        try {
            mParser = XmlPullParserFactory.newInstance().newPullParser();
            // With namespaces off, getName returns prefixed names like "dc:title" unchanged.
            mParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect it from the document.
            mParser.setInput(inputStream, null);
        } catch (XmlPullParserException e) {
            Logger.error(e);
        }

    }


    void close() {
        try {
            mInputStream.close();
        } catch (IOException e) {
            Logger.error(e);
        }
    }
}
