/*
 * Pages through a list of image URLs, building one zoomable photo page per position and loading
 * its image through Universal Image Loader with memory and disk caching. Each page shows a
 * progress wheel, which the two listeners update during the download and hide once it completes.
 * Live pages are kept in a map keyed by position so destroyItem removes the exact view that
 * instantiateItem added.
 */
package com.evvonex.printer.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.widget.ProgressWheel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片填充器
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageUrls;
    private Map<Integer, View> viewCache;

    @SuppressLint("UseSparseArrays")
    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        // The map uses Integer keys in a HashMap rather than a SparseArray, which is why the lint
        // warning is suppressed on this constructor.
        viewCache = new HashMap<>();
    }

    /**
     * Removes and forgets the view cached for the position rather than object; instantiateItem
     * stores and returns the same page, so the two match.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewCache.remove(position));
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = View.inflate(context, R.layout.layout_page_image, null);

        ProgressWheel progressWheel = (ProgressWheel) pageView.findViewById(R.id.progressWheel);
        // The context must implement OnPhotoTapListener, or the cast on the next line fails when
        // the page is built.
        PhotoView imageView = (PhotoView) pageView.findViewById(R.id.photoView);
        // A tap on the photo goes to the viewer screen, which closes.
        imageView.setOnPhotoTapListener((PhotoViewAttacher.OnPhotoTapListener) context);

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageLoader.getInstance().displayImage(
                imageUrls.get(position),
                imageView,
                options,
                new ImageLoadCompleteListener(this, progressWheel),
                new DownloadProgressListener(this, progressWheel)
        );

        // The same page object is cached, added to the container and returned, and
        // isViewFromObject compares it by identity.
        viewCache.put(position, pageView);
        container.addView(pageView);

        return pageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
