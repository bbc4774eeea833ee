/*
 * Robolectric tests of the shop flow: print options into the cart, cart editing, order
 * confirmation with delivery, invoice and remark, and address entry. Screens are chained by hand:
 * follow clicks a view, next builds the activity from the started intent, and back passes a
 * finished child's result to its parent. The cart, the address list and the current order are
 * singletons the app shares, so reset empties them before each test. OrderTest reuses follow and
 * next.
 */
package com.evvonex.printer.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.data.ModelSummary;
import com.evvonex.printer.data.OrderComfirmInfo;
import com.evvonex.printer.data.ReceiverInfo;
import com.evvonex.printer.data.ShopCartInfo;
import com.evvonex.printer.data.manager.AddressManager;
import com.evvonex.printer.data.manager.OrderManager;
import com.evvonex.printer.data.manager.ShopCartManager;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.ui.CloudPrintActivity;
import com.evvonex.printer.ui.ConfirmActivity;
import com.evvonex.printer.ui.DetailActivity;
import com.evvonex.printer.ui.ManageAddressActivity;
import com.evvonex.printer.ui.ShoppingCartActivity;
import com.evvonex.printer.ui.input.GoPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop jobs P1-P4: cloud print options, cart, confirm and pay, addresses. */
@RunWith(AppRunner.class)
public class ShopTest {
    /**
     * The very list ShopCartManager holds, so clearing or reading it here sees the app's cart.
     * JUnit makes a new instance for each test, so it is read again each time.
     */
    List<ShopCartInfo> cart = ShopCartManager.getInstance().getList();

    @Before
    public void reset() {
        StandIns.reset();
        cart.clear();
        AddressManager.getInstance().getList().clear();
        // A new current order keeps choices from an earlier test off the confirm screen.
        OrderManager.getInstance().currentOrder = new OrderComfirmInfo();
    }

    /** Clicks the view and opens the activity the click started. */
    static Activity follow(Activity from, int id) {
        from.findViewById(id).performClick();
        return next(from);
    }

    /** Opens the activity the screen started last. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) {
        // getNextStartedActivity removes the intent from the queue and gives null if nothing
        // started, which fails at getComponent. The intent is passed on so the new activity sees
        // its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the finished child's result back to the screen that started it for a result. */
    static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // receiveResult matches the child's own intent to the parent's request. This works because
        // next built the child with the intent the parent started.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private CloudPrintActivity openCloudPrint() {
        ModelSummary cup = new ModelSummary();
        cup.id = 3;
        cup.name = "Cup";
        // Cup, id 3, goes in the "model" extra that DetailActivity reads. Its cloud-print button
        // opens CloudPrintActivity.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("model", cup)).setup().get();
        return (CloudPrintActivity) follow(detail, R.id.tv_cloud_print);
    }

    @Test
    public void cloudPrintAddsToCart() {
        CloudPrintActivity print = openCloudPrint();
        // The sixth material's label shows that the option list has loaded. Then material 2, two
        // colours and a solid option are picked, and the two taps on img_plus leave et_number at
        // "2".
        assertTrue(Harness.waitFor(() -> text(print, R.id.rb_material6).equals("Metal fill")));
        for (int id : new int[]{R.id.rb_material2, R.id.rb_color12, R.id.rb_color23, R.id.rb_solid1, R.id.img_plus, R.id.img_plus})
            print.findViewById(id).performClick();
        assertEquals("2", text(print, R.id.et_number));
        print.findViewById(R.id.tv_size).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((SeekBar) popup.findViewById(R.id.seekbar)).setProgress(75);
        assertEquals("550%", ((TextView) popup.findViewById(R.id.tv_current)).getText().toString());
        popup.findViewById(R.id.ll_bg_popup).performClick();
        print.findViewById(R.id.tv_add_shopcart).performClick();
        print.findViewById(R.id.tv_add_shopcart).performClick();
        assertEquals("已添加到购物车", ShadowToast.getTextOfLatestToast());
        // Adding the same options twice merges them into one item of 2 + 2 = 4, named after
        // material 2, "ABS".
        assertEquals(1, cart.size());   // equal options merge
        assertEquals("ABS", cart.get(0).name);
        assertEquals(4, cart.get(0).number);
        assertEquals(5.5f, cart.get(0).size_scale, 0.001);
        assertTrue(follow(print, R.id.tv_shopcart) instanceof ShoppingCartActivity);
    }

    @Test
    public void cloudPrintNeedsEveryOption() {
        CloudPrintActivity print = openCloudPrint();
        assertTrue(Harness.waitFor(() -> text(print, R.id.rb_material1).equals("PLA")));
        // With only a material chosen, the add is refused with a toast and the cart stays empty.
        print.findViewById(R.id.rb_material1).performClick();
        print.findViewById(R.id.tv_add_shopcart).performClick();
        assertEquals("请选择材料原料颜色", ShadowToast.getTextOfLatestToast());
        assertTrue(cart.isEmpty());
    }

    @Test
    public void cloudPrintRetriesOnTap() {
        // While the materials call fails, the retry prompt shows, and the tap after clearing the
        // failure loads the options.
        Harness.cloud().failing.add("m.app-backend.example yundayin/getmaterials");
        CloudPrintActivity print = openCloudPrint();
        View prompt = print.findViewById(R.id.rel_prompt);
        assertTrue(Harness.waitFor(prompt::isShown));
        Harness.cloud().failing.clear();
        prompt.performClick();
        assertTrue(Harness.waitFor(() -> text(print, R.id.rb_material1).equals("PLA")));
    }

    @Test
    public void cartEditsAndGoesToPay() {
        ShopCartInfo item = new ShopCartInfo();
        item.material_type = 1;
        item.color_material = 2;
        item.color_cover = 3;
        item.solid_type = 1;
        item.number = 1;
        item.name = "PLA";
        item.price = 0.8f;
        // One item at price 0.8 must show as "￥0.80", with its colours, size and solid type on one
        // two-line text.
        ShopCartManager.getInstance().addShopCart(item);
        ShoppingCartActivity shop = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ListView list = (ListView) shop.findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> list.getChildCount() == 1));
        List<String> row = Harness.screenText(shop);
        assertTrue(row.toString(), row.contains("PLA") && row.contains("￥0.80") && row.contains("Colour 2, finish colour 3\n100% size, Solid"));
        // A row tap sets bChooseStatus. Edit mode shows plus and minus, and the plus raises the
        // count to 2. The second tap clears the selection, select-all sets it again, and finishing
        // opens ConfirmActivity.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(cart.get(0).bChooseStatus);
        shop.findViewById(R.id.title_right_item).performClick();
        Harness.waitFor(() -> list.getChildAt(0).findViewById(R.id.ll_plus_minus).isShown());
        list.getChildAt(0).findViewById(R.id.img_plus).performClick();
        assertEquals(2, cart.get(0).number);
        list.performItemClick(list.getChildAt(0), 0, 0);
        shop.findViewById(R.id.tv_all_choose).performClick();
        assertTrue(cart.get(0).bChooseStatus);
        assertTrue(follow(shop, R.id.tv_complete) instanceof ConfirmActivity);
    }

    @Test
    public void emptyCartShowsPrompt() {
        ShoppingCartActivity shop = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // With the cart cleared in reset, the page shows only its empty-cart prompt.
        assertTrue(shop.findViewById(R.id.rel_prompt).isShown());
        assertEquals(shop.getString(R.string.prompt_shop_cart), text(shop, R.id.tv_prompt));
    }

    @Test
    public void confirmSetsDeliveryInvoiceRemarkAndPays() {
        ReceiverInfo ann = new ReceiverInfo();
        ann.person = "Ann";
        ann.telphone = "555-0102";
        ann.address = "2 High Street";
        // The saved address becomes the receiver on the confirm screen.
        AddressManager.getInstance().saveAddress(ann);
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class).setup().get();
        assertEquals("收货人:Ann", text(confirm, R.id.tv_receive_name));
        // Express, invoice and remark each open a child screen, and each choice reaches confirm
        // only through back.
        Activity express = follow(confirm, R.id.tv_express_title);
        express.findViewById(R.id.tv_receive_pay).performClick();
        back(confirm, express);
        assertEquals("顺丰到付", text(confirm, R.id.tv_express));
        Activity invoice = follow(confirm, R.id.tv_invoice_title);
        invoice.findViewById(R.id.tv_use_invoice).performClick();
        type(invoice, R.id.et_invoice, "Ann Ltd");
        invoice.findViewById(R.id.title_right_item).performClick();
        back(confirm, invoice);
        assertEquals("Ann Ltd", text(confirm, R.id.tv_invoice));
        Activity remark = follow(confirm, R.id.tv_remark_title);
        type(remark, R.id.et_input, "Blue box please");
        remark.findViewById(R.id.title_right_item).performClick();
        back(confirm, remark);
        assertEquals("Blue box please", text(confirm, R.id.tv_remark));
        // Paying opens GoPayActivity and finishes confirm. The stored order carries the invoice
        // name typed earlier.
        Activity pay = follow(confirm, R.id.tv_complete);
        assertTrue(pay instanceof GoPayActivity && confirm.isFinishing());
        assertTrue(Harness.screenText(pay).contains("Pay with Alipay"));
        assertEquals("Ann Ltd", OrderManager.getInstance().getList().get(0).invoiceName);
    }

    @Test
    public void confirmNeedsAnAddress() {
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class).setup().get();
        // Without an address, completing the order toasts and starts nothing.
        confirm.findViewById(R.id.tv_complete).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    private static void fillAddress(Activity form, String person) {
        type(form, R.id.et_person, person);
        type(form, R.id.et_telphone, "555-0199");
        type(form, R.id.et_address, person + " Road 1");
        // title_right_item saves the form.
        form.findViewById(R.id.title_right_item).performClick();
    }

    @Test
    public void addressesAreAddedAndChosen() {
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class).setup().get();
        Activity form = follow(confirm, R.id.tv_new_address);
        // An empty form is refused with a toast asking for a receiver.
        form.findViewById(R.id.title_right_item).performClick();
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        fillAddress(form, "Ann");
        back(confirm, form);
        assertEquals("收货人:Ann", text(confirm, R.id.tv_receive_name));

        confirm.findViewById(R.id.rel_address).performClick();
        // peek leaves the intent queued. The manager is built from this same intent so that back
        // can match its result to the request from confirm.
        Intent choose = shadowOf(confirm).peekNextStartedActivity();
        ActivityController<ManageAddressActivity> manage = Robolectric.buildActivity(ManageAddressActivity.class, choose).setup();
        Activity form2 = follow(manage.get(), R.id.title_right_item);
        fillAddress(form2, "Bob");
        // Pausing and resuming makes the manager show Bob's new address as a second row. Picking
        // row 1 and passing the result back makes Bob the receiver.
        manage.pause().resume();
        ListView list = (ListView) manage.get().findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> list.getChildCount() == 2));
        list.performItemClick(list.getChildAt(1), 1, 0);
        back(confirm, manage.get());
        assertEquals("收货人:Bob", text(confirm, R.id.tv_receive_name));
    }
}
