/*
 * Pairs an image URL with an Android View for one detail page; the URL starts null until it is
 * set.
 */
package com.evvonex.printer.data;

import android.view.View;

public class DetailPageInfo
{
	private String imgUrl;
	private View view;
	
	public DetailPageInfo()
	{
		imgUrl = null;
	}

	public String getImageUrl()
	{
		return imgUrl;
	}
	
	public View getView()
	{
		return view;
	}
	
	public void setImageUrl(String url)
	{
		imgUrl = url;
	}
	
	public void setView(View view)
	{
		this.view = view;
	}
}
