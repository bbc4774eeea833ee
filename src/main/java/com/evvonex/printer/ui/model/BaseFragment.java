/*
 * Fragment base that records its runtime class name and provides an empty, overridable init hook.
 */
package com.evvonex.printer.ui.model;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    /**
     * 类名称
     */
    protected final String className = getClass().getName();

    /**
     * 界面初始化
     * **/

    public void init() {

    }
}
