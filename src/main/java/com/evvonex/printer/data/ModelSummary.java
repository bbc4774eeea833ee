/*
 * Serializable short form of a model used in lists, plus three containers for lists of summaries:
 * a paging block, a plain list subclass, and a response type holding the paging block. id, name,
 * thumbnail URL, creation time and description are public fields; author is private and starts as
 * an empty string rather than null.
 */
package com.evvonex.printer.data;

import java.io.Serializable;
import java.util.ArrayList;
import com.evvonex.printer.bean.ResponseData;

public class ModelSummary implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public int id;
	public String name;
	public String thumb_url;
	public String create_time;
	public String description;
	private String author;
	
	public ModelSummary()
	{
		id = 0;
		name = null;
		thumb_url = null;
		author = "";
	}
	
	public String getAuthor()
	{
		return author;
	}
	
	public String getCreateTime(){
		return create_time;
	}
	
	public int getID()
	{
		return id;
	}
	
	public String getImageUrl()
	{
		return thumb_url;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setAuthor(String name)
	{
		author = name;
	}
	
	public void setCreateTime(String create_time) {
		this.create_time = create_time;
	}
	
	public void setID(int id)
	{
		this.id = id;
	}
	
	public void setImageUrl(String url)
	{
		thumb_url = url;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Paging block with page number, totals, page size and the summaries on that page; the owner
	 * reference is fixed at construction.
	 */
	public static class Data
	{
		final ModelSummary owner;
	
		public Data(ModelSummary owner){
			this.owner = owner;
		}
	
		public int page;
		public int total;
		public int total_page;
		public int page_size;
		public ArrayList<ModelSummary> list;
	}

	/**
	 * Adds nothing to ArrayList beyond its own type name.
	 */
	public static class FavListData extends ArrayList<ModelSummary>
	{

		private static final long serialVersionUID = 1L;
	
	}

	/**
	 * Extends ResponseData with the paging block in data.
	 */
	public static class ModelListData extends ResponseData
	{
		final ModelSummary owner;
	
		public ModelListData(ModelSummary owner){
			this.owner = owner;
		}
	
		public Data data;
	}
}
