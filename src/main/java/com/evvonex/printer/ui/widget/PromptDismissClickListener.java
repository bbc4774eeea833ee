/*
 * Clicking the prompt hides it and calls refresh, but only when a callback is set; otherwise the
 * click does nothing.
 */
package com.evvonex.printer.ui.widget;

import android.view.View;

class PromptDismissClickListener implements View.OnClickListener {
	final PromptView prompt;
	
	PromptDismissClickListener(PromptView prompt){
		this.prompt = prompt;
	}
	
	@Override
	public void onClick(View v) {
		if(prompt.listener != null){
			prompt.layout.setVisibility(View.GONE);
			prompt.listener.refresh();
		}
	}

}
