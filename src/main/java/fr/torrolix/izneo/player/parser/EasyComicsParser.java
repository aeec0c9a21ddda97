/*
 * Reads a whole panel-data stream into memory and turns it into an EasyComics model.
 * parseEasyComics first reverses an in-place XOR encoding keyed by the MD5 of the EAN. It then
 * reads a header with the version, a statistics record with the page and panel counts, and page
 * and frame records up to the end of the buffer. All multi-byte numbers are little-endian. Any
 * read past the end of the buffer is caught and gives a null result.
 */
package fr.torrolix.izneo.player.parser;

import fr.torrolix.izneo.player.model.easycomics.EasyComics;
import fr.torrolix.izneo.player.model.easycomics.EasyComicsVersion;
import fr.torrolix.izneo.player.model.easycomics.Page;
import fr.torrolix.izneo.player.model.easycomics.Panel;
import fr.torrolix.izneo.player.util.HashUtil;
import fr.torrolix.izneo.player.util.LittleEndianDataInputStream;
import fr.torrolix.izneo.player.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class EasyComicsParser {

    /**
     * Four-byte record markers that equalBytes compares at the current offset of the decoded
     * buffer.
     */
    private final static byte[] BYTES_START = new byte[]{66, 68, 70, 82};
    private final static byte[] BYTES_STATISTICS = new byte[]{83, 84, 65, 84};
    private final static byte[] BYTES_PAGE = new byte[]{80, 65, 71, 69};
    private final static byte[] BYTES_FRAME = new byte[]{70, 82, 65, 77};
    private final static byte[] BYTES_ERROR = new byte[]{69, 82, 82, 79};

    /**
     * parseHeader reads a 4-byte marker plus two 2-byte version numbers, 8 bytes in all, and
     * decrypt leaves exactly these bytes unchanged.
     */
    private final static int BYTE_SIZE_HEADER = 8;

    /**
     * Null when reading the stream failed. decrypt decodes it in place, so only the first
     * parseEasyComics call on an instance sees the bytes in their stored form.
     */
    private byte[] mEasyComicsBytes;
    private final String mEan;

    /**
     * The whole stream is read here. An IOException is only logged, which leaves mEasyComicsBytes
     * null so parseEasyComics returns null.
     */
    public EasyComicsParser(InputStream inputStream, String ean) {

        try {
            LittleEndianDataInputStream littleEndianDataInputStream = new LittleEndianDataInputStream(inputStream);
            mEasyComicsBytes = IOUtils.toByteArray(littleEndianDataInputStream);
        } catch (IOException e) {
            Logger.error(e);
        }

        mEan = ean;
    }

    /**
     * Each parse step returns the offset where the next one starts, so the order of header,
     * statistics, then panels is fixed. An ArrayIndexOutOfBoundsException from any step is an
     * IndexOutOfBoundsException, so it is caught below.
     */
    public EasyComics parseEasyComics() {

        if (mEasyComicsBytes == null || mEan == null) return null;

        try {

            EasyComics easyComics = new EasyComics();

            // The markers can only be recognised after decoding, so this has to run before any
            // parse step.
            decrypt();

            int location = parseHeader(easyComics, 0);
            location = parseStatistics(easyComics, location);
            parsePanels(easyComics, location);

            return easyComics;
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {

            Logger.error(indexOutOfBoundsException);

            return null;
        }
    }

    /**
     * Each byte after the header is XORed with md5[i % 16] and with the previous stored byte, and
     * the first byte uses 0 as its previous byte. previousByte keeps element, the byte before
     * decoding, not value. Example: buffer index 25 (i = 17) uses md5[1] and the stored byte at
     * index 24.
     */
    private void decrypt() {
        byte[] md5 = HashUtil.md5ByteArray(mEan);
        byte previousByte = 0;
        for (int i = 0; i < mEasyComicsBytes.length - BYTE_SIZE_HEADER; i++) {
            byte element = mEasyComicsBytes[i + BYTE_SIZE_HEADER];
            byte value = (byte) (previousByte ^ md5[i % 16] ^ element);
            mEasyComicsBytes[i + BYTE_SIZE_HEADER] = value;
            previousByte = element;
        }
    }

    /**
     * A missing marker returns -1. The next step then reads at index -1, which throws, and
     * parseEasyComics catches it. An unrecognised version pair still advances the offset and sets
     * UNKNOWN.
     */
    private int parseHeader(EasyComics easyComics, int location) {

        if (!equalBytes(mEasyComicsBytes, location, BYTES_START)) {
            return -1;
        }

        location+=BYTES_START.length;

        int majorVersion = u16Int(mEasyComicsBytes, location);
        location+=2;
        int minorVersion = u16Int(mEasyComicsBytes, location);
        location+=2;

        easyComics.setEasyComicsVersion(EasyComicsVersion.fromVersionNumber(majorVersion, minorVersion));

        return location;
    }

    /**
     * Follows the same -1 convention as parseHeader. The counts are stored exactly as read and are
     * not checked against the records that follow.
     */
    private int parseStatistics(EasyComics easyComics, int location) {

        if (!equalBytes(mEasyComicsBytes, location, BYTES_STATISTICS)) {
            return -1;
        }

        location+=BYTES_STATISTICS.length;

        int numberOfPages = u16Int(mEasyComicsBytes, location);
        location+=2;
        int numberOfPanels = u16Int(mEasyComicsBytes, location);
        location+=2;

        easyComics.setNumberOfPages(numberOfPages);
        easyComics.setNumberOfPanels(numberOfPanels);

        return location;
    }

    /**
     * Scans the buffer from location to the end, collecting pages and frames. Each page marker
     * closes the previous page, and each frame is added both to the current page's list and to the
     * flat list. Any byte that starts no known marker is skipped one at a time.
     */
    private int parsePanels(EasyComics easyComics, int location) {

        List<Page> pages = new ArrayList<>();
        List<Panel> panels = new ArrayList<>();

        Page page = null;
        List<Panel> pagePanels = null;

        while (location < mEasyComicsBytes.length) {

            if (equalBytes(mEasyComicsBytes, location, BYTES_PAGE)) {
                if (page != null) {
                    page.setPanels(pagePanels);
                    pages.add(page);
                }

                // A page record is the 4-byte marker, three u16 values (number, width, height), a
                // u8 name length n and n name bytes, so 11 + n bytes in all.
                page = new Page();
                pagePanels = new ArrayList<>();
                location+= BYTES_PAGE.length;

                page.setNumber(u16Int(mEasyComicsBytes, location));
                location+=2;
                page.setWidth(u16Int(mEasyComicsBytes, location));
                location+=2;
                page.setHeight(u16Int(mEasyComicsBytes, location));
                location+=2;
                int fileNameSize = u8Int(mEasyComicsBytes, location);
                location+=1;
                StringBuilder fileNameBuilder = new StringBuilder();
                for (int i = 0; i < fileNameSize; i++) {
                    // Each byte becomes one char directly, with no charset decoding.
                    char ch = (char) mEasyComicsBytes[location];
                    location++;
                    fileNameBuilder.append(ch);
                }

                page.setFileName(fileNameBuilder.toString());
            } else if (equalBytes(mEasyComicsBytes, location, BYTES_FRAME)) {

                // A frame record is the 4-byte marker followed by four little-endian floats, 20
                // bytes in all.
                location+=BYTES_FRAME.length;

                float xMin = u32float(mEasyComicsBytes, location);
                location+=4;
                float yMin = u32float(mEasyComicsBytes, location);
                location+=4;
                float xMax = u32float(mEasyComicsBytes, location);
                location+=4;
                float yMax = u32float(mEasyComicsBytes, location);
                location+=4;

                Panel panel = new Panel(page, xMin, yMin, xMax, yMax);
                pagePanels.add(panel);
                panels.add(panel);
            } else if (easyComics.getEasyComicsVersion() == EasyComicsVersion.V1_3 &&
                    equalBytes(mEasyComicsBytes, location, BYTES_FRAME)) {

                location+=BYTES_FRAME.length;
                int numberOfPolygonPoints = u16Int(mEasyComicsBytes, location);
                location+=2;

                for (int i = 0; i < numberOfPolygonPoints; i++) {
                    location+=2;
                }
            } else {
                location++;
            }
        }

        // The last page has no page marker after it, so it is added here.
        if (page != null) {
            page.setPanels(pagePanels);
            pages.add(page);
        }

        easyComics.setPages(pages);
        easyComics.setPanels(panels);

        return location;
    }

    private int u8Int(byte[] buffer, int location) {
        return buffer[location] & 0xff;
    }

    /**
     * Reads an unsigned little-endian 16-bit value: the bytes 0x34, 0x12 give 0x1234 = 4660. The
     * masks stop sign extension from the byte values.
     */
    private int u16Int(byte[] buffer, int location) {
        return buffer[location] & 0xff | (buffer[location + 1] << 8 & 0xff00);
    }

    /**
     * Builds a little-endian 32-bit pattern and reinterprets it as an IEEE float: the bytes 00 00
     * 80 3F give 0x3F800000 = 1.0f.
     */
    private float u32float(byte[] buffer, int location) {
        int v = buffer[location] & 0xff |
                (buffer[location + 1] << 8 & 0xff00) |
                (buffer[location + 2] << 16 & 0xff0000) |
                (buffer[location + 3] << 24 & 0xff000000);

        return Float.intBitsToFloat(v);
    }

    /**
     * Does no bounds check of its own. It throws only when the bytes matched so far run up against
     * the end of the buffer.
     */
    private boolean equalBytes(byte[] buffer, int location, byte[] bytes) {

        for (int i = 0; i < bytes.length; i++) {
            if (buffer[location + i] != bytes[i]) {
                return false;
            }
        }

        return true;
    }
}
