// Stand-in for the mesh library (meshlib), which is not served here.
// MeshData: a triangle mesh as ModelParser reads it: vertices holds x, y, z of each vertex one after the other,
// indices holds three vertex numbers for each triangle.
package meshlib.io.data;

public class MeshData {

    public float[] vertices;
    public int[] indices;
}
