/*
 * Part of the server stand-ins (stubs/server): the files they serve, made in code: placeholder PNG pictures
 * (a flat colour picked from the name) and model files as OpenCTM RAW meshes (a box of the given size).
 */
package com.evvonex.printer.stub;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

final class Blobs {
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xffffff | 0x404040;
        for (int y = 0; y < 64; y++)
            for (int x = 0; x < 64; x++) img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? rgb : rgb ^ 0x202020);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    /** An OpenCTM file (format 5, RAW): a box of w x d x h mm, 8 vertices, 12 triangles, no normals. */
    static byte[] ctm(float w, float d, float h) {
        int[] idx = {0, 2, 1, 0, 3, 2, 4, 5, 6, 4, 6, 7, 0, 1, 5, 0, 5, 4,
                     1, 2, 6, 1, 6, 5, 2, 3, 7, 2, 7, 6, 3, 0, 4, 3, 4, 7};
        ByteBuffer b = ByteBuffer.allocate(4 * 9 + 4 + idx.length * 4 + 4 + 24 * 4).order(ByteOrder.LITTLE_ENDIAN);
        b.put("OCTM".getBytes(StandardCharsets.US_ASCII)).putInt(5).put("RAW\0".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8).putInt(12).putInt(0).putInt(0).putInt(0).putInt(0);   // vertices, triangles, uv maps, attr maps, flags, comment ""
        b.put("INDX".getBytes(StandardCharsets.US_ASCII));
        for (int i : idx) b.putInt(i);
        b.put("VERT".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < 8; i++) {
            b.putFloat((i == 1 || i == 2 || i == 5 || i == 6) ? w : 0);
            b.putFloat((i == 2 || i == 3 || i == 6 || i == 7) ? d : 0);
            b.putFloat(i >= 4 ? h : 0);
        }
        return b.array();
    }
}
