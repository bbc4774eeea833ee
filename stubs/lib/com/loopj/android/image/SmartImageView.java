// Stand-in for the smart image view library (com.loopj.android.image), which is not served here.
// SmartImageView: an ImageView that shows a picture from a URL. setImageUrl shows the loading resource, takes the
// picture from the WebImageCache or fetches it with HttpURLConnection on a background thread (and caches it), then
// shows it on the main thread, or the fallback resource when the fetch fails. A later setImageUrl on the same view
// (a recycled list row) wins over an earlier fetch still under way.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartImageView extends ImageView {

    private static final ExecutorService threadPool = Executors.newFixedThreadPool(4);
    private static WebImageCache webImageCache;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String currentUrl;

    /**
     * Only this constructor exists in the stub; the library's SmartImageView also has (Context)
     * and (Context, AttributeSet, int) constructors.
     */
    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        setImageUrl(url, null, null);
    }

    public void setImageUrl(final String url, final Integer fallbackResource, Integer loadingResource) {
        currentUrl = url;
        if (loadingResource != null) {
            setImageResource(loadingResource);
        }
        if (url == null || url.isEmpty()) {
            showFallback(fallbackResource);
            return;
        }
        final WebImageCache cache = getWebImageCache(getContext());
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(cache, url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!url.equals(currentUrl)) {
                            return;
                        }
                        if (bitmap != null) {
                            setImageBitmap(bitmap);
                        } else {
                            showFallback(fallbackResource);
                        }
                    }
                });
            }
        });
    }

    private void showFallback(Integer fallbackResource) {
        if (fallbackResource != null) {
            setImageResource(fallbackResource);
        }
    }

    private static synchronized WebImageCache getWebImageCache(Context context) {
        if (webImageCache == null) {
            webImageCache = new WebImageCache(context.getApplicationContext());
        }
        return webImageCache;
    }

    /** Returns the cached or downloaded picture, or null when it can't be had. */
    private static Bitmap fetch(WebImageCache cache, String url) {
        Bitmap bitmap = cache.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap != null) {
                cache.put(url, bitmap);
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
