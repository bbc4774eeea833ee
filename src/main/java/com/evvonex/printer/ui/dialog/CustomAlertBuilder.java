/*
 * Builds a CustomAlertDialog from the dialog_customalert layout. Setters store a title, message
 * and button texts with listeners, resolving resource ids at once through the builder's context,
 * and return the builder for chaining. create() then applies them, hiding any button whose text
 * was never set. Button clicks go through ConfirmClickListener and CancelClickListener, which read
 * this builder's listener fields when clicked.
 */
package com.evvonex.printer.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvonex.printer.R;

public class CustomAlertBuilder {

	private Context context;

	private String title;
	private String message;
	private String confirmText;
	private String cancelText;

	private View customView;

    /**
     * Package-private so the click forwarders can read them. They are fetched at click time, so a
     * later setter call changes which listener runs on an already created dialog, provided one was
     * set when create() ran.
     */
    DialogInterface.OnClickListener confirmListener;
    DialogInterface.OnClickListener cancelListener;

	public CustomAlertBuilder(Context c) {
		this.context = c;
	}

	public CustomAlertDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final CustomAlertDialog dialog = new CustomAlertDialog(context, R.style.mystyle);
		View layout = inflater.inflate(R.layout.dialog_customalert, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		((TextView) layout.findViewById(R.id.title)).setText(this.title);
		((TextView) layout.findViewById(R.id.title)).getPaint().setFakeBoldText(true);

		// set the confirm button
		if (this.confirmText != null) {
			((Button) layout.findViewById(R.id.confirm_btn)).setText(confirmText);
			// Text set without a listener leaves the button visible, with no click handler
			// attached here.
			if (confirmListener != null) {
                ((Button) layout.findViewById(R.id.confirm_btn)).setOnClickListener(new ConfirmClickListener(CustomAlertBuilder.this,dialog));
			}
		} else {
			layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
		}
		// set the cancel button
		if (this.cancelText != null) {
			((Button) layout.findViewById(R.id.cancel_btn)).setText(cancelText);
			if (cancelListener != null) {
                ((Button) layout.findViewById(R.id.cancel_btn)).setOnClickListener(new CancelClickListener(CustomAlertBuilder.this,dialog));
			}
		} else {
			layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
		}

		// When neither a message nor a custom view is set, the message view keeps whatever the
		// layout gives it.
		if (this.message != null) {
			((TextView) layout.findViewById(R.id.message)).setText(message);
		} else if (this.customView != null) {
			layout.findViewById(R.id.message).setVisibility(View.GONE);
		}
		dialog.setContentView(layout);
		return dialog;
	}

	public CustomAlertBuilder setMessage(int message) {
		this.message = (String) context.getText(message);
		return this;
	}

    public CustomAlertBuilder setConfirmButton(int textId, DialogInterface.OnClickListener listener) {
		this.confirmText = (String) context.getText(textId);
		this.confirmListener = listener;
		return this;
	}

	public CustomAlertBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public CustomAlertBuilder setTitle(int title) {
		// Without a call here, create() passes null to the title view, which then shows no text.
		this.title = (String) context.getText(title);
		return this;
	}

    public CustomAlertBuilder setCancelButton(int textId, DialogInterface.OnClickListener listener) {
		this.cancelText = (String) context.getText(textId);
		this.cancelListener = listener;
		return this;
	}
}
