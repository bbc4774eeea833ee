/*
 * Slicing profile settings as sent by the server. Every value is kept as a String with no
 * conversion or checking here, so a reader must parse numbers and flags itself. The fields fall
 * into groups: retraction, fill and shell, speeds and cooling, skirt and brim, support, and raft.
 * ProfileData is the reply that carries one profile.
 */
package com.evvonex.printer.bean;

public class ProfileBean {

	/**
	 * retraction_enable is also a String, so an on/off setting arrives as text, not as a boolean.
	 */
	public String retraction_amount;
	public String retraction_minimal_extrusion;
	public String retraction_speed;
	public String retraction_hop;
	public String retraction_combing;
	public String retraction_min_travel;
	public String retraction_enable;

	public String fill_density;
	public String fill_overlap;
	public String solid_layer_thickness;
	public String solid_top;
	public String solid_bottom;
	public String wall_thickness;

	public String travel_speed;
	public String inset0_speed;
	public String insetx_speed;
	public String infill_speed;
	public String cool_min_layer_time;
	public String fan_enabled;
	public String skirt_line_count;
	public String skirt_gap;
	public String skirt_minimal_length;
	public String brim_line_count;

	public String support;
	public String support_type;
	public String print_bed_temperature;
	public String print_temperature;
	public String overlap_dual;
	public String object_sink;
	public String layer_height;

	public String cool_min_feedrate;
	public String fan_full_height;
	public String fan_speed;
	public String cool_head_lift;
	public String fan_speed_max;
	public String platform_adhesion;
	public String support_angle;
	public String support_fill_rate;
	public String support_xy_distance;
	public String support_z_distance;
	public String print_speed;
	public String raft_base_thickness;
	public String raft_base_linewidth;
	public String raft_interface_thickness;
	public String raft_interface_linewidth;
	public String raft_surface_thickness;
	public String raft_surface_linewidth;

	public String raft_surface_layers;
	public String raft_margin;
	public String raft_airgap;
	public String raft_airgap_all;
	public String raft_line_spacing;
	public String bottom_layer_speed;
	public String bottom_thickness;

	/**
	 * Extra print temperature fields sit beside print_temperature, each as its own string.
	 */
	public String print_temperature2;
	public String print_temperature3;
	public String print_temperature4;
	public String solidarea_speed;
	public String layer0_width_factor;


	/**
	 * A non-static inner class, so in plain Java creating one needs an enclosing ProfileBean.
	 */
	public class ProfileData extends ResponseData {

		public ProfileBean data;

	}

}
