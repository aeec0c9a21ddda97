/*
 * Keeps decoded page bitmaps for one book in memory, and keeps their encrypted bytes as files in
 * the app cache directory, one file per page id. Only one instance is shared. Asking for a
 * different book id replaces it with a fresh cache that points at that book's folder, and the old
 * files are left on disk. putEntry writes the encrypted bytes and can decode them; getEntry serves
 * from the map first and otherwise reads and decrypts the file. The thumbnails bitmap is held
 * apart from the pages and is decoded from its file without decryption.
 */
package fr.torrolix.izneo.player.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import fr.torrolix.izneo.player.util.AESCrypt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Objects;

public class PageCache {
    public static final String CACHE_FILE_THUMBNAILS = "thumbnails";
    /**
     * The shared instance, rebuilt whenever getInstance receives a different book id.
     */
    private static PageCache mCache = null;
    private static final String CACHE_DIR = "streamingcache/";
    private final File cacheDirectory;
    /**
     * Loaded lazily by getThumbnails or set by putThumbnails; purge recycles it.
     */
    private Bitmap thbCache;
    /**
     * Keyed by page id; entries stay until removeEntry or the instance purge clears them.
     */
    private final HashMap<String,Bitmap> lruCache;
    private final String bookId;


    public int lruSize(){
        return lruCache.size();
    }
    private PageCache(Context cx,String bookId){
        this.bookId = bookId;
        this.lruCache = new HashMap<>(20);
        // CACHE_DIR already ends in a slash, so the path has a doubled separator, which
        // java.io.File collapses into one.
        cacheDirectory = new File(cx.getCacheDir(), CACHE_DIR + File.separator + bookId);
        cacheDirectory.mkdirs();
    }

    /**
     * Calling with "A" and then "A" returns the same object; calling "B" and then "A" again builds
     * a new instance with an empty map. If the first book id is null, every later call rebuilds
     * the instance, because the stored id is null.
     */
    public static PageCache getInstance(Context ctx, String bookId){
        if ( mCache == null) {
            mCache = new PageCache(ctx, bookId);
        }else {
            if ( mCache.bookId==null || !mCache.bookId.equals(bookId) ){
                mCache = new PageCache(ctx, bookId);
            }
        }

        return mCache;
    }

    // Cached page files hold the encrypted bytes; they are decrypted on load.
    public synchronized Bitmap getEntry(String pageId,String key, String iv){
        // A bitmap that was recycled elsewhere counts as a miss and is decoded again from disk,
        // and the new bitmap overwrites its map entry.
        Bitmap cachedBm = lruCache.get(pageId);
        if (cachedBm != null && !cachedBm.isRecycled() ){
            return cachedBm;
        }
        File pageFile = getCacheFile(pageId);
        try {
            FileInputStream in = new FileInputStream(pageFile);
            // The array is sized from the file length. A missing file throws
            // FileNotFoundException, which lands in the catch, so the method returns null.
            byte[] imgData = new byte[(int) pageFile.length()];
            in.read(imgData);
            in.close();

            Bitmap newBm = makeBitmapFromEncryptedBytes(imgData,key,iv);
            lruCache.put(pageId,newBm);

            return newBm;

        } catch (Exception ex) {
            Log.d("PageCache","getEntry exception " + ex.getLocalizedMessage() + " lruCache " + lruCache);
            return null;
        }
    }

    /**
     * Writes origPageBytes unchanged, so the file holds the encrypted data that getEntry later
     * decrypts, and any existing file is overwritten. When returnBm is false it returns null right
     * after writing and does not touch the map, so a null result alone does not mean failure.
     */
    public synchronized Bitmap putEntry(byte[] origPageBytes,String pageId,String key, String iv, boolean returnBm){

        File pageFile = getCacheFile(pageId);
        try {
            if ( !pageFile.exists() ) pageFile.createNewFile();

            try (FileOutputStream out = new FileOutputStream(pageFile)) {
                out.write(origPageBytes);
            }

            Log.d("PageCache","putEntry exception $pageFile " + pageFile.getName());

            if ( !returnBm ) return null;

            Bitmap bm = makeBitmapFromEncryptedBytes(origPageBytes,key,iv);
            lruCache.put(pageId,bm);

            return bm;

        } catch (Exception ex) {
            Log.d("PageCache","putEntry exception " + ex.getLocalizedMessage() + " lruCache " + lruCache);

            ex.printStackTrace();
        }

        // Also reached when decryption fails after the write succeeded, so the page file can exist
        // even though null came back.
        return null;

    }

    /**
     * Checks only the disk, not the map, and takes no lock.
     */
    public boolean existsEntry(String pageId){
        return getCacheFile(pageId).exists();
    }
    /**
     * With removeFile false only the decoded bitmap is dropped, so the next getEntry reloads the
     * page from its file.
     */
    public synchronized void removeEntry(String pageId,boolean removeFile){

        lruCache.remove(pageId);

        if ( !removeFile ) return;

        File pageFile = getCacheFile(pageId);
        if ( pageFile.exists() ) {
            pageFile.delete();
        }
    }
    /**
     * decodeFile returns null for unreadable data, which leaves thbCache null so the next call
     * tries again.
     */
    public Bitmap getThumbnails(){
        if ( thbCache == null) {
            if ( existsEntry(CACHE_FILE_THUMBNAILS) ){
                thbCache = BitmapFactory.decodeFile(cacheDirectory.getAbsolutePath() + File.separator + CACHE_FILE_THUMBNAILS);
            }
        }

        return thbCache;
    }
    /**
     * Only sets the in-memory copy and writes nothing to disk.
     */
    public void putThumbnails(Bitmap bm){
        this.thbCache = bm;
    }


    /**
     * Deletes this book's files but keeps its directory. Map bitmaps are dropped without being
     * recycled, while the thumbnail bitmap is recycled.
     */
    public synchronized void purge(){
        if ( !cacheDirectory.exists() ) return;

        File[] cachedFiles = Objects.requireNonNull(cacheDirectory.listFiles());
        for (File cf: cachedFiles) {
            cf.delete();
        }

        synchronized (lruCache){
            lruCache.clear();
        }

        if ( thbCache != null) thbCache.recycle();
        thbCache = null;
    }

    /**
     * Works without an instance and also deletes the book directory. It returns early when
     * listFiles gives null or an empty array, so an empty folder stays in place.
     */
    public static void purge(Context cx,String bookId){

        File bookCache = new File(cx.getCacheDir(), CACHE_DIR + File.separator + bookId);
        if ( bookCache.listFiles() == null || bookCache.listFiles().length == 0) return;
        File[] cachedFiles = Objects.requireNonNull(bookCache.listFiles());
        for (File cf: cachedFiles) {
            cf.delete();
        }
        bookCache.delete();
    }



    /**
     * key and iv become bytes through the platform default charset. RGB_565 stores 2 bytes per
     * pixel, so a 1000x1500 page takes 3,000,000 bytes instead of 6,000,000 and has no alpha
     * channel.
     */
    private Bitmap makeBitmapFromEncryptedBytes(byte[] encryptedBytes, String key, String iv) throws Exception {

        byte[] imageBytes = AESCrypt.decryptImage(encryptedBytes,key.getBytes(),iv.getBytes());

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length,options);
    }


    /**
     * Calls mkdirs again so writes still work after the static purge has deleted the directory.
     */
    private synchronized File getCacheFile(String pageId){
        cacheDirectory.mkdirs();
        return new File(cacheDirectory,pageId);
    }



}
