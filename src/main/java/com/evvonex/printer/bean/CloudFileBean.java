/*
 * Describes one cloud-stored file and the paged list reply that carries them.
 */
package com.evvonex.printer.bean;

import java.util.ArrayList;

public class CloudFileBean {

	public String res_id;
	public String type;
	public String name;
	public long time;
	public String ctm;

	public String url;
	public long size;
	public String thumbnail;
	public boolean bLocal;

	/**
	 * Adds count and the file list to the base code/msg reply. The constructor makes data an empty
	 * list, never null, before parsing.
	 */
	public static class CloudFileListData extends ResponseData {
		public int count;
		public ArrayList<CloudFileBean> data;

		public CloudFileListData() {
			data = new ArrayList<CloudFileBean>();
		}
	}
}
