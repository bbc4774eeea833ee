/*
 * Part of the cloud stand-in (Cloud): the set-up wizard's calls. Binding a scanned box to the user, the set-up
 * progress (a box's init_step), the printer catalogue (Cloud.printers: vendor -> type -> machine settings), a box's
 * printer (vendor, type, name; the name is the box's name) and the machine settings of a type, and adding a custom
 * type (code 3 when the type exists). All from and into the in-memory state loaded from the seed.
 */
package com.evvonex.printer.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evvonex.printer.stub.Http.map;

final class CloudSetup {
    private CloudSetup() { }

    static Object answer(Cloud c, String path, Cloud.User u, Map<String, String> p) {
        if (u == null) return map("code", 1, "msg", "please log in");
        if (path.equals("/api/auth/scan-bind")) return bind(c, u, p.get("device_id"));
        Box b = u.boxes.contains(p.get("boxid")) ? c.boxes.get(p.get("boxid")) : null;
        if (b == null) return map("code", 1, "msg", "no such box");
        switch (path) {
            case "/api/box/init-setting":
                b.init_step = Integer.parseInt(p.get("progress"));
                return map("code", 0, "msg", "ok");
            case "/api/box/vendor-info": {
                Map<String, Object> vendors = new LinkedHashMap<>();
                c.printers.forEach((vendor, types) -> vendors.put(vendor, new ArrayList<>(types.keySet())));
                return map("code", 0, "msg", "ok", "data", vendors);
            }
            case "/api/box/printer-type":
                return p.containsKey("printer_type") ? setPrinter(c, b, p) : printer(c, b);
            case "/api/box/printer-setting": {
                String type = p.containsKey("machine_type") ? p.get("machine_type") : p.get("printer_type");
                Map<String, String> s = settings(c, type);
                if (s == null) return map("code", 1, "msg", "no such printer type");
                if (!p.containsKey("machine_type")) {
                    Map<String, Object> data = new LinkedHashMap<>(s);
                    data.put("machine_type", type);
                    return map("code", 0, "msg", "ok", "data", data);
                }
                p.forEach((k, v) -> { if (!k.equals("boxid") && !k.equals("token") && !k.equals("machine_type")) s.put(k, v); });
                if (type.equals(b.printer_type)) size(b, s);
                return map("code", 0, "msg", "ok");
            }
            case "/api/box/add-printer-type": {
                String vendor = p.get("vendor_name"), type = p.get("printer_type");
                if (vendor == null || vendor.isEmpty() || type == null || type.isEmpty()) return map("code", 1, "msg", "no vendor or type");
                if (settings(c, type) != null) return map("code", 3, "msg", "this printer type exists");
                Map<String, String> s = new LinkedHashMap<>(p);
                for (String k : new String[] {"boxid", "token", "vendor_name", "printer_type", "printer_name"}) s.remove(k);
                c.printers.computeIfAbsent(vendor, v -> new LinkedHashMap<>()).put(type, s);
                b.printer_type = type;
                if (p.get("printer_name") != null && !p.get("printer_name").isEmpty()) b.name = p.get("printer_name");
                size(b, s);
                return map("code", 0, "msg", "ok");
            }
            default:
                return null;
        }
    }

    private static Object bind(Cloud c, Cloud.User u, String code) {
        Box b = code == null ? null : c.boxes.get(code);
        if (b == null) return map("code", 1, "msg", "This is not a box's code");
        for (Cloud.User o : c.users)
            if (o != u && o.boxes.contains(code)) return map("code", 2, "msg", "This box is bound to another account");
        if (!u.boxes.contains(code)) u.boxes.add(code);
        b.init_step = Math.max(b.init_step, 1);
        return map("code", 0, "msg", "ok", "data", map("boxid", code));
    }

    /** The box's printer: its vendor first in vendor_list, its type first among that vendor's types. */
    private static Object printer(Cloud c, Box b) {
        List<String> vendors = new ArrayList<>(c.printers.keySet());
        String vendor = vendorOf(c, b.printer_type);
        if (vendor != null) { vendors.remove(vendor); vendors.add(0, vendor); }
        List<String> types = new ArrayList<>(c.printers.get(vendors.get(0)).keySet());
        if (types.remove(b.printer_type)) types.add(0, b.printer_type);
        return map("code", 0, "msg", "ok", "data",
                map("boxid", b.boxid, "vendor_list", vendors, "printer_type_list", types, "printer_name", b.name));
    }

    private static Object setPrinter(Cloud c, Box b, Map<String, String> p) {
        String type = p.get("printer_type");
        Map<String, Map<String, String>> types = c.printers.get(p.get("vendor_name"));
        if (types == null || !types.containsKey(type)) return map("code", 1, "msg", "no such printer type");
        b.printer_type = type;
        if (p.get("printer_name") != null && !p.get("printer_name").isEmpty()) b.name = p.get("printer_name");
        size(b, types.get(type));
        return map("code", 0, "msg", "ok");
    }

    private static String vendorOf(Cloud c, String type) {
        for (Map.Entry<String, Map<String, Map<String, String>>> e : c.printers.entrySet())
            if (e.getValue().containsKey(type)) return e.getKey();
        return null;
    }

    private static Map<String, String> settings(Cloud c, String type) {
        String vendor = vendorOf(c, type);
        return vendor == null ? null : c.printers.get(vendor).get(type);
    }

    /** The box's list entry carries its printer's shape and size. */
    private static void size(Box b, Map<String, String> s) {
        b.printer_shape = s.getOrDefault("machine_shape", b.printer_shape);
        b.printer_width = s.getOrDefault("machine_width", b.printer_width);
        b.printer_depth = s.getOrDefault("machine_depth", b.printer_depth);
        b.printer_height = s.getOrDefault("machine_height", b.printer_height);
    }
}
