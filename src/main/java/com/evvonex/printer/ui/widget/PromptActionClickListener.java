/*
 * Clicking the connect text calls the prompt's refresh callback if one is set; the prompt stays
 * visible.
 */
package com.evvonex.printer.ui.widget;

import android.view.View;

class PromptActionClickListener implements View.OnClickListener {
	final PromptView prompt;
	
	PromptActionClickListener(PromptView prompt){
		this.prompt = prompt;
	}
	
	@Override
	public void onClick(View v) {
		if(prompt.listener != null){
			prompt.listener.refresh();
		}
	}

}
