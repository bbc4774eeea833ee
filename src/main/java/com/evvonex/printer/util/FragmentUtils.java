package com.evvonex.printer.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {
    /**
     * 切换Fragment
     *
     * @param manager       FragmentManager
     * @param containerId   容器ID
     * @param currFragment  当前的Fragment必须是添加到容器里面的,否则会出错
     * @param willFragment  将要跳转到的页面
     * @param inAnimationId 进入的动画
     * @param outAnimationId 退出的动画
     */
    public static void switchFragment(FragmentManager manager, int containerId, Fragment currFragment, Fragment willFragment, int inAnimationId, int outAnimationId) {
        // The custom animations apply to both the hide and the add or show in this transaction.
        FragmentTransaction fragmentTransaction = manager.beginTransaction().setCustomAnimations(inAnimationId, outAnimationId);
        // 如果没有被添加
        if (!willFragment.isAdded()) {
            // willFragment is added only on the first switch. Later switches only show it, so it
            // keeps its state. commit() schedules the transaction to run later rather than running
            // it immediately.
            fragmentTransaction.hide(currFragment).add(containerId, willFragment).commit();
        } else {
            fragmentTransaction.hide(currFragment).show(willFragment).commit();
        }

    }
}
