package com.evvonex.printer.data;

import java.io.Serializable;

public class ModelSummary implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public int id;
	public String name;
	public String thumb_url;
	public String create_time;
	public String description;
	private String author;
	
	/**
	 * author starts as "" rather than null, while name and thumb_url start as null.
	 */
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
	
	public String getCreate_time(){
		return create_time;
	}
	
	public int getID()
	{
		return id;
	}
	
	/**
	 * Reads the same thumb_url field that is public here.
	 */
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
	
	public void setCreate_time(String create_time) {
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
}
