package com.evvonex.printer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List fields stay null until the first add or set call, so their getters may return null.
 */
public class ModelInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private int _id;
	private String name;
	private String description;
	private int fav_count;
	private int praise_count;
	private String imgUrl;
	private String create_time;
	
	private ModelInfo$AuthorInfo author;
	private List<ModelInfo$FileInfo> fileList;
	private List<ModelSummary> likeList;
	private List<String> thumbList;
	/**
	 * thumbLarge and likeList have no setter; they are filled only through the add methods.
	 */
	private List<String> thumbLarge;
	
	public ModelInfo()
	{
		_id = 0;
		name = null;
		imgUrl = null;
	}
	
	public void addFileInfo(ModelInfo$FileInfo info)
	{
		if (fileList == null)
		{
			fileList = new ArrayList<ModelInfo$FileInfo>();
		}
		
		fileList.add(info);
	}
	
	public void addLikeList(ModelSummary info)
	{
		if (likeList == null)
		{
			likeList = new ArrayList<ModelSummary>();
		}
		
		likeList.add(info);
	}
	
	public void addThumbLargeUrl(String url)
	{
		if (thumbLarge == null)
		{
			thumbLarge = new ArrayList<String>();
		}
		
		thumbLarge.add(url);
	}
	
	public void addThumbUrl(String url)
	{
		if (thumbList == null)
		{
			thumbList = new ArrayList<String>();
		}
		
		thumbList.add(url);
	}
	
	/**
	 * Lazily creates an empty author bound to this model, so this getter never returns null.
	 */
	public ModelInfo$AuthorInfo getAuthor()
	{
		if (author == null)
		{
			author = new ModelInfo$AuthorInfo(this);
		}
		
		return author;
	}
	
	public String getCreateTime(){
		return create_time;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public int getFavCount()
	{
		return fav_count;
	}
	
	public List<ModelInfo$FileInfo> getFileList()
	{
		return fileList;
	}
	
	public int getID()
	{
		return _id;
	}
	
	public String getImageUrl()
	{
		return imgUrl;
	}
	
	public List<ModelSummary> getLikeeList()
	{
		return likeList;
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getPriaseCount()
	{
		return praise_count;
	}
	
	public List<String> getThumbLarge()
	{
		return thumbLarge;
	}
	
	public List<String> getThumbList()
	{
		return thumbList;
	}
	
	/**
	 * Accepts null, after which getAuthor creates a fresh empty author.
	 */
	public void setAuthor(ModelInfo$AuthorInfo info)
	{
		author = info;
	}
	
	public void setCreateTime(String create_time){
		this.create_time = create_time;
	}
	
	public void setDescription(String desc)
	{
		description = desc;
	}
	
	public void setFavCount(int favCount)
	{
		fav_count = favCount;
	}
	
	public void setFileList(List<ModelInfo$FileInfo> files)
	{
		fileList = files;
	}
	
	public void setID(int id)
	{
		_id = id;
	}
	
	public void setImageUrl(String url)
	{
		imgUrl = url;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setPriase(int count)
	{
		praise_count = count;
	}
	
	/**
	 * Replaces the whole list; addThumbUrl then appends to the list given here.
	 */
	public void setThumbList(List<String> thumbs)
	{
		thumbList = thumbs;
	}
}
