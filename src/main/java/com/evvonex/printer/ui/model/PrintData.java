/*
 * Builds, once per process, the full list of slicing settings with their defaults, split into
 * three pages, and keeps a filtered list of first-page rows for the print dialog. The values stay
 * at their defaults until setProfile copies in the current box's profile and records that box's
 * id. isUpProfile compares the recorded id with BoxManager's current box to tell when the profile
 * must be fetched again. Editors change PrintInfo.value in place and set changeProfile, which
 * setProfile clears.
 */
package com.evvonex.printer.ui.model;

import android.content.Context;

import com.evvonex.printer.App;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 打印参数
 * Holds the slicing profile of the current box as rows of the three settings pages. The rows of
 * basicItems are the same objects as in the pages, so an edit in the print dialog shows in the settings
 * and the other way round.
 */
public class PrintData {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PrintData instance;

    /**
     * Rows of the print dialog's advanced page, all of type 1 or 2.
     */
    List<PrintInfo> basicItems = new ArrayList<>();

    /**
     * Indexes 0, 1 and 2 are the basic, advanced and expert pages, in the order the constructor
     * adds them; getData relies on this order.
     */
    private List<List<PrintInfo>> groups = new ArrayList<>();

    /**
     * Box whose profile the values hold; null until a profile has been loaded.
     */
    private String profileBoxId;

    /**
     * Set by every editor once the user changed a value.
     */
    boolean changeProfile;

    public static PrintData getInstance() {
        if (instance == null) {
            // Uses the application context, so the lasting singleton holds no activity.
            instance = new PrintData(App.getAppContext());
        }
        return instance;
    }

    private PrintData(Context context) {
        List<PrintInfo> basic = new ArrayList<>();
        List<PrintInfo> advanced = new ArrayList<>();
        List<PrintInfo> expert = new ArrayList<>();
        groups.add(basic);
        groups.add(advanced);
        groups.add(expert);

        // page 1: the box, quality, fill, speed and temperature, support
        add(context, basic, "boxid", R.string.print_param_box, null, 0, null, false);
        // The arguments after space are the choices of a type 2 row; the default 0.2 is one of
        // them.
        add(context, basic, "layer_height", R.string.print_param_layer_height, "mm", 2, "0.2", true, "0.1", "0.15", "0.2", "0.25", "0.3");
        add(context, basic, "wall_thickness", R.string.print_param_wall_thickness, "mm", 1, "0.8", false);
        // Switch rows are left out of basicItems, so the print dialog does not show them.
        add(context, basic, "retraction_enable", R.string.print_param_retraction_enable, null, 3, "1", false);
        add(context, basic, "solid_layer_thickness", R.string.print_param_solid_layer_thickness, "mm", 1, "0.6", true);
        add(context, basic, "fill_density", R.string.print_param_fill_density, "%", 1, "20", false);
        add(context, basic, "print_speed", R.string.print_param_print_speed, "mm/s", 1, "50", true);
        add(context, basic, "print_temperature", R.string.print_param_print_temperature, "°C", 1, "210", false);
        add(context, basic, "print_bed_temperature", R.string.print_param_print_bed_temperature, "°C", 1, "60", false);
        add(context, basic, "support", R.string.print_param_support, null, 2, "none", true, "none", "buildrate", "everywhere");
        add(context, basic, "platform_adhesion", R.string.print_param_platform_adhesion, null, 2, "none", false, "none", "brim", "raft");

        // page 2: machine, retraction, speeds, cooling
        add(context, advanced, "nozzle_size", R.string.print_param_nozzle_size, "mm", 1, "0.4", true);
        add(context, advanced, "retraction_speed", R.string.print_param_retraction_speed, "mm/s", 1, "40", true);
        add(context, advanced, "retraction_amount", R.string.print_param_retraction_amount, "mm", 1, "4.5", false);
        add(context, advanced, "bottom_thickness", R.string.print_param_bottom_thickness, "mm", 1, "0.3", true);
        add(context, advanced, "layer0_width_factor", R.string.print_param_layer0_width_factor, "%", 1, "100", false);
        add(context, advanced, "object_sink", R.string.print_param_object_sink, "mm", 1, "0", false);
        add(context, advanced, "travel_speed", R.string.print_param_travel_speed, "mm/s", 1, "150", true);
        add(context, advanced, "bottom_layer_speed", R.string.print_param_bottom_layer_speed, "mm/s", 1, "20", false);
        add(context, advanced, "infill_speed", R.string.print_param_infill_speed, "mm/s", 1, "0", false);
        add(context, advanced, "solidarea_speed", R.string.print_param_solidarea_speed, "mm/s", 1, "0", false);
        add(context, advanced, "inset0_speed", R.string.print_param_inset0_speed, "mm/s", 1, "0", false);
        add(context, advanced, "insetx_speed", R.string.print_param_insetx_speed, "mm/s", 1, "0", false);
        add(context, advanced, "cool_min_layer_time", R.string.print_param_cool_min_layer_time, "s", 1, "5", true);
        add(context, advanced, "fan_enabled", R.string.print_param_fan_enabled, null, 3, "1", false);

        // page 3: retraction details, skirt, cooling, infill, support, brim and raft
        add(context, expert, "retraction_min_travel", R.string.print_param_retraction_min_travel, "mm", 1, "1.5", true);
        add(context, expert, "retraction_combing", R.string.print_param_retraction_combing, null, 3, "1", false);
        add(context, expert, "retraction_minimal_extrusion", R.string.print_param_retraction_minimal_extrusion, "mm", 1, "0.02", false);
        add(context, expert, "retraction_hop", R.string.print_param_retraction_hop, "mm", 1, "0", false);
        add(context, expert, "skirt_line_count", R.string.print_param_skirt_line_count, null, 1, "1", true);
        add(context, expert, "skirt_gap", R.string.print_param_skirt_gap, "mm", 1, "3", false);
        add(context, expert, "skirt_minimal_length", R.string.print_param_skirt_minimal_length, "mm", 1, "150", false);
        add(context, expert, "fan_full_height", R.string.print_param_fan_full_height, "mm", 1, "0.5", true);
        add(context, expert, "fan_speed", R.string.print_param_fan_speed, "%", 1, "100", false);
        add(context, expert, "fan_speed_max", R.string.print_param_fan_speed_max, "%", 1, "100", false);
        add(context, expert, "cool_min_feedrate", R.string.print_param_cool_min_feedrate, "mm/s", 1, "10", false);
        add(context, expert, "cool_head_lift", R.string.print_param_cool_head_lift, null, 3, "0", false);
        add(context, expert, "fill_overlap", R.string.print_param_fill_overlap, "%", 1, "15", true);
        add(context, expert, "overlap_dual", R.string.print_param_overlap_dual, "mm", 1, "0.15", false);
        add(context, expert, "support_type", R.string.print_param_support_type, null, 2, "lines", true, "lines", "grid");
        add(context, expert, "support_angle", R.string.print_param_support_angle, "°", 1, "60", false);
        add(context, expert, "support_fill_rate", R.string.print_param_support_fill_rate, "%", 1, "15", false);
        add(context, expert, "support_xy_distance", R.string.print_param_support_xy_distance, "mm", 1, "0.7", false);
        add(context, expert, "support_z_distance", R.string.print_param_support_z_distance, "mm", 1, "0.15", false);
        add(context, expert, "brim_line_count", R.string.print_param_brim_line_count, null, 1, "20", true);
        add(context, expert, "raft_margin", R.string.print_param_raft_margin, "mm", 1, "5", true);
        add(context, expert, "raft_line_spacing", R.string.print_param_raft_line_spacing, "mm", 1, "3", false);
        add(context, expert, "raft_base_thickness", R.string.print_param_raft_base_thickness, "mm", 1, "0.3", false);
        add(context, expert, "raft_base_linewidth", R.string.print_param_raft_base_linewidth, "mm", 1, "1", false);
        add(context, expert, "raft_base_line_spacing", R.string.print_param_raft_base_line_spacing, "mm", 1, "3", false);
        add(context, expert, "raft_interface_thickness", R.string.print_param_raft_interface_thickness, "mm", 1, "0.27", false);
        add(context, expert, "raft_interface_linewidth", R.string.print_param_raft_interface_linewidth, "mm", 1, "0.4", false);
        add(context, expert, "raft_airgap", R.string.print_param_raft_airgap, "mm", 1, "0", false);
        add(context, expert, "raft_airgap_all", R.string.print_param_raft_airgap_all, "mm", 1, "0", false);
        add(context, expert, "raft_surface_layers", R.string.print_param_raft_surface_layers, null, 1, "2", false);
        add(context, expert, "raft_surface_thickness", R.string.print_param_raft_surface_thickness, "mm", 1, "0.27", false);
        add(context, expert, "raft_surface_linewidth", R.string.print_param_raft_surface_linewidth, "mm", 1, "0.4", false);
        add(context, expert, "raft_surface_line_spacing", R.string.print_param_raft_surface_line_spacing, "mm", 1, "0.4", false);
        add(context, expert, "line_width", R.string.print_param_line_width, "mm", 1, "0.4", false);

        // The print dialog's advanced page shows the first page's edit and choice rows.
        for (PrintInfo info : basic) {
            // Example: of the eleven first-page rows, boxid (type 0) and retraction_enable (type
            // 3) are left out, so basicItems holds nine.
            if (info.type == 1 || info.type == 2) {
                basicItems.add(info);
            }
        }
    }

    /**
     * With no choices given, Arrays.asList returns an empty fixed-size list, so values is never
     * null.
     */
    private void add(Context context, List<PrintInfo> group, String key, int nameId, String unit,
                     int type, String value, boolean space, String... values) {
        PrintInfo info = new PrintInfo();
        info.key = key;
        // The name is resolved once, in the context's language at construction. A later language
        // change does not rename the rows.
        info.name = context.getString(nameId);
        info.unit = unit;
        info.type = type;
        info.value = value;
        info.space = space;
        info.values = Arrays.asList(values);
        group.add(info);
    }

    /**
     * Rows of settings page group: 0, 1 or 2.
     */
    public List<PrintInfo> getData(int group) {
        // Returns the live list, so changing its rows changes the stored values. An index outside
        // 0..2 throws IndexOutOfBoundsException.
        return groups.get(group);
    }

    public void setChangeProfile(boolean changeProfile) {
        this.changeProfile = changeProfile;
    }

    /**
     * True while the values are not yet the current box's profile, so it must be fetched first.
     */
    public boolean isUpProfile() {
        BoxSummary box = BoxManager.getInstance().getCurBox();
        // Example: after switching from box A to box B the ids differ, so this returns true until
        // setProfile runs for B.
        return profileBoxId == null || box == null || !profileBoxId.equals(box.boxid);
    }

    /**
     * Takes every value the profile has for a row's key and keeps the row's own value otherwise.
     */
    public void setProfile(ProfileSetting profile) {
        for (List<PrintInfo> group : groups) {
            for (PrintInfo info : group) {
                // The box row is not a profile setting, so its value is left alone.
                if (info.type == 0) {
                    continue;
                }
                String value = profile.getValue(info.key);
                // A key the profile lacks keeps its default, or the value left by an earlier box's
                // profile, because values are never reset.
                if (value != null) {
                    info.value = value;
                }
            }
        }
        // The loaded values count as unchanged, and recording the current box makes isUpProfile
        // return false until the box changes.
        changeProfile = false;
        profileBoxId = BoxManager.getInstance().getCurBox().boxid;
    }

    /**
     * The solid layer thickness must stay a whole number of layers: it becomes the nearest
     * multiple of the new layer height, at least one layer.
     */
    public void calSolidLayerData(PrintInfo info, float layerHeight) {
        // Float.valueOf throws NumberFormatException if the value is not a number.
        float thickness = Float.valueOf(info.value);
        // Example: thickness 0.6 with layer height 0.25 gives 2.4, rounded to 2 layers, so 0.50.
        // Thickness 0.1 with layer height 0.3 gives 0 layers, raised to 1, so 0.30.
        int layers = Math.max(1, Math.round(thickness / layerHeight));
        // Locale.US keeps a dot as the decimal mark, so Float.valueOf can parse the string again
        // in any device language.
        info.value = String.format(Locale.US, "%.2f", layers * layerHeight);
    }

    /**
     * One row of the print settings.
     */
    public static class PrintInfo {
        /**
         * 参数名, the profile key
         */
        public String key;
        /**
         * 显示名称
         */
        public String name;
        /**
         * Kept as text for every type: a number, one of the choices in values, or "1" or "0".
         */
        public String value;
        /**
         * 可选值, for type 2
         */
        public List<String> values;
        /**
         * Null for rows with no unit.
         */
        public String unit;
        /**
         * 1 edit, 2 choice, 3 switch ("1"/"0"), any other the box chooser
         */
        public int type;
        /**
         * The row starts a group.
         */
        public boolean space;
    }
}
