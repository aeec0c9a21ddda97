/*
 * Holds the element and attribute names that the container and content parsers compare against,
 * grouped by document type. Because the parser has namespace processing turned off, prefixed names
 * such as "dc:title" are matched as literal strings.
 */
package fr.torrolix.izneo.player.parser.xml;

final class XmlKey {
    final class Tag {
        final class Container {
            static final String CONTAINER = "container";
            static final String ROOT_FILE = "rootfile";
        }

        final class Content {
            static final String PACKAGE = "package";
            static final String METADATA = "metadata";
            static final String IDENTIFIER = "dc:identifier";
            static final String LANGUAGE = "dc:language";
            static final String TITLE = "dc:title";
            static final String MANIFEST = "manifest";
            static final String ITEM = "item";
            static final String SPINE = "spine";
            static final String ITEM_REF = "itemref";
        }
    }

    final class Attribute {
        final class Container {
            static final String FULL_PATH = "full-path";
        }

        final class Content {
            static final String IDENTIFIER = "id";
            static final String HREF = "href";
            static final String MEDIA_TYPE = "media-type";
            static final String LINEAR = "linear";
            /**
             * ContentXmlParser treats any other value, or a missing attribute, as linear.
             */
            static final String VALUE_LINEAR_NO = "no";
            /**
             * This is the only media type that ContentXmlParser turns into an Image.
             */
            static final String VALUE_MEDIA_TYPE_IMAGE = "image/jpeg";
            static final String READING_DIRECTION = "page-progression-direction";
        }
    }

}
