/*
 * Builds paths under the app's internal files directory, one subdirectory per user id or "guest"
 * when the id is null or empty, and writes, copies, lists and deletes downloaded content there.
 * Network bodies become thumbnails or chunk files, and a list of chunks is then appended in order
 * into one album or preview file. getEpubPath decides where an epub lives, preferring a file in
 * the older albums_v6 directory for full albums. The write and copy methods catch I/O errors and
 * report them through a null result or a printed stack trace instead of throwing.
 */
package fr.torrolix.izneo.helper;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import fr.torrolix.izneo.player.util.Logger;
import fr.torrolix.izneo.root.IzneoApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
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

	/**
	 * Subdirectory names under each user directory; albums_v6 is the exception, as it sits
	 * directly under the files directory and is read only by getEpubPath.
	 */
	private static final String DIRECTORY_PREVIEWS = "previews";
    private static final String DIRECTORY_THUMBNAILS = "thumbnails";
    private static final String DIRECTORY_CHUNKS = "chunks";
    private static final String DIRECTORY_OLD_ALBUMS = "albums_v6";
    private static final String DIRECTORY_ALBUMS = "albums";
    private static final String DIRECTORY_DECRYPTED_ALBUMS = "decrypted_albums";
    private static final String DIRECTORY_GUEST = "guest";

    /**
     * Streams the body to <files>/<user>/thumbnails/<fileName>, creating the directory first;
     * returns null if the write fails.
     */
    public static File writeThumbnailsToFile(ResponseBody body, String userId, String fileName) {
        return writeToFile(body, IzneoApplication.getContext().getFilesDir() + "/" + getUserDirectoryName(userId) + "/" + DIRECTORY_THUMBNAILS + "/" + fileName);
    }

    /**
     * Each chunk is stored flat in chunks/. deleteChunkFiles later finds a chunk only if its name
     * starts with the epub id and "_chunk_".
     */
    public static File writeChunkToFile(ResponseBody body, String userId, String fileName) {
        return writeToFile(body, IzneoApplication.getContext().getFilesDir() + "/" + getUserDirectoryName(userId)  + "/" + DIRECTORY_CHUNKS + "/" + fileName);
    }

    /**
     * Joins the source files in list order into one file under previews/ or albums/.
     * writeFilesToFile opens the target in append mode, so an existing file of that name is
     * extended, not replaced.
     */
    public static File writeChunkFilesToAlbumFile(List<File> sourceFiles, String userId, String fileName, boolean isPreview) {
        return writeFilesToFile(sourceFiles, IzneoApplication.getContext().getFilesDir() + "/" + getUserDirectoryName(userId)  + "/" + (isPreview ? DIRECTORY_PREVIEWS : DIRECTORY_ALBUMS) + "/" + fileName);
    }

    /**
     * Saves the bitmap as PNG under albums/ or previews/ for the user, creating the directory
     * first; errors are only printed, so the caller gets no sign of failure.
     */
    public static void writeContentToAlbumFile(Bitmap bitmap, String userId, String fileName, boolean isPreview) {
        File file = new File(IzneoApplication.getContext().getFilesDir() + "/" + getUserDirectoryName(userId)+ "/" + (isPreview ? DIRECTORY_PREVIEWS : DIRECTORY_ALBUMS));
        file.mkdirs();


        FileOutputStream out = null;
        File imageFile = new File(IzneoApplication.getContext().getFilesDir() + "/"  +  getUserDirectoryName(userId)  + "/" + (!isPreview ? DIRECTORY_ALBUMS : DIRECTORY_PREVIEWS) + "/" + fileName);
        try {
            if (!imageFile.exists())
                imageFile.createNewFile();

            out = new FileOutputStream(imageFile);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // PNG is a lossless format, the compression factor (100) is ignored
            out.flush();
            // The finally block closes again; a second close on FileOutputStream has no effect,
            // and the finally block also covers the cases where compress or flush throws.
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies srcFile into a per-epub subdirectory, albums/<epubId>/ or previews/<epubId>/,
     * overwriting any file of that name; errors are only printed.
     */
    public static void copy(File srcFile, String userId, String epubId, String fileName, boolean isPreview){
        File file = new File(IzneoApplication.getContext().getFilesDir() + "/"  +  getUserDirectoryName(userId)  + "/" + (isPreview ? DIRECTORY_PREVIEWS : DIRECTORY_ALBUMS) + "/" + epubId);
        file.mkdirs();

        File destFile = new File(IzneoApplication.getContext().getFilesDir() + "/"  +  getUserDirectoryName(userId)  + "/" + (!isPreview ? DIRECTORY_ALBUMS : DIRECTORY_PREVIEWS) + "/" + epubId + "/" + fileName);

        try (InputStream in = new FileInputStream(srcFile);
             OutputStream out = new FileOutputStream(destFile)) {
            byte[] buf = new byte[1024];
            int len;
            // With a non-empty buffer, read returns at least one byte or -1 at end of file, so the
            // > 0 test ends the loop exactly at end of file.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Resolves the stored path with getEpubPath and passes it through decryptZipFileIfNeeded,
     * which returns a File for that same path; the result is not checked to exist.
     */
    public static File getReadableEpubFile(String userId, String epubId, String epubName, boolean isPreview) {
        String path = getEpubPath(userId, epubId, isPreview);
        File decryptedFile = decryptZipFileIfNeeded(path, IzneoApplication.getContext().getFilesDir() + "/" + getUserDirectoryName(userId)+  "/" + DIRECTORY_DECRYPTED_ALBUMS, epubName);
        return decryptedFile;
    }

    public static File getThumbnailsFile(String userId, String epubId) {
        return new File(IzneoApplication.getContext().getFilesDir() + "/" + getUserDirectoryName(userId)+  "/" + DIRECTORY_THUMBNAILS + "/" + epubId);
    }

    /**
     * Lists only the top level of albums/, or returns an empty list when the directory is missing.
     */
    public static List<File> getFullAlbumFiles(String userId) {
        return getFilesFromDirectory(new File(IzneoApplication.getContext().getFilesDir() + "/" + getUserDirectoryName(userId)+  "/" + DIRECTORY_ALBUMS));
    }

    public static boolean isEpubFileExisting(String userId, String epubId, boolean isPreview) {
        String path = getEpubPath(userId, epubId, isPreview);
        File file = new File(path);
        return file.exists();
    }

    /**
     * Returns false both when the file is absent and when deletion fails; for a full album this
     * can remove the albums_v6 file, since getEpubPath prefers it when present.
     */
    public static boolean deleteEpubFile(String userId, String epubId, boolean isPreview) {
        String path = getEpubPath(userId, epubId, isPreview);

        File file = new File(path);
        return file.exists() && file.delete();
    }

    public static boolean deleteThumbnailsFile(String userId, String epubId) {
        File file = new File(IzneoApplication.getContext().getFilesDir() + "/" + getUserDirectoryName(userId)+ "/"  + DIRECTORY_THUMBNAILS + "/" + epubId);
        return file.exists() && file.delete();
    }

    /**
     * Deletes this epub's chunk files, stopping at the first failure and returning false; when no
     * chunk matches, it returns true.
     */
    public static boolean deleteChunkFiles(String userId, String epubId) {
        List<File> chunkFiles = getFilesFromDirectory(new File(IzneoApplication.getContext().getFilesDir() + "/" + getUserDirectoryName(userId)+ "/"  + DIRECTORY_CHUNKS));
        boolean result = true;
        for (File chunkFile : chunkFiles) {
            // Chunks are named "<epubId>_chunk_<n>" or "<epubId>_chunk_preview_<n>", so the name
            // prefix selects this epub's chunks and no other's.
            if (!chunkFile.getName().startsWith(epubId + "_chunk_"))
                continue;
            result = chunkFile.exists() && chunkFile.delete();
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * Removes the whole previews directory for the user, including the per-epub subdirectories
     * made by copy.
     */
    public static void deletePreviews(String userId) {
        File dir = new File(IzneoApplication.getContext().getFilesDir() + "/" + getUserDirectoryName(userId)+ "/"  + DIRECTORY_PREVIEWS);
        deleteRecursive(dir);
    }

    /**
     * Copies the body stream to path in 4 KiB blocks after creating the parent directories. It
     * returns the file, or null if any I/O step fails, including the closes in finally.
     */
    private static File writeToFile(ResponseBody body, String path) {
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                // Ends only on -1, the end of the body.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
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
     * Appends each source file whole, in list order, onto path; append mode keeps any existing
     * content in front. It returns null on any I/O error, and the closes in finally run again
     * after the normal closes.
     */
    private static File writeFilesToFile(List<File> sourceFiles, String path) {
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();

            InputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {

                outputStream = new FileOutputStream(file, true);
                for (File sourceFile : sourceFiles) {
                    inputStream = new FileInputStream(sourceFile);
                    byte[] data = new byte[(int) sourceFile.length()];

                    inputStream.read(data, 0, (int) sourceFile.length());
                    outputStream.write(data);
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
     * Opens path with zip4j and reports whether the archive is encrypted; a ZipException is logged
     * and read as not encrypted.
     */
    public static boolean isEncrypted(String path) {
        try {
            ZipFile zipFile = new ZipFile(path);
            return zipFile.isEncrypted();
        } catch (ZipException e) {
            Logger.error(e);
        }
        return false;
    }

    private static File decryptZipFileIfNeeded(String path, String decryptedPath, String epubName) {
        try {
            // The stored file is returned as is; no decryption is performed
            return new File(path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * listFiles returns null when the directory is missing or is not a directory, which gives an
     * empty list. Otherwise the list comes from Arrays.asList and is fixed-size, so callers cannot
     * add to it or remove from it.
     */
    private static List<File> getFilesFromDirectory(File directory) {
        List<File> files = new ArrayList<>();
        File[] filesArray = directory.listFiles();
        if (filesArray != null) {
            files = Arrays.asList(filesArray);
        }
        return files;
    }
    /**
     * Deletes depth-first, removing children before their directory, because File.delete fails on
     * a non-empty directory. A missing path does nothing, and failed deletes are ignored.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }

        if (fileOrDirectory.exists()) {
            fileOrDirectory.delete();
        }
    }

    /**
     * Null and empty user ids share the guest directory.
     */
    private static String getUserDirectoryName(String userId) {
        if (userId == null || userId.isEmpty())
            return DIRECTORY_GUEST;
        return userId;
    }

    /**
     * For a full album, a file at <files>/albums_v6/<fileName> wins if it exists; otherwise, and
     * always for previews, the path is <files>/<user>/albums or previews/<fileName>. Example: user
     * "42", file "x", not a preview, with no albums_v6 file, gives <files>/42/albums/x.
     */
    private static String getEpubPath(String userId, String fileName, boolean isPreview) {
        String path = "";
        if (!isPreview) {
            path = IzneoApplication.getContext().getFilesDir() + "/" + DIRECTORY_OLD_ALBUMS + "/" + fileName;
            File oldFile = new File(path);
            if (!oldFile.exists()) {
                path = "";
            }
        }
        if (TextUtils.isEmpty(path)) {
            path = IzneoApplication.getContext().getFilesDir() + "/" + getUserDirectoryName(userId)  + "/" + (isPreview ? DIRECTORY_PREVIEWS : DIRECTORY_ALBUMS) + "/" + fileName;
        }

        return path;
    }

    /**
     * Logs every existing path under fileOrDirectory with the tag FILES, children before their
     * parent.
     */
    public static void printRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                printRecursive(child);
            }
        }

        if (fileOrDirectory.exists()) {
            Log.d("FILES", fileOrDirectory.toString());
        }
    }

    /**
     * Takes the last path segment and cuts it at the first dot: "/a/b/123.epub" and "/a/b/123"
     * both give "123". A null path throws inside the try and yields null.
     */
    public static String getEpubIdFromFilePath(String filePath) {
        try{
            String[] pathParts = filePath.split("/");
            String fileName = pathParts[pathParts.length - 1];
            String epubId = fileName.split("\\.")[0];
            return epubId;
        }
        catch (Exception e){
            return null;
        }

    }
}
