/*
 * Mutable record of a material's id, name, feature text, regular price, starting price and a
 * promotion made of a flag, a name and a price, read and written only through getters and setters.
 */
package com.evvonex.printer.data;

public class MaterialItem
{
    private int _id;
    private float price;
    /**
     * Nothing here ties this flag to active_price or active_name; callers decide which price
     * applies.
     */
    private boolean is_active;
    private float active_price;
    private String active_name;
    private String feature;
    private String name;
    /**
     * Kept apart from price; nothing in this class compares the two.
     */
    private float start_price;
	
	public String getActiveName()
	{
		return active_name;
	}
	
	public float getActivePrice()
	{
		return active_price;
	}
	
	public String getFeature()
	{
		return feature;
	}
	
	public int getID()
	{
		return _id;
	}
	
	public boolean getIsActive()
	{
		return is_active;
	}
	
	public String getName()
	{
		return name;
	}
	
	public float getPrice()
	{
		return price;
	}
	
	public float getStartPrice()
	{
		return start_price;
	}
	
	public void setActiveName(String activeName)
	{
		this.active_name = activeName;
	}
	
	public void setActivePrice(float activePrice)
	{
		this.active_price = activePrice;
	}
	
	public void setFeature(String feature)
	{
		this.feature = feature;
	}
	
	public void setID(int id)
	{
		this._id = id;
	}
	
	public void setIsActive(boolean isActive)
	{
		this.is_active = isActive;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setPrice(float price)
	{
		this.price = price;
	}
	
	public void setStartPrice(float startPrice)
	{
		this.start_price = startPrice;
	}
}
