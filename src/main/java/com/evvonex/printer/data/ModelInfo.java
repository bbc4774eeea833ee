/*
 * Serializable description of one model: id, name, description, favourite and praise counts, image
 * URL, creation time, author details, downloadable files, related model summaries and two
 * thumbnail URL lists. The add methods create their list on first use, so the list getters return
 * null until something is added or set. getAuthor likewise creates an AuthorInfo linked to this
 * model when none is held, so it never returns null.
 */
package com.evvonex.printer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
	
	private AuthorInfo author;
	private List<FileInfo> fileList;
	private List<ModelSummary> likeList;
	private List<String> thumbList;
	/**
	 * Has no setter; only addThumbLargeUrl fills it.
	 */
	private List<String> thumbLarge;
	
	public ModelInfo()
	{
		_id = 0;
		name = null;
		imgUrl = null;
	}
	
	public void addFileInfo(FileInfo info)
	{
		if (fileList == null)
		{
			fileList = new ArrayList<FileInfo>();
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
	
	public AuthorInfo getAuthor()
	{
		if (author == null)
		{
			// The new author keeps a reference to this model, and because that field is not
			// transient, serializing the author also serializes this model.
			author = new AuthorInfo(this);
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
	
	public List<FileInfo> getFileList()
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
	
	public List<ModelSummary> getLikeList()
	{
		return likeList;
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getPraiseCount()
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
	
	public void setAuthor(AuthorInfo info)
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
	
	/**
	 * Replaces the list reference outright; later addFileInfo calls append to the list passed in
	 * here, unless it is null.
	 */
	public void setFileList(List<FileInfo> files)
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
	
	public void setPraiseCount(int count)
	{
		praise_count = count;
	}
	
	public void setThumbList(List<String> thumbs)
	{
		thumbList = thumbs;
	}

	public static class AuthorInfo implements Serializable
	{
		/**
		 * Fixed at construction and points back to the model that created this author.
		 */
		final ModelInfo owner;
	
		public AuthorInfo(ModelInfo owner){
			this.owner = owner;
		}
	
		public int designerId;
		public String realName;//真实姓名
		public String qq;
		public String email;
		public String phone;
		/**
		 * getSex maps 2 to 女 and any other value, including an unset 0, to 男.
		 */
		public int sex;//1、男 2、女
	
		public int age;
	
		public String getSex(){
			return sex == 2 ? "女" : "男";
		}
	}

	/**
	 * One downloadable file of the model, with public fields filled directly.
	 */
	public static class FileInfo implements Serializable
	{
		public int id;
		public String title;
		public String downloadUrl;
		public String filename;
		public int downloadCount;
		public String res_id;//模型资源ID
	}
}
