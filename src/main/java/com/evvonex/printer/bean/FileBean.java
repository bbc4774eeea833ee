/*
 * Describes a file the UI can print, whose type is a FILE_TYPE constant.
 */
package com.evvonex.printer.bean;

import java.io.Serializable;

public class FileBean implements Serializable {

	public static final int FILE_TYPE_LOCAL_BOX = 0;// 本地文件
	public static final int FILE_TYPE_CLOUD = 1;// 远程云文件
	public static final int FILE_TYPE_REMOTE_BOX = 2;// 远程云端打印机文件

	private static final long serialVersionUID = -3995593214073421224L;
	/**
	 * Holds one of FILE_TYPE_LOCAL_BOX, FILE_TYPE_CLOUD or FILE_TYPE_REMOTE_BOX (0 to 2), but
	 * nothing enforces that range.
	 */
	public int type;
	public String title;
	public String filename;
	public String res_id;
	public long size;
	public boolean isNeedUpload;
}
