package com.evvonex.printer.data;

/**
 * Download entry of a model. res_id is kept as text, unlike the numeric id.
 */
public class ModelInfo$FileInfo
{
	public int id;
	public String title;
	public String downloadUrl;
	public String filename;
	public int downloadCount;
	public String res_id;//模型资源ID
}
