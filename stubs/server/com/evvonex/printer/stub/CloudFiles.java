/*
 * Part of the cloud stand-in (stubs/server, Cloud): the users' model files. Each user's list (User.files, from the
 * seed) is served by /api/cloud/models, the files and their meshes by /api/cloud/file?path=<res_id>[.ctm]; the
 * multipart upload on api.printer-cloud.example/upload keeps an OpenCTM file and answers its res_id, and add-model
 * puts an upload into the user's list.
 */
package com.evvonex.printer.stub;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.evvonex.printer.stub.Http.map;

public final class CloudFiles {
    /** An entry of a user's list, in the shape of the app's CloudFileBean. */
    public static class File {
        public String res_id, type, name, url, ctm, thumbnail;
        public long time, size;
    }

    static final String FILE = "http://cloud.printer.example/api/cloud/file?path=";
    /** Uploaded files by res_id. */
    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static int nextId = 1;

    private CloudFiles() { }

    static Object list(Cloud.User u) {
        if (u == null) return map("code", 0, "msg", "please log in", "count", 0);
        for (File f : u.files) {
            f.url = FILE + f.res_id;
            f.ctm = FILE + f.res_id + ".ctm";
            f.thumbnail = "http://cloud.printer.example/img/file-" + f.res_id + ".png";
        }
        return map("code", 1, "msg", "", "count", u.files.size(), "data", u.files);
    }

    /** The file (an upload, or a made one for a seed entry), or with ".ctm" its mesh; 404 when unknown. */
    static Object file(Cloud cloud, String path) {
        String id = path == null ? "" : path.replaceFirst("\\.ctm$", "");
        if (uploads.containsKey(id)) return uploads.get(id);
        for (Cloud.User u : cloud.users)
            for (File f : u.files)
                if (f.res_id.equals(id))
                    return f.type.startsWith("g") && !path.endsWith(".ctm")
                            ? ("; " + f.name + "\nG28\nG1 X10 Y10 Z0.3\n").getBytes(StandardCharsets.UTF_8)
                            : Blobs.ctm(20, 20, 20);
        return 404;
    }

    /**
     * The multipart body's "file" part: kept when it is an OpenCTM file (status 0), refused otherwise (status 1). A
     * part whose headers are not ended by a blank CRLF line makes the body malformed (400).
     */
    static synchronized Object upload(String body) {
        String name = null;
        byte[] data = null;
        if (body != null && body.startsWith("--")) {
            String boundary = body.substring(0, body.indexOf("\r\n"));
            String[] parts = body.split(java.util.regex.Pattern.quote(boundary));
            for (int i = 1; i < parts.length && !parts[i].startsWith("--"); i++) {   // the parts before the closing delimiter
                String part = parts[i];
                int end = part.indexOf("\r\n\r\n");   // a part's headers end at the first blank CRLF line
                if (end < 0) return 400;
                if (!part.substring(0, end).contains("name=\"file\"")) continue;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
                name = m.find() ? m.group(1) : "model.ctm";
                data = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);   // less the CRLF before the boundary
            }
        }
        if (data == null || !new String(data, StandardCharsets.ISO_8859_1).startsWith("OCTM"))
            return map("res_id", "", "raw_name", name, "file_size", 0, "flag", 0, "status", 1);
        String id = "u" + (nextId++);
        uploads.put(id, data);
        return map("res_id", id, "raw_name", name, "file_size", data.length, "flag", 0, "status", 0);
    }

    static Object addModel(Cloud.User u, Map<String, String> p) {
        if (u == null) return map("code", 0, "msg", "please log in");
        byte[] data = uploads.get(p.get("r_id"));
        if (data == null) return map("code", 0, "msg", "no such upload");
        File f = new File();
        f.res_id = p.get("r_id");
        f.type = p.getOrDefault("file_type", "ctm");
        f.name = p.get("file_name");
        f.size = data.length;
        f.time = System.currentTimeMillis() / 1000;
        u.files.add(f);
        return map("code", 1, "msg", "ok");
    }
}
