/*
 * Part of the cloud stand-in (stubs/server): the boxes' slicing profiles (GET /api/box/profile-setting) and the
 * slicer behind operate type=cut. A box's profile starts from defaults; a cut slices the catalogue or user file named
 * by res_id for that box with its profile and the request's settings, keeps them as the box's profile and keeps the
 * job. State hangs on the seed's Box objects, so StandIns.reset() starts it over.
 */
package com.evvonex.printer.stub;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import static com.evvonex.printer.stub.Http.map;

public final class CloudSlicer {
    private static final Map<Box, Map<String, Object>> profiles = new WeakHashMap<>();
    private static final Map<Box, Map<String, String>> jobs = new WeakHashMap<>();

    private CloudSlicer() { }

    /** The last cut sliced for the box: the request's fields and "gcode", the sliced file; null if none. */
    public static synchronized Map<String, String> job(Box b) {
        return jobs.get(b);
    }

    static synchronized Map<String, Object> profile(Box b) {
        return profiles.computeIfAbsent(b, x -> map("layer_height", 0.2, "solid_layer_thickness", 0.8,
                "wall_thickness", 0.8, "nozzle_size", 0.4, "print_speed", 50, "fill_density", "20",
                "print_temperature", "210", "print_bed_temperature", "60", "support", "none", "platform_adhesion", "none",
                "retraction_enable", "1", "fan_enabled", "1"));
    }

    static Object profileSetting(Box b) {
        if (b == null) return map("code", 1, "msg", "no such box");
        return map("code", 0, "msg", "ok", "data", profile(b));
    }

    static synchronized Object cut(Cloud c, Box b, Map<String, String> p) {
        if (b == null) return map("code", 1, "msg", "no such box");
        boolean known = c.models.stream().anyMatch(x -> ("r" + x.id).equals(p.get("res_id")))
                || CloudFiles.file(c, p.get("res_id")) instanceof byte[];   // a catalogue file, or a user's file
        if (!known) return map("code", 2, "msg", "no such file");
        Map<String, Object> profile = profile(b);
        Map<String, String> job = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : profile.entrySet()) job.put(e.getKey(), String.valueOf(e.getValue()));
        job.putAll(p);
        job.remove("token");
        for (String key : profile.keySet()) if (p.containsKey(key)) profile.put(key, p.get(key));
        job.put("gcode", p.get("res_id") + ".gcode");
        jobs.put(b, job);
        return map("code", 0, "msg", "ok");
    }
}
