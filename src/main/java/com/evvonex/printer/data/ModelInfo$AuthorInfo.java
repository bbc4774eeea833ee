package com.evvonex.printer.data;

public class ModelInfo$AuthorInfo
{
	final ModelInfo owner;
	
	public ModelInfo$AuthorInfo(ModelInfo owner){
		this.owner = owner;
	}
	
	public int designerId;
	public String realName;//真实姓名
	public String qq;
	public String email;
	public String phone;
	public int sex;//1、男 2、女
	
	public int age;
	
	/**
	 * Only 2 gives 女; 1, an unset 0 and any other value give 男.
	 */
	public String getSex(){
		return sex == 2 ? "女" : "男";
	}
}
