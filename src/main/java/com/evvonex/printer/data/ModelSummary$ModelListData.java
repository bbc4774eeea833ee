package com.evvonex.printer.data;

import com.evvonex.printer.bean.ResponseData;

/**
 * Carries one page of summaries in data beside the inherited response fields.
 */
public class ModelSummary$ModelListData extends ResponseData
{
	final ModelSummary owner;
	
	public ModelSummary$ModelListData(ModelSummary owner){
		this.owner = owner;
	}
	
	public ModelSummary$Data data;
}
