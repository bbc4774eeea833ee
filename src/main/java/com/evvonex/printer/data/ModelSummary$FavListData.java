package com.evvonex.printer.data;

import java.util.ArrayList;

/**
 * This is the list itself, with no code or msg wrapper around it.
 */
public class ModelSummary$FavListData extends ArrayList<ModelSummary>
{

	private static final long serialVersionUID = 1L;
	
}
