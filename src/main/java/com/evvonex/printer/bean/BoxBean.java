/*
 * Holds everything one printer box reports: identity, disk and memory figures, printer size, the
 * current model, print progress, temperatures, speeds and an integer printer_state. Static helpers
 * sort printer_state into groups (ready, unready, busy, disconnected, error) and turn it into
 * localized text through Android string resources. getBoxErrorMsg chains these checks in a fixed
 * order, so that order decides any state that sits in two groups. copyBoxBean refreshes an
 * existing instance in place from a newer one. getBoxBeanById finds a box in a list. The
 * BoxSummary overload of getPrinterStatus puts an online check in front of the int version.
 */
package com.evvonex.printer.bean;

import android.content.Context;

import com.evvonex.printer.R;

import java.io.Serializable;
import java.util.ArrayList;

public class BoxBean implements Serializable {

    public static final String PRINTER_SHAPE_CIRCULAR = "Circular";
    public static final String PRINTER_SHAPE_SQUARE = "Square";

    /**
     * With a fixed value, Java serialization keeps reading streams written before compatible field
     * changes instead of rejecting them over a recomputed id.
     */
    private static final long serialVersionUID = -5697297135827692973L;
    /**
     * The step codes 0x00 to 0x09 are consecutive, so checkBoxIsBusy covers exactly the run 0x04
     * to 0x09 (LOAD to COMPLETE).
     */
    public static final int PRINTER_STATE_INIT = 0x00;
    public static final int PRINTER_STATE_DISCONNECT = 0x01;
    public static final int PRINTER_STATE_CONNECT = 0x02;
    public static final int PRINTER_STATE_READY = 0x03;
    public static final int PRINTER_STATE_LOAD = 0x04;
    public static final int PRINTER_STATE_TRANSFORM = 0x05;
    public static final int PRINTER_STATE_CUT = 0x06;
    public static final int PRINTER_STATE_PRINTING = 0x07;
    public static final int PRINTER_STATE_PAUSE = 0x08;
    public static final int PRINTER_STATE_COMPLETE = 0x09;

    /**
     * Each fail code is its step's code plus 0x80; for example LOAD_FAIL 0x84 is LOAD 0x04 + 0x80.
     * The ready check treats the LOAD, TRANS and CUT fail codes as ready, while CONN_FAIL counts
     * as disconnected.
     */
    public static final int PRINTER_STATE_CONN_FAIL = 0x82;
    public static final int PRINTER_STATE_LOAD_FAIL = 0x84;
    public static final int PRINTER_STATE_TRANS_FAIL = 0x85;
    public static final int PRINTER_STATE_CUT_FAIL = 0x86;
    /**
     * UNKNOWN is the only value that checkBoxIsError accepts; getBoxErrorMsg maps it, like any
     * value it does not list, to printer_error.
     */
    public static final int PRINTER_STATE_UNKNOWN = 0xFF;


    public String boxid;
    public String app_ver;
    public String cmd_ver;
    public String name;
    public long disk_size;//磁盘容量
    public long free_disk_size;//剩余磁盘容量
    public long mem_size;//总内存容量
    public long free_mem_size;//剩余内存容量
    public float cpu_usage;//cpu使用率

    public int isactive;//是否绑定激活

    public String printer_shape;//打印机形状，方形： Square，圆形： Circular
    public String printer_depth;//打印机尺寸--深度(长度)
    public String printer_width;//打印机尺寸--宽度
    public String printer_height;//打印机尺寸--高度

    public String user_name;

    public String printer_name;
    public String model_name;
    public String model_file;
    public String model_type;
    public String print_time_all;
    public String print_time_escape;
    public String print_time_remain;//剩余打印时间
    public float print_progress;//打印进度

    public float temperature1;
    public float temperature2;
    public int fan_speed;
    public float target_temperature1;
    public float target_temperature2;
    public int print_speed;
    public float bed_temperature;
    public float target_bed_temperature;

    /**
     * Meant to hold one of the PRINTER_STATE_* codes, but nothing limits the int; values outside
     * the list fall into the default branches of the helpers below.
     */
    public int printer_state;
    public String loc_ip;

    public int ret_value;

    public boolean on_line;

    public boolean bWifi;
    public String monitorUrl;

    /**
     * Returns true for DISCONNECT, CONNECT and CONN_FAIL, and false for every other value, INIT
     * included.
     */
    public static boolean checkBoxIsDisconnect(int state) {
        boolean result = false;
        switch (state) {
            case BoxBean.PRINTER_STATE_DISCONNECT:
            case BoxBean.PRINTER_STATE_CONNECT:
            case BoxBean.PRINTER_STATE_CONN_FAIL:
                result = true;
                break;
        }
        return result;
    }

    /**
     * Returns true only for COMPLETE. COMPLETE is also in checkBoxIsBusy, so getBoxErrorMsg tests
     * this one first to pick the unready message.
     */
    public static boolean checkBoxIsUnready(int state) {
        boolean result = false;
        switch (state) {
            case BoxBean.PRINTER_STATE_COMPLETE:
                result = true;
                break;
        }
        return result;
    }

    /**
     * These four states are the ones for which getBoxErrorMsg returns null, and callers such as
     * the debug screen treat a null result as permission to proceed.
     */
    public static boolean checkBoxIsReady(int state) {
        boolean result = false;
        switch (state) {
            case BoxBean.PRINTER_STATE_READY:
            case BoxBean.PRINTER_STATE_LOAD_FAIL:
            case BoxBean.PRINTER_STATE_CUT_FAIL:
            case BoxBean.PRINTER_STATE_TRANS_FAIL:
                result = true;
                break;
        }
        return result;
    }

    public static boolean checkBoxIsError(int state) {
        boolean result = false;
        switch (state) {
            case BoxBean.PRINTER_STATE_UNKNOWN:
                result = true;
                break;
        }
        return result;
    }

    /**
     * COMPLETE matches here as well as in checkBoxIsUnready; INIT matches none of the check
     * methods.
     */
    public static boolean checkBoxIsBusy(int state) {
        boolean result = false;
        switch (state) {
            case BoxBean.PRINTER_STATE_LOAD:
            case BoxBean.PRINTER_STATE_TRANSFORM:
            case BoxBean.PRINTER_STATE_CUT:
            case BoxBean.PRINTER_STATE_PRINTING:
            case BoxBean.PRINTER_STATE_PAUSE:
            case BoxBean.PRINTER_STATE_COMPLETE:
                result = true;
                break;
        }
        return result;
    }

    /**
     * Copies only the fields listed. target_temperature2, print_time_all, the disk/memory/cpu
     * fields, the shape, app_ver, cmd_ver, on_line and monitorUrl keep their old values in 'to'.
     */
    public static void copyBoxBean(BoxBean to, BoxBean from) {
        to.loc_ip = from.loc_ip;
        to.boxid = from.boxid;
        to.name = from.name;
        to.isactive = from.isactive;
        to.user_name = from.user_name;
        to.printer_name = from.printer_name;

        to.model_name = from.model_name;
        to.model_file = from.model_file;
        to.model_type = from.model_type;

        to.printer_state = from.printer_state;
        to.printer_depth = from.printer_depth;
        to.printer_width = from.printer_width;
        to.printer_height = from.printer_height;
        to.print_time_escape = from.print_time_escape;
        to.print_time_remain = from.print_time_remain;
        to.print_progress = from.print_progress;
        to.fan_speed = from.fan_speed;
        to.temperature1 = from.temperature1;
        to.temperature2 = from.temperature2;
        to.bed_temperature = from.bed_temperature;
        to.target_temperature1 = from.target_temperature1;
        to.target_bed_temperature = from.target_bed_temperature;
        to.print_speed = from.print_speed;
        to.bWifi = from.bWifi;
    }

    /**
     * Returns the first box whose boxid equals id, or null when there is none. Every entry scanned
     * before a match needs a non-null boxid, since equals is called on it.
     */
    public static BoxBean getBoxBeanById(String id, ArrayList<BoxBean> boxList) {
        BoxBean result = null;
        for (BoxBean box : boxList) {
            if (box.boxid.equals(id)) {
                result = box;
                break;
            }
        }
        return result;
    }

    /**
     * Branch order matters. For example, 0x09 hits unready before busy and gives printer_unready,
     * 0x07 gives printer_busy, 0x02 gives printer_disconnect, 0x00 gives printer_configured, and
     * 0xFF or an unlisted value such as 0x83 gives printer_error.
     */
    public static String getBoxErrorMsg(Context context, int printerState) {
        String msg = null;
        if (BoxBean.checkBoxIsReady(printerState)) {
            // Null means there is no blocking problem; every other branch returns a resource
            // string.
            msg = null;
        } else if (BoxBean.checkBoxIsUnready(printerState)) {
            msg = context.getString(R.string.printer_unready);
        } else if (BoxBean.checkBoxIsBusy(printerState)) {
            msg = context.getString(R.string.printer_busy);
        } else if (BoxBean.checkBoxIsDisconnect(printerState)) {
            msg = context.getString(R.string.printer_disconnect);
        } else if (printerState == BoxBean.PRINTER_STATE_INIT) {
            msg = context.getString(R.string.printer_configured);
        } else {
            msg = context.getString(R.string.printer_error);
        }
        return msg;
    }


    /**
     * With a null context this returns an empty string. Otherwise it returns text for every int:
     * each listed code has its own string, and any other value, such as 0x0A, gets the offline
     * text.
     */
    public static String getPrinterStatus(Context context, int state) {
        String strPS = "";
        if (context == null) {
            strPS = "";
        } else {
            switch (state) {
                case PRINTER_STATE_INIT:
                    strPS = context.getString(R.string.print_state_init);
                    break;
                case PRINTER_STATE_DISCONNECT:
                    strPS = context.getString(R.string.print_state_disconnect);
                    break;
                case PRINTER_STATE_CONNECT:
                    strPS = context.getString(R.string.print_state_connect);
                    break;
                case PRINTER_STATE_READY:
                    strPS = context.getString(R.string.print_state_ready);
                    break;
                case PRINTER_STATE_LOAD:
                    strPS = context.getString(R.string.print_state_load);
                    break;
                case PRINTER_STATE_TRANSFORM:
                    strPS = context.getString(R.string.print_state_transf);
                    break;
                case PRINTER_STATE_CUT:
                    strPS = context.getString(R.string.print_state_cut);
                    break;
                case PRINTER_STATE_PRINTING:
                    strPS = context.getString(R.string.print_state_printing);
                    break;
                case PRINTER_STATE_PAUSE:
                    strPS = context.getString(R.string.print_state_pause);
                    break;
                case PRINTER_STATE_COMPLETE:
                    strPS = context.getString(R.string.print_state_complete);
                    break;
                case PRINTER_STATE_CONN_FAIL:
                    strPS = context.getString(R.string.print_state_fail_conn);
                    break;
                case PRINTER_STATE_LOAD_FAIL:
                    strPS = context.getString(R.string.print_state_fail_load);
                    break;
                case PRINTER_STATE_TRANS_FAIL:
                    strPS = context.getString(R.string.print_state_fail_trans);
                    break;
                case PRINTER_STATE_CUT_FAIL:
                    strPS = context.getString(R.string.print_state_fail_cut);
                    break;
                case PRINTER_STATE_UNKNOWN:
                    strPS = context.getString(R.string.print_state_unknown);
                    break;
                default:
                    strPS = context.getString(R.string.print_state_offline);
                    break;
            }
        }
        return strPS;
    }

    /**
     * When online, this defers to the int overload. When offline, it ignores the state unless it
     * is INIT. box must be non-null, and the offline branch uses context directly, so it needs a
     * non-null context, unlike the int overload.
     */
    public static String getPrinterStatus(Context context, BoxSummary box) {
        String strPS = "";
        if (box.on_line) {
            strPS = getPrinterStatus(context, box.printer_state);
        } else {
            if (box.printer_state == PRINTER_STATE_INIT) {
                strPS = context.getString(R.string.print_state_init);
            } else {
                strPS = context.getString(R.string.print_state_offline);
            }
        }
        return strPS;
    }
}
