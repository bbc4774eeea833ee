/*
 * One cart entry's material, solid type, colours, scale, count, name, unit price and selection
 * flag.
 */
package com.evvonex.printer.data;

public class ShopCartInfo {
	public int material_type;
	public int solid_type;
	public int color_material;//颜色ID
	public int color_cover;//颜色ID
	public float size_scale;//大小缩放比例
	public int number;//数量
	public String name;//材料名
	public float price;//材料单价
	public boolean bChooseStatus;
	
	public ShopCartInfo(){
		bChooseStatus = false;
		// Scale starts at 1, so a new entry is unscaled.
		size_scale = 1;
	}
	
	/**
	 * Copies every value field except bChooseStatus, so the copy always starts unselected whatever
	 * this entry's state.
	 */
	public ShopCartInfo copy(){
		ShopCartInfo info = new ShopCartInfo();
		info.material_type = this.material_type;
		info.color_material = this.color_material;
		info.color_cover = this.color_cover;
		info.solid_type = this.solid_type;
		info.size_scale = this.size_scale;
		info.number = this.number;
		info.name = this.name;
		info.price = this.price;
		return info;
	}
	
	public boolean getChooseStatus(){
		return bChooseStatus;
	}
	
	public int getNumber(){
		return number;
	}
	
	public void setChooseStatus(boolean bIsChoose){
		bChooseStatus = bIsChoose;
	}
	
	public void setNumber(int number){
		this.number = number;
	}
}
