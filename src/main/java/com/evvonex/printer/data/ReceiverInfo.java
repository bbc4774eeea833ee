/*
 * Receiver's name, address and phone, with a flag that starts false.
 */
package com.evvonex.printer.data;

public class ReceiverInfo
{
	public String person;
	public String address;
	public String telphone;
	public boolean bIsNormal;
	
	public ReceiverInfo()
	{
		bIsNormal = false;
	}
}
