/*
 * Lets the user pick a default box from the lists in the BoxManager singleton. On create, each
 * box's is_selected flag is set to true only for the box whose boxid matches the current default,
 * and the cloud list is shown first. boxType records which list is active, and saveSelectedBox
 * scans only that list. The click, item and radio-group listener classes are built with this
 * activity and drive switching and selection.
 */
package com.evvonex.printer.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.adapter.BoxListAdapter;

import java.util.List;

public class ManageBoxListActivity extends BaseActivity {

	ListView boxListView;
	BoxListAdapter localAdapter;
	BoxListAdapter cloudAdapter;
	Context context;
	int boxType = 0; // 0：云端盒子，其他：本地盒子

	private View.OnClickListener clickListener = new ManageBoxListClickListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new ManageBoxListItemClickListener(
			this);

	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new ManageBoxListCheckedListener(
			this);

	/**
	 * Resets the flag on every box in the given list only; boxes in the other list keep their
	 * flags.
	 */
	void clearSelection(List<BoxSummary> boxes) {
		for (BoxSummary box : boxes) {
			box.is_selected = false;
		}
	}

	private void initViews() {
		initTitleBar();
		boxListView = (ListView) findViewById(R.id.listview);
		boxListView.setOnItemClickListener(itemClickListener);
	}

	private void initTitleBar() {
		TextView back = (TextView) findViewById(R.id.title_left_back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(clickListener);
		RadioGroup boxTypeGroup = (RadioGroup) findViewById(R.id.rg_top_title);
		boxTypeGroup.setOnCheckedChangeListener(checkedChangeListener);
		TextView rightItem = (TextView) findViewById(R.id.title_right_item);
		rightItem.setVisibility(View.VISIBLE);
		rightItem.setText(R.string.ok);
		rightItem.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_box_list);
		initViews();
		initSelection();
		loadCloudBoxes();
	}

	/**
	 * Also sets the context field, which loadCloudBoxes passes to the adapter, so this must run
	 * before that method. Each box is matched against getDefaultBox by boxid, so a default box is
	 * expected to exist.
	 */
	private void initSelection() {
		context = this;
		BoxManager boxManager = BoxManager.getInstance();
		int count = boxManager.getTotalSize();
		for (int i = 0; i < count; ++i) {
			BoxSummary box = boxManager.getBoxSummary(i);
			if (boxManager.getDefaultBox().boxid.equals(box.boxid)) {
				box.is_selected = true;
			} else {
				box.is_selected = false;
			}
		}
	}

	private void loadCloudBoxes() {
		List<BoxSummary> boxes = BoxManager.getInstance().getCloudBoxList();
		cloudAdapter = new BoxListAdapter(context, boxes);
		boxListView.setAdapter(cloudAdapter);
	}

	/**
	 * If several boxes in the active list are selected, each one that differs from the default is
	 * saved in turn, so the last in list order wins. If none is selected, or the selected box is
	 * already the default, nothing is saved.
	 */
	final void saveSelectedBox() {
		List<BoxSummary> boxes;
		if (boxType == 0) {
			boxes = BoxManager.getInstance().getCloudBoxList();
		} else {
			boxes = BoxManager.getInstance().getLocalBoxList();
		}
		for (BoxSummary box : boxes) {
			if (box.is_selected) {
				if (!box.boxid.equals(BoxManager.getInstance().getDefaultBox().boxid)) {
					BoxManager.getInstance().saveDefaultBox(box);
				}
			}
		}
	}

}
