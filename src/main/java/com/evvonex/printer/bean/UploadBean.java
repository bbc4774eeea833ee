/*
 * Result record for one uploaded file's id, name and status.
 */
package com.evvonex.printer.bean;

public class UploadBean {

	public String res_id;
	public String raw_name;

	public long file_size;
	public int flag;
	public int status;
}
