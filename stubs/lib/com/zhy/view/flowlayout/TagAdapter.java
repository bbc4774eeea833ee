// Stand-in for the flow layout library (com.zhy.view.flowlayout), which is not served here.
// TagAdapter: the tags of a TagFlowLayout (one view per list element, made by getView) and the positions that
// start selected; setSelectedList makes the layout rebuild its tags with that selection.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> selectedList = new HashSet<>();
    private TagFlowLayout tagFlowLayout;

    /**
     * Has no notifyDataChanged or Set overload of setSelectedList, both of which the library's
     * adapter offers.
     */
    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(int... positions) {
        selectedList.clear();
        for (int position : positions) {
            selectedList.add(position);
        }
        if (tagFlowLayout != null) {
            tagFlowLayout.changeAdapter();
        }
    }

    Set<Integer> getSelectedList() {
        return selectedList;
    }

    void setTagFlowLayout(TagFlowLayout tagFlowLayout) {
        this.tagFlowLayout = tagFlowLayout;
    }
}
