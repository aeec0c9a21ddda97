/*
 * Builds per-user paths under the app's private files directory and reads, writes, copies and
 * deletes the downloaded album files stored there. Each user gets a folder named after the
 * username, or the guest folder when there is none, holding subfolders for chunks, thumbnails,
 * full albums and previews. Downloaded network bodies are first streamed into chunk or thumbnail
 * files, and then `writeChunkFilesToAlbumFile` joins the chunks into a single album file. Epub
 * lookups check the old shared albums folder first and fall back to the per-user folder. Most
 * write and copy methods catch their I/O errors themselves and return null or do nothing instead
 * of throwing.
 */
package fr.torrolix.izneo.data.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import fr.torrolix.izneo.player.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import okhttp3.ResponseBody;

public class FileHelper {

    private static final String DIRECTORY_CHUNKS = "chunks";
    private static final String DIRECTORY_THUMBNAILS = "thumbnails";
    private static final String DIRECTORY_GUEST = "guest";
    private static final String DIRECTORY_ALBUMS = "albums";
    private static final String DIRECTORY_PREVIEWS = "previews";
    private static final String DIRECTORY_OLD_ALBUMS = "albums_v6";
    private static final String DIRECTORY_DECRYPTED_ALBUMS = "decrypted_albums";


    /**
     * Creates any missing folders and streams the body to <files>/<user>/thumbnails/<fileName>;
     * returns null if writing fails.
     */
    public static File writeThumbnailsToFile(Context context, ResponseBody body, String username, String fileName) {
        final String path = context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + DIRECTORY_THUMBNAILS + "/" + fileName;
        return writeToFile(body, path);
    }

    /**
     * Chunks sit flat in the user's chunks folder, and `deleteChunkFiles` later finds them by
     * matching their path against a start URL, so the file name should contain it.
     */
    public static File writeChunkToFile(Context context, ResponseBody body, String username, String fileName) {
        final String path = context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + DIRECTORY_CHUNKS + "/" + fileName;
        return writeToFile(body, path);
    }

    /**
     * The chunks are joined in list order, so the caller must pass them in sequence. The album
     * file is opened in append mode, so any earlier file at the same path keeps its bytes and the
     * chunks are added after them.
     */
    public static File writeChunkFilesToAlbumFile(Context context, List<File> chunkFiles, String username, String fileName, boolean isSample) {
        final String path = context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + (isSample ? DIRECTORY_PREVIEWS : DIRECTORY_ALBUMS) + "/" + fileName;
        return writeFilesToFile(chunkFiles, path);
    }

    /**
     * Saves the bitmap as PNG into the albums folder, or the previews folder when `isSample` is
     * true, replacing any earlier file of that name. The quality value is ignored because PNG is
     * lossless. Failures are only printed, so the caller cannot tell whether the file was written.
     */
    public static void writeContentToAlbumFile(Context context, Bitmap content, String username, String fileName, boolean isSample) {
        final File directory = new File(context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + (isSample ? DIRECTORY_PREVIEWS : DIRECTORY_ALBUMS));
        directory.mkdirs();
        final String path = context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + (!isSample ? DIRECTORY_ALBUMS : DIRECTORY_PREVIEWS) + "/" + fileName;
        File file = new File(path);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                content.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies `file` byte for byte to <user>/<albums|previews>/<subPath>/<fileName>, creating the
     * subfolder first and overwriting any file already there. Errors are printed and swallowed.
     */
    public static void copy(Context context, File file, String username, String subPath, String fileName, boolean isSample) {
        final File directory = new File(context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + (isSample ? DIRECTORY_PREVIEWS : DIRECTORY_ALBUMS) + "/" + subPath);
        directory.mkdirs();
        final String path = context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + (!isSample ? DIRECTORY_ALBUMS : DIRECTORY_PREVIEWS) + "/" + subPath + "/" + fileName;
        File out = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            try (OutputStream outputStream = new FileOutputStream(out)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    outputStream.write(buf, 0, len);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves the stored epub through `getEpubPath`, so an album still in the old shared folder
     * is found before the per-user one, and returns it as a File.
     */
    public static File getReadableEpubFile(Context context, String username, String startUrl, String cipherKey, boolean isSample) {
        return decryptZipFileIfNeeded(getEpubPath(context, username, startUrl, isSample), context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + DIRECTORY_DECRYPTED_ALBUMS, cipherKey);
    }

    /**
     * Builds the path only; the returned File may not exist on disk.
     */
    public static File getThumbnailsFile(Context context, String username, String fileName) {
        final String path = context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + DIRECTORY_THUMBNAILS + "/" + fileName;
        return new File(path);
    }

    /**
     * Returns an empty list when the albums folder is missing, because `getFilesFromDirectory`
     * turns a null listing into an empty list.
     */
    public static List<File> getFullAlbumFiles(Context context, String username) {
        final String path = context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + DIRECTORY_ALBUMS;
        return getFilesFromDirectory(new File(path));
    }

    public static boolean isEpubFileExisting(Context context, String username, String startUrl, boolean isSample) {
        final String path = getEpubPath(context, username, startUrl, isSample);
        return new File(path).exists();
    }

    /**
     * Returns false both when the file is missing and when the delete fails.
     */
    public static boolean deleteEpubFile(Context context, String username, String startUrl, boolean isSample) {
        final String path = getEpubPath(context, username, startUrl, isSample);
        final File file = new File(path);
        return file.exists() && file.delete();
    }

    public static boolean deleteThumbnailsFile(Context context, String username, String fileName) {
        final String path = context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + DIRECTORY_THUMBNAILS + "/" + fileName;
        final File file = new File(path);
        return file.exists() && file.delete();
    }

    /**
     * Deletes each chunk whose absolute path contains `startUrl` as a substring, and stops at the
     * first failure. The result is true when nothing matches or every matching chunk was deleted.
     * An empty `startUrl` matches every chunk.
     */
    public static boolean deleteChunkFiles(Context context, String username, String startUrl) {
        final String path = context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + DIRECTORY_CHUNKS;
        final List<File> chunks = getFilesFromDirectory(new File(path));
        boolean success = true;
        for (File chunk : chunks) {
            if (chunk.getAbsolutePath().contains(startUrl)) {
                success = chunk.exists() && chunk.delete();
                if (!success) {
                    break;
                }
            }
        }
        return success;
    }

    /**
     * Removes the whole previews folder for the user, including the folder itself.
     */
    public static void deletePreviews(Context context, String username) {
        final String path = context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + DIRECTORY_PREVIEWS;
        deleteRecursive(new File(path));
    }

    /**
     * Shared by the thumbnail and chunk writers. It copies the body stream into the file in 4 KB
     * blocks until read returns -1. An IOException while copying, or one thrown while closing the
     * streams in the finally block, makes it return null.
     */
    private static File writeToFile(ResponseBody body, String filePath) {
        try {
            File file = new File(filePath);
            file.getParentFile().mkdirs();

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();

                return file;
            } catch (IOException e) {
                return null;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Each chunk is read whole into a buffer sized to its length and written to the append-mode
     * output. The output is closed inside the try and closed again in the finally block.
     */
    private static File writeFilesToFile(List<File> files, String filePath) {
        try {
            File file = new File(filePath);
            file.getParentFile().mkdirs();

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer;
                outputStream = new FileOutputStream(file, true);

                for (File chunk : files) {
                    inputStream = new FileInputStream(chunk);
                    buffer = new byte[(int) chunk.length()];
                    inputStream.read(buffer, 0, (int) chunk.length());
                    outputStream.write(buffer);
                    outputStream.flush();
                    inputStream.close();
                }
                outputStream.close();

                return file;
            } catch (IOException e) {
                return null;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Uses zip4j to check whether the archive at the given path is password-protected. A
     * ZipException is logged and counts as not encrypted.
     */
    public static boolean isEncrypted(String epubFile) {
        try {
            ZipFile zipFile = new ZipFile(epubFile);
            return zipFile.isEncrypted();
        } catch (ZipException e) {
            Logger.error(e);
        }
        return false;
    }

    /**
     * Wraps the given path in a File; `unzipPath` and `cipherKey` are not used by the body.
     */
    private static File decryptZipFileIfNeeded(String epubFile, String unzipPath, String cipherKey) {
        try {
            return new File(epubFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * `listFiles` returns null when the path is not a directory or cannot be read, so that case
     * becomes a new empty list.
     */
    private static List<File> getFilesFromDirectory(File directory) {
        List<File> files = new ArrayList<>();
        File[] filesArray = directory.listFiles();
        return filesArray != null ? Arrays.asList(filesArray) : files;
    }

    /**
     * Depth-first: children are deleted before their directory, because `File.delete` only removes
     * empty directories. Works on a plain file as well.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            for (File child : files) {
                deleteRecursive(child);
            }
        }

        if (fileOrDirectory.exists()) {
            fileOrDirectory.delete();
        }
    }


    /**
     * A null or empty username maps to the shared "guest" folder, so signed-out downloads all land
     * in one place.
     */
    private static String getUserDirectoryName(String username) {
        return username != null && !username.isEmpty() ? username : DIRECTORY_GUEST;
    }

    /**
     * For a full album, <files>/albums_v6/<startUrl> wins when it exists. Otherwise the path is
     * <files>/<user>/<albums|previews>/<startUrl>. For example, with username "bob", isSample
     * false and no old file, the result is <files>/bob/albums/<startUrl>. Samples never look in
     * the old folder.
     */
    private static String getEpubPath(Context context, String username, String startUrl, boolean isSample) {
        String path = "";

        // Look for old version
        if (!isSample) {
            path = context.getFilesDir() + "/" + DIRECTORY_OLD_ALBUMS + "/" + startUrl;
            File aFile = new File(path);
            if (!aFile.exists()) {
                path = "";
            }
        }

        if (TextUtils.isEmpty(path)) {
            path = context.getFilesDir() + "/" + getUserDirectoryName(username) + "/" + (isSample ? DIRECTORY_PREVIEWS : DIRECTORY_ALBUMS) + "/" + startUrl;
        }

        return path;
    }

    /**
     * Logs every existing file and directory below the given root under the "FILES" tag, children
     * first.
     */
    public static void printRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            for (File child : files) {
                printRecursive(child);
            }
        }

        if (fileOrDirectory.exists()) {
            Log.d("FILES", fileOrDirectory.toString());
        }
    }

    /**
     * Takes the last path segment and cuts it at the first dot. For example, "x/albums/123.epub"
     * gives "123". Any exception, such as a null path, yields null.
     */
    public static String getEpubIdFromFilePath(String path) {
        try {
            String[] paths = path.split("/");
            return paths[paths.length - 1].split("\\.")[0];
        } catch (Exception e) {
            return null;
        }
    }
}
