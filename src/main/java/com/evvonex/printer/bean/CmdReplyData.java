/*
 * Reply to a box command: status, progress and a picture path.
 */
package com.evvonex.printer.bean;

public class CmdReplyData {
	public int ret_value;  //0：成功，其它：失败
	public int progress;
	public String pic_url;
}
