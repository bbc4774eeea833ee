package com.evvonex.printer.ui.connectbox.bean;

import java.util.Objects;

@SuppressWarnings("unused")
public class MachineSetting {

	public String machine_type;
	public String machine_shape;
	public String machine_width;
	public String machine_depth;
	public String machine_height;
	public int machine_center_is_zero;
	public int has_heated_bed;
	public float nozzle_size;
	public String gcode_flavor;
	public float filament_diameter;
	public int extruder_head_size_height;
	public int filament_flow;
	public int extruder_amount;
	public int extruder_head_size_min_x;
	public int extruder_head_size_min_y;
	public int extruder_head_size_max_x;
	public int extruder_head_size_max_y;
	
	public MachineSetting()
	{}
	
	/**
	 * Looks up a public field by its exact name, for example "nozzle_size", and returns it as
	 * text. Unknown names and unset fields give null.
	 */
	public String getValue(String key)
	{
		try {
			return Objects.toString(this.getClass().getField(key).get(this), null);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Wraps one MachineSetting under data together with a code.
	 */
	public class MachineSettingData {

		public MachineSetting data;
		public int code;
	}
}
