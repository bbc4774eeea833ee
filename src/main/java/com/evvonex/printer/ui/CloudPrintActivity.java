/*
 * Collects the options for a cloud print order into one ShopCartInfo and adds it to
 * ShopCartManager's cart. The options are material, material color, cover color, fill type,
 * quantity and size scale. Listener and handler classes built with this activity feed user choices
 * and ModelApi results back through its package-private setters and methods. A popup seek bar sets
 * the size scale. addToCart checks that every choice is made before saving.
 */
package com.evvonex.printer.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.ViewIds;
import com.evvonex.printer.data.MaterialItem;
import com.evvonex.printer.data.ShopCartInfo;
import com.evvonex.printer.data.manager.ShopCartManager;
import com.evvonex.printer.util.CommonUtils;
import com.evvonex.printer.util.ModelApi;
import com.evvonex.printer.util.ToastUtils;
import com.evvonex.printer.widget.CheckedListener;
import com.evvonex.printer.widget.MultiRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class CloudPrintActivity extends BaseActivity {

    SeekBar sizeSeekBar;
    private View.OnClickListener clickListener = new CloudPrintClickListener(this);
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new CloudPrintColorListener(this);
    PopupWindow sizePopup;
    TextView sizeText;
    private TextView sizeLabel;
    /**
     * Width in pixels that updateSizeScale uses to place the label. It is not assigned in this
     * class and must be set before the bar moves.
     */
    int maxWidth;

    private Context context;
    private MultiRadioGroup materialGroup;
    private RadioGroup materialColorGroup;
    private RadioGroup coverColorGroup;

    private EditText numberEdit;//打印数量
    /**
     * Indexed by material_type minus one, so material_type 1 refers to the first entry.
     */
    List<MaterialItem> materials;
    private CheckedListener materialSelectListener = new CloudPrintMaterialListener(this);

    /**
     * Fields left at 0 mean the option is not chosen, and addToCart rejects that.
     */
    ShopCartInfo cartInfo = new ShopCartInfo();//购物车信息

    private void applyRadioColor(View child, String colorString) {
        // mutate gives each copy its own state, so recoloring here leaves the shared resource
        // drawable unchanged for other buttons. The casts below require both drawables to be
        // GradientDrawable shapes.
        Drawable unchecked = getResources().getDrawable(R.drawable.shape_radio_circle).mutate();
        Drawable checked = getResources().getDrawable(R.drawable.shape_radio_circle_selected).mutate();
        ((GradientDrawable) unchecked).setColor(Color.parseColor(colorString));
        ((GradientDrawable) checked).setColor(Color.parseColor(colorString));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_checked}, checked);
        bg.addState(new int[]{android.R.attr.state_selected}, checked);
        // States are matched in order, so the empty set must come last as the fallback for
        // unchecked buttons.
        bg.addState(new int[]{}, unchecked);
        child.setBackgroundDrawable(bg);
    }

    void updateSizeScale(SeekBar seekBar, int progress) {
        float density = CommonUtils.getScreenDensity(context);
        // The usable track is the full width less 35 dp. With maxWidth 700 and density 2 that is
        // 630, so progress 50 moves the label 315 px right.
        int intraWidth = Math.round(maxWidth - 35 * density);
        int left = Math.round(intraWidth * (progress / 100f));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sizeLabel.getLayoutParams();
        lp.setMargins(left, lp.topMargin, 0, 0);
        sizeLabel.setLayoutParams(lp);
        int scale;
        // Two linear halves map progress to scale: 0 to 50 gives 10% to 100%, and 50 to 100 gives
        // 100% to 1000%. Progress 75 yields round(900 × 0.5) + 100 = 550, shown as 550% and stored
        // as 5.5.
        if (progress > 50) {
            scale = Math.round(900f * ((progress - 50) / 50f)) + 100;
            sizeLabel.setText(scale + "%");
            cartInfo.size_scale = scale * 0.01f;
        } else {
            scale = Math.round(90f * (progress / 50f)) + 10;
            sizeLabel.setText(scale + "%");
            cartInfo.size_scale = scale * 0.01f;
        }
    }

    final void changeNumber(int amount) {
        cartInfo.number += amount;
        // With number 0 and amount -1 the total becomes 0 again, and the field text is left
        // unchanged.
        if (cartInfo.number < 0) {
            cartInfo.number = 0;
        } else {
            numberEdit.setText(cartInfo.number + "");
        }
    }

    private void initViews() {
        ((TextView) findViewById(R.id.title_left_back)).setOnClickListener(clickListener);
        ImageView shopCartIcon = (ImageView) findViewById(R.id.title_right_item);
        shopCartIcon.setImageResource(R.drawable.btn_top_shopping_cart);
        shopCartIcon.setVisibility(View.VISIBLE);
        shopCartIcon.setOnClickListener(clickListener);
        ((TextView) findViewById(R.id.title_mid_layout)).setText("云打印");
        materialColorGroup = (RadioGroup) findViewById(R.id.rg_color1);
        coverColorGroup = (RadioGroup) findViewById(R.id.rg_color2);
        materialColorGroup.setOnCheckedChangeListener(checkedChangeListener);
        coverColorGroup.setOnCheckedChangeListener(checkedChangeListener);
        RadioGroup rgSolid = (RadioGroup) findViewById(R.id.rg_solid);
        rgSolid.setOnCheckedChangeListener(checkedChangeListener);

        materialGroup = (MultiRadioGroup) findViewById(R.id.rg_material);
        materialGroup.setOnCheckedChangeListener(materialSelectListener);

        findViewById(R.id.img_plus).setOnClickListener(clickListener);
        findViewById(R.id.img_minus).setOnClickListener(clickListener);

        numberEdit = (EditText) findViewById(R.id.et_number);
        sizeText = (TextView) findViewById(R.id.tv_size);
        sizeText.setOnClickListener(clickListener);
        findViewById(R.id.tv_shopcart).setOnClickListener(clickListener);
        findViewById(R.id.tv_add_shopcart).setOnClickListener(clickListener);
    }

    final void setColorMaterial(int value) {
        cartInfo.color_material = value;
    }

    private void initData() {
        context = this;
        materials = new ArrayList<>();
    }

    final void setColorCover(int value) {
        cartInfo.color_cover = value;
    }

    private void loadMaterials() {
        showLoading();
        ModelApi.getMaterials(new CloudPrintMaterialListHandler(this));
    }

    final void setSolidType(int value) {
        cartInfo.solid_type = value;
    }

    final void loadModelInfo() {
        // Sends 0 when the intent carries no "model" extra.
        int modelId = getIntent().getIntExtra("model", 0);
        ModelApi.getPrice(modelId, new CloudPrintPriceHandler(this));

    }

    final void refreshMaterialLabels() {
        // Labels up to six radio buttons whose ids are looked up by name in ViewIds, and a -1
        // result skips that button. materials must hold an entry for each id found.
        for (int i = 0; i < 6; i++) {
            int resId = CommonUtils.getStaticIntField("rb_material" + (i + 1), ViewIds.class);
            if (resId != -1) {
                ((RadioButton) (findViewById(resId))).setText(materials.get(i).getName());
            }
        }
        // There are six colors, so each color group may have at most six children. Child i of both
        // groups gets colors[i].
        String[] colors = {"ffc0c0", "ffe79d", "d9ffca", "a1ecff", "d4c5ff", "a6b0ff"};
        for (int i = 0; i < materialColorGroup.getChildCount(); i++) {
            String colorString = "#" + colors[i];
            applyRadioColor(materialColorGroup.getChildAt(i), colorString);
            applyRadioColor(coverColorGroup.getChildAt(i), colorString);
        }
    }

    final void showSizePopup() {
        ToastUtils.showLongToast("show popup window");
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_popup_model_size, null);

        View bgPopup = rootView.findViewById(R.id.ll_bg_popup);
        bgPopup.setOnClickListener(clickListener);
        rootView.findViewById(R.id.view_bg).setOnClickListener(clickListener);

        sizeLabel = (TextView) rootView.findViewById(R.id.tv_current);
        sizeLabel.setText("100%");

        sizeSeekBar = (SeekBar) rootView.findViewById(R.id.seekbar);
        // Starting at 50 matches the "100%" label, since progress 50 maps to scale 100 in
        // updateSizeScale.
        sizeSeekBar.setProgress(50);
        ViewTreeObserver vto = sizeSeekBar.getViewTreeObserver();
        // The layout listener is added only while the observer is alive. The bar's size is known
        // only after layout.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new CloudPrintLayoutListener(this));
        }
        sizeSeekBar.setOnSeekBarChangeListener(new CloudPrintSeekBarListener(this));

        View mainView = findViewById(R.id.ll_main);
        // The popup is full-screen and focusable, so touches and keys go to it while it shows.
        sizePopup = new PopupWindow(rootView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        sizePopup.showAtLocation(mainView, Gravity.CENTER, 0, 0);


        // The root view must be focusable in touch mode for the key listener to receive key
        // events.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new CloudPrintKeyListener(this));
    }

    final boolean addToCart() {
        boolean canAdd = false;
        // Checks run in this order and only the first missing choice is reported.
        if (cartInfo.material_type == 0) {
            ToastUtils.showToast("请选择材料");
        } else if (cartInfo.color_material == 0) {
            ToastUtils.showToast("请选择材料原料颜色");
        } else if (cartInfo.color_cover == 0) {
            ToastUtils.showToast("请选择后续处理色");
        } else if (cartInfo.solid_type == 0) {
            ToastUtils.showToast("请选择是否填充");
        } else if (cartInfo.number == 0) {
            ToastUtils.showToast("请选择打印数量");
        } else {
            // material_type is 1-based. material_type 3 reads materials.get(2) for the name and
            // price copied into cartInfo before it is added.
            cartInfo.name = materials.get(cartInfo.material_type - 1).getName();
            cartInfo.price = materials.get(cartInfo.material_type - 1).getPrice();
            ShopCartManager.getInstance().addShopCart(cartInfo);
            ToastUtils.showToast("已添加到购物车");
            canAdd = true;
        }
        return canAdd;
    }

    @Override
    public void onRetry() {
        loadMaterials();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud);
        // initData runs after initViews, so context stays null until then. loadMaterials comes
        // last, so the list already exists before any material result arrives.
        initViews();
        initData();
        loadMaterials();//加载材料,获取材料列表
    }
}
