/*
 * Full-screen list dialog whose constructor inflates dialog_list. An item click is forwarded to
 * the caller's listener before the dialog closes, and a click on the content outside the list also
 * closes it. Callers fill the list with their own BaseAdapter or with strings wrapped in a
 * StringListAdapter.
 */
package com.evvonex.printer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvonex.printer.R;

import java.util.List;

public class SelectDialog extends Dialog {

	private BaseAdapter adapter;
	private ListView listView;
	private TextView titleView;

	/**
	 * Read by ItemClickForwarder at click time, so it may be set or replaced after the dialog is
	 * built.
	 */
	AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemClickListener internalItemClickListener = new ItemClickForwarder(this);

	public SelectDialog(Context context) {
		super(context, R.style.LoadingDialogTran);
		initView();
	}

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.dialog_list, null);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        listView = (ListView) contentView.findViewById(R.id.listview);
        listView.setOnItemClickListener(internalItemClickListener);
        contentView.setOnClickListener(new DismissClickListener(this));
        setContentView(contentView);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setAdapter(BaseAdapter baseAdapter) {
        adapter = baseAdapter;
        listView.setAdapter(adapter);
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    public void setItems(List<String> dataList) {
        StringListAdapter stringAdapter = new StringListAdapter(this, getContext(), dataList);
        // The string adapter goes only to the ListView; the adapter field keeps its previous
        // value.
        listView.setAdapter(stringAdapter);
    }

	public void setListTag(String tag) {
		// The tag sits on the ListView, which item click listeners receive as their parent, so one
		// listener can tell several dialogs apart.
		listView.setTag(tag);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		// Stretches the window to the full screen in both directions once the dialog is created.
		attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(attributes);
	}
}
