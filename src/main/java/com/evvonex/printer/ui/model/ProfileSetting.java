/*
 * Holds one print profile as received from the server, with one public field per setting, and
 * reads any of them by name. getValue looks up the field by reflection and returns its value as a
 * string. It returns null when the name matches no public field or when the field holds null.
 * ProfileSettingData wraps a profile as the data of a response.
 */
package com.evvonex.printer.ui.model;

import com.evvonex.printer.bean.ResponseData;

import java.lang.reflect.Field;

public class ProfileSetting {

    public String support_angle;
    public String cool_min_feedrate;
    public String object_sink;
    public String raft_airgap;
    public String layer0_width_factor;
    public String fill_density;
    public String fill_overlap;
    public String bottom_thickness;
    public String overlap_dual;
    public String cool_min_layer_time;
    public String raft_airgap_all;
    /**
     * The few numeric fields are primitives, so getValue always finds a value for them, e.g.
     * layer_height 0.1 returns "0.1".
     */
    public float layer_height;
    public float solid_layer_thickness;
    public String retraction_min_travel;
    public String insetx_speed;
    public String raft_interface_linewidth;
    public String retraction_amount;
    public String retraction_hop;
    public String raft_surface_thickness;
    public String bottom_layer_speed;
    public String travel_speed;
    public String fan_speed;
    public String support_fill_rate;
    public float wall_thickness;
    public String fan_speed_max;
    public String raft_surface_layers;
    public String brim_line_count;
    public float nozzle_size;
    public String print_bed_temperature;
    public String support_xy_distance;
    public String retraction_combing;
    public String raft_line_spacing;
    public String raft_base_linewidth;
    public String fan_full_height;
    public String raft_margin;
    public String raft_base_line_spacing;
    public String line_width;
    public String retraction_enable;
    public String support;
    public String raft_surface_linewidth;
    public String skirt_gap;
    public String raft_surface_line_spacing;
    public String inset0_speed;
    public String retraction_minimal_extrusion;
    public String cool_head_lift;
    public String fan_enabled;
    public String print_temperature;
    public int print_speed;
    public String skirt_minimal_length;
    public String raft_base_thickness;
    public String solidarea_speed;
    public String support_type;
    public String infill_speed;
    public String raft_interface_thickness;
    public String skirt_line_count;
    public String platform_adhesion;
    public String support_z_distance;
    public String retraction_speed;

    /**
     * The key must match a public field name exactly, e.g. "fill_density".
     */
    public String getValue(String key) {
        Field field = null;
        try {
            // getField finds only public fields and throws NoSuchFieldException for an unknown
            // name; the exception is printed before null is returned.
            field = getClass().getField(key);
            if (field != null && field.get(this) != null) {
                return field.get(this).toString();
            }
            else
            {
                // This branch is reached when the field holds null.
                System.out.println("error key:" + key) ;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public class ProfileSettingData extends ResponseData {

        /**
         * The profile itself, filled in when the response is parsed.
         */
        public ProfileSetting data;
    }
}
