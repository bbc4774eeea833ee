// Stand-in for the mesh library (meshlib), which is not served here.
// ModelParser: reads a mesh from an OpenCTM file (.ctm). Only the RAW method (uncompressed body) is read; files
// packed with MG1 or MG2 are refused with an exception. Layout, all little-endian: "OCTM", version, method,
// vertex count, triangle count, UV map count, attribute map count, flags, comment (length, bytes); then the RAW
// body: "INDX" and three ints per triangle, "VERT" and three floats per vertex (normals, UV and attribute maps
// follow and are not needed).
package meshlib.io.parser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import meshlib.io.data.MeshData;

public class ModelParser {

    private static final String MAGIC = "OCTM";
    private static final String METHOD_RAW = "RAW\0";

    private final DataInputStream in;

    public ModelParser(InputStream in) {
        this.in = new DataInputStream(in);
    }

    public MeshData parse() throws Exception {
        expectTag(MAGIC);
        readInt(); // file format version
        String method = readTag();
        if (!METHOD_RAW.equals(method)) {
            throw new IOException("OpenCTM compression method not supported: " + method.trim());
        }
        int vertexCount = readInt();
        int triangleCount = readInt();
        readInt(); // UV map count
        readInt(); // attribute map count
        readInt(); // flags
        int commentLength = readInt();
        in.readFully(new byte[commentLength]);

        MeshData meshData = new MeshData();
        expectTag("INDX");
        meshData.indices = new int[triangleCount * 3];
        for (int i = 0; i < meshData.indices.length; i++) {
            meshData.indices[i] = readInt();
            if (meshData.indices[i] < 0 || meshData.indices[i] >= vertexCount) {
                throw new IOException("OpenCTM index out of range: " + meshData.indices[i]);
            }
        }
        expectTag("VERT");
        meshData.vertices = new float[vertexCount * 3];
        for (int i = 0; i < meshData.vertices.length; i++) {
            meshData.vertices[i] = Float.intBitsToFloat(readInt());
        }
        return meshData;
    }

    private int readInt() throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    private String readTag() throws IOException {
        byte[] tag = new byte[4];
        in.readFully(tag);
        return new String(tag, "US-ASCII");
    }

    private void expectTag(String expected) throws IOException {
        String tag = readTag();
        if (!expected.equals(tag)) {
            throw new IOException("OpenCTM: expected " + expected + ", found " + tag);
        }
    }
}
