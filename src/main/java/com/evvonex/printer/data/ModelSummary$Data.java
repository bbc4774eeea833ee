package com.evvonex.printer.data;

import java.util.ArrayList;

/**
 * One page of model summaries together with its paging counters.
 */
public class ModelSummary$Data
{
	final ModelSummary owner;
	
	public ModelSummary$Data(ModelSummary owner){
		this.owner = owner;
	}
	
	public int page;
	public int total;
	public int total_page;
	public int page_size;
	public ArrayList<ModelSummary> list;
}
