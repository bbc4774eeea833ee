// Stand-in for the smart image view library (com.loopj.android.image), which is not served here.
// WebImageCache: the downloaded pictures of SmartImageView, kept in memory (shared by all instances) and as PNG
// files in <cacheDir>/web_image_cache/, one file per URL. clear() empties both.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebImageCache {

    private static final Map<String, SoftReference<Bitmap>> memoryCache = new ConcurrentHashMap<>();
    private final File diskCacheDir;

    public WebImageCache(Context context) {
        diskCacheDir = new File(context.getCacheDir(), "web_image_cache");
        diskCacheDir.mkdirs();
    }

    public Bitmap get(String url) {
        SoftReference<Bitmap> reference = memoryCache.get(url);
        Bitmap bitmap = reference == null ? null : reference.get();
        if (bitmap == null) {
            File file = getFile(url);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    memoryCache.put(url, new SoftReference<>(bitmap));
                }
            }
        }
        return bitmap;
    }

    public void put(String url, Bitmap bitmap) {
        memoryCache.put(url, new SoftReference<>(bitmap));
        diskCacheDir.mkdirs();
        // Writes the PNG on the calling thread; the library's cache hands disk writes to a
        // background thread.
        try (OutputStream out = new FileOutputStream(getFile(url))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The picture stays in memory; only the file is missing.
            e.printStackTrace();
        }
    }

    public void clear() {
        memoryCache.clear();
        File[] files = diskCacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File getFile(String url) {
        try {
            // Files are named by the URL's MD5 in hex; the library names them by the URL with its
            // punctuation turned into '+'.
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(diskCacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
