/*
 * Stand-in for the printer box (a device): a plain stand-in, not the real firmware. It keeps one printer's state
 * and answers the app's calls from it: on port 5000 of its own loopback address (getstate, getrtpic and the picture,
 * postest, nozzletest, nozzletemptest, bedtemptest, speedfactortest) and, for the box that plays the hotspot,
 * on port 80 as box.example (wifi list / join / state, isaccesscloud). The cloud stand-in relays its box commands
 * to the same state. startAnnouncing sends a discovery datagram (UDP, {"boxid","loc_ip"}) once a second.
 */
package com.evvonex.printer.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Box {
    // seed fields (also the reply fields of getstate / boxinfo / boxlist)
    public String boxid, name, loc_ip, printer_type, printer_shape = "Square";
    public String printer_width = "200", printer_depth = "200", printer_height = "180";
    public int init_step = 3;
    public boolean on_line = true;
    public int printer_state = 3;           // BoxBean.PRINTER_STATE_*: 1 disconnected, 3 ready, 7 printing, 8 pause, 9 done
    public String model_name = "", model_file = "", model_type = "";
    public float temperature1 = 25, target_temperature1, bed_temperature = 25, target_bed_temperature;
    public int print_speed = 100, fan_speed;
    public float print_progress;            // 0..1
    public int print_seconds = 600;         // length of a print started on this box
    public boolean hotspot;                 // answers as box.example on port 80
    public List<List<String>> wifi_list = new ArrayList<>();
    public String wifi_password = "12345678";
    public String wifi_joined;              // ssid joined, or null
    public String wifi_tried;               // ssid of the last join
    public String wifi_state = "未连接";      // state of the last join: 已连接 / 认证失败

    private transient long printedMs, lastTick;
    private transient List<HttpServer> servers = new ArrayList<>();
    private transient Timer announcer;
    private transient Box current = this;   // the state the running servers answer from (see adopt)
    private transient Box root = this;      // the box whose servers run, after resets too

    /** Moves a running print on by the real time passed since the last look. */
    public synchronized void tick() {
        long now = System.currentTimeMillis();
        if (printer_state == 7 && lastTick > 0) {
            printedMs += now - lastTick;
            print_progress = Math.min(1f, printedMs / (print_seconds * 1000f));
            if (print_progress >= 1f) printer_state = 9;
        }
        lastTick = now;
    }

    /** Applies a command (the app's operate types); false if the state doesn't allow it. */
    public synchronized boolean command(String type, Map<String, String> p) {
        tick();
        switch (String.valueOf(type)) {
            case "start":
                if (printer_state != 3 && printer_state != 9) return false;
                for (String f : new String[] {"res_id", "filetype", "model_name", "size"})   // the file to print
                    if (p.get(f) == null || p.get(f).isEmpty()) return false;
                model_name = p.getOrDefault("model_name", p.getOrDefault("res_id", ""));
                model_type = p.getOrDefault("filetype", "gcode");
                model_file = p.getOrDefault("res_id", "");
                printedMs = 0; print_progress = 0; printer_state = 7;
                target_temperature1 = 210; temperature1 = 210; target_bed_temperature = 60; bed_temperature = 60;
                return true;
            case "pause": if (printer_state != 7) return false; printer_state = 8; return true;
            case "continue": if (printer_state != 8) return false; printer_state = 7; return true;
            case "cancel":
                if (printer_state != 7 && printer_state != 8) return false;
                printer_state = 3; print_progress = 0; printedMs = 0; return true;
            case "connection": if (printer_state != 1 && printer_state != 0x82) return false; printer_state = 3; return true;
            case "operational": printer_state = 3; print_progress = 0; printedMs = 0; return true;
            default: return false;
        }
    }

    /** Test commands: type nozzletemp / bedtemp / speedfactor / position / nozzle with a value. */
    public synchronized boolean test(String type, String value) {
        float v;
        try { v = Float.parseFloat(value); } catch (RuntimeException e) { return false; }
        switch (String.valueOf(type)) {
            case "nozzletemp": target_temperature1 = v; temperature1 = v; return true;
            case "bedtemp": target_bed_temperature = v; bed_temperature = v; return true;
            case "speedfactor": print_speed = (int) v; return true;
            case "position": case "nozzle": return printer_state != 7 && printer_state != 1;
            default: return false;
        }
    }

    static String hms(long s) { return String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60); }

    /** The BoxBean-shaped state. */
    public synchronized Map<String, Object> state() {
        tick();
        Map<String, Object> m = summary();
        long done = printedMs / 1000;
        m.put("ret_value", 0);
        m.put("model_name", model_name); m.put("model_file", model_file); m.put("model_type", model_type);
        m.put("temperature1", temperature1); m.put("target_temperature1", target_temperature1);
        m.put("bed_temperature", bed_temperature); m.put("target_bed_temperature", target_bed_temperature);
        m.put("print_speed", print_speed); m.put("fan_speed", fan_speed);
        m.put("print_progress", print_progress);
        m.put("print_time_all", hms(print_seconds));
        m.put("print_time_escape", hms(done));
        m.put("print_time_remain", hms(Math.max(0, print_seconds - done)));
        m.put("isactive", 1);
        return m;
    }

    /** The BoxSummary-shaped entry of a box list. */
    public synchronized Map<String, Object> summary() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("boxid", boxid); m.put("name", name); m.put("loc_ip", loc_ip);
        m.put("printer_state", printer_state); m.put("printer_type", printer_type);
        m.put("printer_shape", printer_shape); m.put("printer_width", printer_width);
        m.put("printer_depth", printer_depth); m.put("printer_height", printer_height);
        m.put("on_line", on_line); m.put("bWifi", false); m.put("init_step", init_step);
        return m;
    }

    // ---- the device's own servers ----

    void start() throws IOException {
        if (loc_ip == null || !servers.isEmpty()) return;
        HttpServer s = HttpServer.create(new InetSocketAddress(loc_ip, 5000), 0);
        s.createContext("/", ex -> current.lan(ex));
        s.start();
        servers.add(s);
        if (hotspot) {
            HttpServer h = HttpServer.create(new InetSocketAddress(loc_ip, 80), 0);
            h.createContext("/", ex -> current.hotspot(ex));
            h.start();
            servers.add(h);
        }
    }

    /** Takes over the running servers of the box this one replaces (a reset to the seed). */
    void adopt(Box old) throws IOException {
        if (old == null) { start(); return; }
        old.stopAnnouncing();
        root = old.root;
        root.current = this;
        servers = old.servers;
    }

    private void lan(HttpExchange ex) throws IOException {
        Map<String, String> p = Http.params(ex);
        String path = ex.getRequestURI().getPath();
        Map<String, Object> r = new LinkedHashMap<>();
        if (!on_line) { ex.close(); return; }   // a box that is off answers nothing
        switch (path) {
            case "/getstate": Map<String, Object> st = state(); st.put("bWifi", true); Http.json(ex, st); return;
            case "/getrtpic": r.put("ret_value", 0); r.put("pic_url", "rtpic.png"); break;
            case "/rtpic.png": Http.send(ex, 200, "image/png", Blobs.png(boxid + printer_state)); return;
            case "/nozzletemptest": r.put("ret_value", test("nozzletemp", p.get("value")) ? 0 : 1); break;
            case "/bedtemptest": r.put("ret_value", test("bedtemp", p.get("value")) ? 0 : 1); break;
            case "/speedfactortest": r.put("ret_value", test("speedfactor", p.get("value")) ? 0 : 1); break;
            case "/postest": r.put("ret_value", test("position", p.get("value")) ? 0 : 1); break;
            case "/nozzletest": r.put("ret_value", test("nozzle", p.get("value")) ? 0 : 1); break;
            default: Http.send(ex, 404, "text/plain", "no such call".getBytes()); return;
        }
        Http.json(ex, r);
    }

    private synchronized void hotspot(HttpExchange ex) throws IOException {
        Map<String, String> p = Http.params(ex);
        String path = ex.getRequestURI().getPath();
        Map<String, Object> r = new LinkedHashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("data", data);
        if (path.equals("/isaccesscloud")) {
            data.put("is_access_cloud", wifi_joined != null);
        } else if (path.equals("/wifi") && "POST".equals(ex.getRequestMethod())) {
            String ssid = p.get("ssid");
            wifi_tried = ssid;
            boolean known = wifi_list.stream().anyMatch(w -> w.get(0).equals(ssid));
            if (!known) { r.put("code", 1); r.put("msg", "no such network"); }
            else if (wifi_password.equals(p.get("pwd"))) { wifi_joined = ssid; wifi_state = "已连接"; }
            else { wifi_joined = null; wifi_state = "认证失败"; }
        } else if (path.equals("/wifi") && p.containsKey("ssid")) {
            data.put("ssid", p.get("ssid"));
            data.put("state", p.get("ssid").equals(wifi_tried) ? wifi_state : "未连接");
            data.put("lock", "1"); data.put("signal", "80");
        } else if (path.equals("/wifi")) {
            data.put("wifi_list", wifi_list);
        } else { Http.send(ex, 404, "text/plain", "no such call".getBytes()); return; }
        Http.json(ex, r);
    }

    /**
     * Sends {"boxid","loc_ip"} from this box's address to 127.0.0.1:port once a second, until stopped. The app hears
     * UDP port 5000 (App's BoxAnnounceReceiver, which takes the box's address from the sender); off by default, so
     * only the tests that want a box on the LAN have one.
     */
    public synchronized void startAnnouncing(int port) {
        stopAnnouncing();
        announcer = new Timer("box-announce-" + boxid, true);
        announcer.schedule(new TimerTask() {
            @Override public void run() {
                if (!on_line) return;
                byte[] b = ("{\"boxid\":\"" + boxid + "\",\"loc_ip\":\"" + loc_ip + "\"}").getBytes(StandardCharsets.UTF_8);
                try (DatagramSocket d = new DatagramSocket(new InetSocketAddress(loc_ip, 0))) {
                    d.send(new DatagramPacket(b, b.length, InetAddress.getLoopbackAddress(), port));
                } catch (IOException ignored) { }
            }
        }, 0, 1000);
    }

    public synchronized void stopAnnouncing() {
        if (announcer != null) announcer.cancel();
        announcer = null;
    }
}
