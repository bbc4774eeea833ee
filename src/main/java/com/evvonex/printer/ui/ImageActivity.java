/*
 * Full-screen image pager. onCreate finds the ViewPager and builds ImagePagerAdapter from the
 * "images" extra. It then jumps to the "position" extra and sets a page-change listener and a
 * scale-fade transformer. A photo tap closes the activity.
 */
package com.evvonex.printer.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.transformer.ScaleFadePageTransformer;
import com.evvonex.printer.ui.adapter.ImagePagerAdapter;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageActivity extends Activity implements PhotoViewAttacher.OnPhotoTapListener{
	private ImagePagerAdapter adapter; //适配器
	private ViewPager pager;
	private PhotoViewAttacher photoAttacher;

	/**
	 * store
	 */
	private List<String> images;
	
	private void initPager() {
		pager = (ViewPager)findViewById(R.id.vp_image);
	}
	
	/**
	 * load images
	 */
	@SuppressWarnings("unchecked")
	private void loadImages() {
		// The extra must hold a serialized List of String URLs; the cast to that type is
		// unchecked.
		images = (List<String>)(getIntent().getSerializableExtra("images"));
		adapter = new ImagePagerAdapter(this, images);
		pager.setAdapter(adapter);
	}
	
	/**
	 * Runs after loadImages, so the adapter already holds the pages when the start position is
	 * applied. The position defaults to 0.
	 */
	private void setupPager() {
		int pos = getIntent().getIntExtra("position", 0);
		pager.setCurrentItem(pos, true);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		pager.setPageTransformer(true, new ScaleFadePageTransformer());
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		finish();	
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        
        initPager();
        loadImages();
        setupPager();
    }
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		if(photoAttacher != null) {
			photoAttacher.cleanup();
		}
	}
}
