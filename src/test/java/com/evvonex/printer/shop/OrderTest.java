/*
 * Robolectric tests of the order list and order detail screens. loggedIn stores a user and cloud
 * token in UserBean, and openOrders starts MineActivity and follows its orders entry with
 * ShopTest.follow. page and rows find a ViewPager page by the tag FragmentPagerAdapter gives its
 * fragments, "android:switcher:" plus the pager id and position. The fragment's root view is the
 * ListView. On OrderDetailActivity the same lookup finds page 1, the status timeline.
 */
package com.evvonex.printer.shop;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.stub.Cloud;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.ui.MineActivity;
import com.evvonex.printer.ui.OrderDetailActivity;
import com.evvonex.printer.ui.OrderListActivity;
import com.evvonex.printer.ui.adapter.OrderStatusAdapter;
import com.evvonex.printer.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Shop job P5: my orders by state, and one order's detail and status timeline. */
@RunWith(AppRunner.class)
public class OrderTest {
    @Before
    public void reset() {
        StandIns.reset();
    }

    private static void loggedIn(String name) {
        // Same steps as logIn in ModelFilesTest, without choosing a box.
        Cloud.User user = Harness.cloud().find(name);
        UserBean data = new UserBean();
        data.id = user.id;
        data.name = user.name;
        data.token = Harness.cloud().login(name);
        UserBean.getInstance().bLogin = true;
        UserBean.getInstance().saveUserInfo(data);
    }

    /** The list (or timeline) of the pager's page at position. */
    private static ListView page(FragmentActivity a, int position) {
        // Throws if the page's fragment is not created yet, so callers poll it inside waitFor.
        return (ListView) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private static OrderListActivity openOrders() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        return (OrderListActivity) ShopTest.follow(mine, R.id.tv_order);
    }

    @Test
    public void listsOrdersAndShowsOneOrder() {
        loggedIn("alice");
        OrderListActivity orders = openOrders();
        // alice has three orders on the first page. The third row, index 2, opens the detail for
        // order 1003.
        assertTrue(Harness.waitFor(() -> page(orders, 0).getChildCount() == 3));
        assertTrue(Harness.screenText(orders).containsAll(java.util.Arrays.asList("1001", "1003", "共2件", "实付款:￥122.00")));
        ListView all = page(orders, 0);
        all.performItemClick(all.getChildAt(2), 2, 0);
        Activity detail = ShopTest.next(orders);
        // The expected time is formatted by the app's own formatUnixTime from the same seconds
        // string, so the check does not depend on how the test computes dates.
        String time = CommonUtils.formatUnixTime("1459200000");
        assertTrue(Harness.waitFor(() -> Harness.screenText(detail).contains("1003")));
        assertTrue(Harness.screenText(detail).containsAll(java.util.Arrays.asList("收货人:Alice", time, "已发货", "￥110.0")));
        // Page 1 of the detail pager is the timeline; its first row carries a status and the same
        // time.
        ListView timeline = page((OrderDetailActivity) detail, 1);
        assertTrue(Harness.waitFor(() -> timeline.getChildCount() > 0));
        assertEquals("运输中", ((TextView) timeline.getChildAt(0).findViewById(R.id.tv_list_title)).getText().toString());
        assertEquals(time, ((TextView) timeline.getChildAt(0).findViewById(R.id.tv_list_desc)).getText().toString());
    }

    /** Rows on the pager's page at position once its list is in, else -1. */
    private static int rows(FragmentActivity a, int position) {
        android.support.v4.app.Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        ListView list = f == null ? null : (ListView) f.getView();
        // Returns -1 while the fragment, its view or its adapter is missing, so a wait can tell a
        // page still loading from an empty one.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void tabKeepsItsStateWhenRecreated() {
        loggedIn("alice");
        ActivityController<OrderListActivity> orders = Robolectric.buildActivity(OrderListActivity.class).setup();
        // Page 1 holds one order. After recreate, the test waits only until the page is rebuilt,
        // then requires the same single row.
        assertTrue(Harness.waitFor(() -> rows(orders.get(), 1) == 1));   // to pay: 1001
        orders.recreate();
        assertTrue(Harness.waitFor(() -> rows(orders.get(), 1) >= 0));
        assertEquals(1, rows(orders.get(), 1));
    }

    /** A timeline given its titles before its statuses has no rows yet. */
    @Test
    public void timelineWithTitlesOnlyHasNoRows() {
        OrderStatusAdapter timeline = new OrderStatusAdapter(RuntimeEnvironment.getApplication());
        timeline.setTitles(java.util.Arrays.asList("订单提交成功"));
        // The row count follows the statuses, so titles alone give zero rows.
        assertEquals(0, timeline.getCount());
    }

    @Test
    public void emptyOrderList() {
        loggedIn("bob");
        OrderListActivity orders = openOrders();
        // bob has no orders, so the adapter appears with no rows.
        assertTrue(Harness.waitFor(() -> page(orders, 0).getAdapter() != null));
        assertEquals(0, page(orders, 0).getAdapter().getCount());
    }
}
