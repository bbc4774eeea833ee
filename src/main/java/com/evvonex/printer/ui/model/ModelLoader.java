/*
 * Loads OBJ, STL and CTM meshes from a file path, a fallback folder under external storage, or the
 * app's assets, turns them into float arrays or lists of vertices and normals, and hands them to a
 * MySurfaceView, calling onModelLoadFailed when loading throws. Each loader recenters the mesh on
 * its bounding-box center through normalizeVertices or normalizeFloatVertices, which rewrite the
 * shared static bounds, sizes and origin. Those statics are then read by the OBJ auto-scaling
 * steps and by isOutOfView, so they describe the most recently normalized mesh. Normals are taken
 * from the file, computed per triangle, or averaged per vertex for large indexed meshes.
 */
package com.evvonex.printer.ui.model;

import android.content.res.Resources;
import android.os.Environment;
import android.util.Log;

import meshlib.io.data.MeshData;
import meshlib.io.parser.ModelParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ModelLoader {
    /**
     * Bounds of the last normalized mesh, relative to its center, so on each axis min is minus
     * half the size and max is plus half.
     */
    public static float	minX, minY, minZ;
    public static float maxX, maxY, maxZ;
    /**
     * Bounding-box center of the mesh before recentering; subtracting it from every vertex puts
     * the box center at zero.
     */
    public static float centerX, centerY, centerZ;
    /**
     * Extents per axis, their reciprocals, and scale, the largest reciprocal, i.e. one over the
     * smallest extent; sizes 20, 10, 40 give scale 0.1.
     */
    public static float sizeX, sizeY, sizeZ, invSizeX, invSizeY, invSizeZ, scale;
    public static boolean outOfView = false;
    /**
     * originZ is set to the mesh's lowest z after centering, so the model's bottom is the floor
     * that isOutOfView tests against.
     */
    public static float originX, originY, originZ;
    /**
     * Translation stored by setOffset and added to the bounds in isOutOfView.
     */
    public static float offsetX, offsetY, offsetZ;
    public static float plateOffsetX, plateOffsetY, plateOffsetZ;
    /**
     * Per isOutOfView, X and Y may reach their limit on each side of the origin and Z may rise
     * limitZ above originZ.
     */
    public static float limitX = 100.f, limitY = 100.f, limitZ = 200.f;

    /**
     * Assembles a 32-bit little-endian int from four bytes at offset; bytes 01 02 00 00 give 513.
     * Masking with 0xFF stops sign extension of negative bytes.
     */
    private static int readIntLE(byte[] data, int offset) {
        return (data[offset] & 0xFF)
                | ((data[offset+1] & 0xFF) << 8)
                | ((data[offset+2] & 0xFF) << 16)
                | ((data[offset+3] & 0xFF) << 24);
    }

    /**
     * Collects the three coordinates of each line starting with "vertex " in order and ignores
     * facet and normal lines, so every three vertices form one triangle in file order. Trimming
     * removes indentation and a trailing carriage return; coordinates are expected to be separated
     * by single spaces.
     */
    private static List<Float> parseAsciiStl(String text) {
        List<Float> vertices = new ArrayList<>();
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("vertex ")) {
                String[] parts = line.replaceFirst("vertex ", "").split(" ");
                vertices.add(Float.parseFloat(parts[0]));
                vertices.add(Float.parseFloat(parts[1]));
                vertices.add(Float.parseFloat(parts[2]));
            }
        }
        return vertices;
    }

    /**
     * Reads the binary layout: an 80-byte header, a little-endian triangle count at byte 80, then
     * one 50-byte record per triangle holding a normal and three vertices as 12 floats plus two
     * ignored bytes. Appends three copies of each triangle's normal to normals and sequential
     * indices 0, 1, 2… to indices, keeping both aligned with the returned flat vertex list.
     */
    private static List<Float> parseBinaryStl(byte[] data, List<Float> normals, List<Integer> indices) {
        if (data.length < 84) {
            throw new IllegalArgumentException("STL data too short");
        }
        int count = readIntLE(data, 80);
        // Rejects counts whose records would not fit in the data, which keeps every read in
        // bounds; 184 bytes allow at most (184 - 84) / 50 = 2 triangles.
        if (count < 0 || count > (data.length - 84) / 50) {
            throw new IllegalArgumentException("Invalid STL triangle count: " + count);
        }
        List<Float> vertices = new ArrayList<>(count * 9);
        for (int i = 0; i < count; i++) {
            // Record i starts at 84 + 50 * i; offsets 0 to 8 hold the stored normal, 12 to 44 the
            // three vertices.
            float nx = Float.intBitsToFloat(readIntLE(data, 84 + i * 50 + 0));
            float ny = Float.intBitsToFloat(readIntLE(data, 84 + i * 50 + 4));
            float nz = Float.intBitsToFloat(readIntLE(data, 84 + i * 50 + 8));
            float x1 = Float.intBitsToFloat(readIntLE(data, 84 + i * 50 + 12));
            float y1 = Float.intBitsToFloat(readIntLE(data, 84 + i * 50 + 16));
            float z1 = Float.intBitsToFloat(readIntLE(data, 84 + i * 50 + 20));
            vertices.add(x1);
            vertices.add(y1);
            vertices.add(z1);
            float x2 = Float.intBitsToFloat(readIntLE(data, 84 + i * 50 + 24));
            float y2 = Float.intBitsToFloat(readIntLE(data, 84 + i * 50 + 28));
            float z2 = Float.intBitsToFloat(readIntLE(data, 84 + i * 50 + 32));
            vertices.add(x2);
            vertices.add(y2);
            vertices.add(z2);
            float x3 = Float.intBitsToFloat(readIntLE(data, 84 + i * 50 + 36));
            float y3 = Float.intBitsToFloat(readIntLE(data, 84 + i * 50 + 40));
            float z3 = Float.intBitsToFloat(readIntLE(data, 84 + i * 50 + 44));
            vertices.add(x3);
            vertices.add(y3);
            vertices.add(z3);
            // A zero stored normal is replaced by the unit cross product of the edges v2 - v1 and
            // v3 - v1, so its direction follows the vertex winding.
            if (nx == 0 && ny == 0 && nz == 0) {
                float uX = x2 - x1, uY = y2 - y1, uZ = z2 - z1;
                float vX = x3 - x1, vY = y3 - y1, vZ = z3 - z1;
                float cX = uY * vZ - uZ * vY, cY = uZ * vX - uX * vZ, cZ = uX * vY - uY * vX;
                float len = (float)Math.sqrt(cX * cX + cY * cY + cZ * cZ);
                for (int j = 0; j < 3; j++) {
                    normals.add(cX / len);
                    normals.add(cY / len);
                    normals.add(cZ / len);
                    indices.add(i * 3 + j);
                }
            } else {
                for (int j = 0; j < 3; j++) {
                    normals.add(nx);
                    normals.add(ny);
                    normals.add(nz);
                    indices.add(i * 3 + j);
                }
            }
        }
        return vertices;
    }

    /**
     * Sentinels chosen so the first expandBounds call replaces them with that point's coordinates,
     * for points within ±99999.
     */
    public static void resetBounds() {
        minX = minY = minZ = 99999;
        maxX = maxY = maxZ = -99999;
    }

    /**
     * Grows the shared box to include the point; one mesh's points must all follow a single
     * resetBounds.
     */
    public static void expandBounds(float x, float y, float z) {
        if (x > maxX) maxX = x;
        if (y > maxY) maxY = y;
        if (z > maxZ) maxZ = z;

        if (x < minX) minX = x;
        if (y < minY) minY = y;
        if (z < minZ) minZ = z;
    }

    /**
     * Computes the unit normal of triangle p0 p1 p2 from (p1 - p0) × (p2 - p0) and appends it
     * three times, once per corner, so normals stays aligned with the expanded triangle list.
     */
    private static void addFaceNormals(float x0, float y0, float z0, float x1, float y1, float z1, float x2, float y2, float z2, ArrayList<Float> normals) {
        // 计算法线
        float[] normal = crossProduct(x1 - x0, y1 - y0, z1 - z0, x2 - x0, y2 - y0, z2 - z0);
        float[] nn = normalizeVector(normal);
        // 为该面片添加法线
        for (int m = 0; m < 3; m++) {
            normals.add(nn[0]);
            normals.add(nn[1]);
            normals.add(nn[2]);
        }
    }

    /**
     * The line loop records 'v' positions and, for each 'f', the zero-based vertex indices plus
     * one normal per triangle; afterwards the indices are expanded into a flat list of nine floats
     * per triangle. The mesh is then recentered, shrunk if it exceeds the limits, enlarged if its
     * largest extent is under 10, and passed to the view.
     */
    public static void loadObj(Resources resources, MySurfaceView view, String fileName) {
        ArrayList<Float> mVertices = new ArrayList<>();
        ArrayList<Integer> faceIndices = new ArrayList<>();
        ArrayList<Float> normals = new ArrayList<>();
        ArrayList<Float> triangles = new ArrayList<>();
        InputStream is = null;
        try {
            // Lookup order: the name as a path, then the same name under the .tmp folder on
            // external storage, then the app assets.
            File file = new File(fileName);
            if (!file.exists()) {
                file = new File(Environment.getExternalStorageDirectory(), "/mohou/model/.tmp/"+fileName);
            }
            if (file.exists()) {
                is = new FileInputStream(file);
            } else {
                is = resources.getAssets().open(fileName);
            }
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                // Splits on runs of spaces; only 'v' and 'f' lines are used and other keywords are
                // skipped.
                String[] tokens = line.split("[ ]+");
                if (tokens[0].trim().equals("v")) {
                    mVertices.add(Float.parseFloat(tokens[1]));
                    mVertices.add(Float.parseFloat(tokens[2]));
                    mVertices.add(Float.parseFloat(tokens[3]));
                } else if (tokens[0].trim().equals("f")) {
                    // 第一个点
                    int vIndex_0 = Integer.parseInt(tokens[1].split("/")[0]) - 1;
                    // 第一个点坐标
                    float x0 = mVertices.get(vIndex_0 * 3);
                    float y0 = mVertices.get(vIndex_0 * 3 + 1);
                    float z0 = mVertices.get(vIndex_0 * 3 + 2);
                    // OBJ indices are 1-based, hence the -1; only the part before the first slash
                    // is read, so texture and normal indices are ignored, and a vertex must appear
                    // before a face references it.
                    faceIndices.add(vIndex_0);
                    // 第二个点
                    int vIndex_1 = Integer.parseInt(tokens[2].split("/")[0]) - 1;
                    // 第二个点坐标
                    float x1 = mVertices.get(vIndex_1 * 3);
                    float y1 = mVertices.get(vIndex_1 * 3 + 1);
                    float z1 = mVertices.get(vIndex_1 * 3 + 2);
                    faceIndices.add(vIndex_1);
                    // 第三个点
                    int vIndex_2 = Integer.parseInt(tokens[3].split("/")[0]) - 1;
                    // 第三个点坐标
                    float x2 = mVertices.get(vIndex_2 * 3);
                    float y2 = mVertices.get(vIndex_2 * 3 + 1);
                    float z2 = mVertices.get(vIndex_2 * 3 + 2);
                    faceIndices.add(vIndex_2);
                    addFaceNormals(x0, y0, z0, x1, y1, z1, x2, y2, z2, normals);
                    // A four-vertex face becomes a second triangle from corners 1, 3 and 4, a fan
                    // around the first corner; corners past the fourth are not read.
                    if (tokens.length == 5) {
                        // 第四个点
                        int vIndex3 = Integer.parseInt(tokens[1].split("/")[0]) - 1;
                        // 第四个点坐标
                        float x3 = mVertices.get(vIndex3 * 3);
                        float y3 = mVertices.get(vIndex3 * 3 + 1);
                        float z3 = mVertices.get(vIndex3 * 3 + 2);
                        faceIndices.add(vIndex3);
                        // 第五个点
                        int vIndex4 = Integer.parseInt(tokens[3].split("/")[0]) - 1;
                        // 第五个点坐标
                        float x4 = mVertices.get(vIndex4 * 3);
                        float y4 = mVertices.get(vIndex4 * 3 + 1);
                        float z4 = mVertices.get(vIndex4 * 3 + 2);
                        faceIndices.add(vIndex4);
                        // 第六个点
                        int vIndex5 = Integer.parseInt(tokens[4].split("/")[0]) - 1;
                        // 第六个点坐标
                        float x5 = mVertices.get(vIndex5 * 3);
                        float y5 = mVertices.get(vIndex5 * 3 + 1);
                        float z5 = mVertices.get(vIndex5 * 3 + 2);
                        faceIndices.add(vIndex5);
                        addFaceNormals(x3, y3, z3, x4, y4, z4, x5, y5, z5, normals);
                    }
                }
            }

            // Each stored index contributes its three coordinates, giving nine floats per triangle
            // in the same order as the normals.
            for (Integer index : faceIndices) {
                triangles.add(mVertices.get(index * 3));
                triangles.add(mVertices.get(index * 3 + 1));
                triangles.add(mVertices.get(index * 3 + 2));
            }
            // Order matters: normalizeVertices sets the sizes autoScaleDown reads, and each
            // scaling step renormalizes so autoScaleUp sees the reduced sizes.
            normalizeVertices(triangles);
            autoScaleDown(triangles);
            autoScaleUp(triangles);
            view.loadModelLists(triangles, normals);
        } catch (Exception e) {
            Log.d("load error", "load error");
            e.printStackTrace();
            // Any failure ends with onModelLoadFailed instead of a load call.
            view.onModelLoadFailed();
        } finally {
            if (is != null) {
                IoUtils.closeQuietly(is);
            }
        }
    }

    /**
     * Picks the largest extent through the comparisons; if it is under 10, scales by 10 times the
     * digit count of (int)(10 / extent). Extent 0.5 gives ratio 20, two digits, factor 20, making
     * it 10; extent 4 gives ratio 2 and factor 10.
     */
    private static void autoScaleUp(ArrayList<Float> triangles) {
        int scale = 1;
        if (sizeX < sizeY) {
            if (sizeY < sizeZ) {
                if (sizeZ < 10) {
                    int ratio = (int)(10 / sizeZ);
                    int factor = String.valueOf(ratio).length() * 10;
                    scale = scale > factor ? scale : factor;
                }
            } else {
                if (sizeY < 10) {
                    int ratio = (int)(10 / sizeY);
                    int factor = String.valueOf(ratio).length() * 10;
                    scale = scale > factor ? scale : factor;
                }
            }
        } else {
            if (sizeX < sizeZ) {
                if (sizeZ < 10) {
                    int ratio = (int)(10 / sizeZ);
                    int factor = String.valueOf(ratio).length() * 10;
                    scale = scale > factor ? scale : factor;
                }
            } else {
                if (sizeX < 10) {
                    int ratio = (int)(10 / sizeX);
                    int factor = String.valueOf(ratio).length() * 10;
                    scale = scale > factor ? scale : factor;
                }
            }
        }
        // Renormalizing recenters the enlarged mesh and refreshes the bounds and originZ for
        // isOutOfView.
        if (scale > 1) {
            scaleList(triangles, scale);
            normalizeVertices(triangles);
        }
    }

    /**
     * Because the list is centered, scaling about zero keeps its center at zero.
     */
    private static void scaleList(ArrayList<Float> triangles, float scale) {
        for (int i = 0; i< triangles.size(); i++) {
            // Scales in place by the factor.
            triangles.set(i, triangles.get(i)*scale);
        }
    }

    /**
     * Finds the bounding box, subtracts its center from each vertex, and stores the centered
     * bounds, sizes, reciprocals, scale and originZ. For x from 10 to 30, centerX is 20, minX -10,
     * maxX 10, sizeX 20, and the vertices then span -10 to 10. Floats past the last full multiple
     * of three are left unchanged.
     */
    public static void normalizeVertices(List<Float> vertices) {
        resetBounds();
        int vertCnt = vertices.size() / 3;
        for (int i = 0; i < vertCnt; i++) {
            expandBounds(vertices.get(i * 3), vertices.get(i * 3 + 1), vertices.get(i * 3 + 2));
        }
        centerX = (minX + maxX) / 2;
        centerY = (minY + maxY) / 2;
        centerZ = (minZ + maxZ) / 2;
        minX -= centerX;
        maxX -= centerX;
        minY -= centerY;
        maxY -= centerY;
        minZ -= centerZ;
        maxZ -= centerZ;
        sizeX = maxX - minX;
        sizeY = maxY - minY;
        sizeZ = maxZ - minZ;
        invSizeX = 1 / sizeX;
        invSizeY = 1 / sizeY;
        invSizeZ = 1 / sizeZ;
        scale = invSizeX > invSizeY ? (invSizeX > invSizeZ ? invSizeX : invSizeZ) : (invSizeY > invSizeZ ? invSizeY : invSizeZ);

        for (int i = 0; i < vertCnt; i++) {
            float x = vertices.get(i * 3), y = vertices.get(i * 3 + 1), z = vertices.get(i * 3 + 2);
            vertices.set(i * 3, x - centerX);
            vertices.set(i * 3 + 1, y - centerY);
            vertices.set(i * 3 + 2, z - centerZ);
        }
        originX = 0;
        originY = 0;
        // After centering minZ is -sizeZ / 2, so the origin sits at the model's bottom.
        originZ = minZ;
    }

    /**
     * Needs at least five bytes; shorter data throws, which loadStl's catch reports.
     */
    private static boolean isAsciiStl(byte[] data) {
        // The comparison ignores case, so "SOLID" also counts as ASCII.
        return "solid".equalsIgnoreCase(new String(data, 0, 5));
    }

    /**
     * Cross product a × b; its length is twice the area of the triangle spanned by a and b, which
     * gives computeNormals its weighting.
     */
    public static float[] crossProduct(float x1, float y1, float z1, float x2, float y2, float z2) {
        return new float[]{
                y1 * z2 - y2 * z1,
                z1 * x2 - z2 * x1,
                x1 * y2 - x2 * y1
        };
    }

    /**
     * Returns a new unit-length array and leaves the input unchanged.
     */
    public static float[] normalizeVector(float[] vec) {
        float length = (float)Math.sqrt(vec[0] * vec[0] + vec[1] * vec[1] + vec[2] * vec[2]);
        return new float[]{
                vec[0] / length,
                vec[1] / length,
                vec[2] / length
        };
    }

    /**
     * Smooth per-vertex normals for an indexed mesh: each triangle's unnormalized cross product is
     * added to all three of its vertices, so larger faces weigh more, and each sum is then
     * normalized. A vertex shared by faces with normals (0,0,2) and (0,2,0) sums to (0,2,2), which
     * normalizes to about (0, 0.707, 0.707).
     */
    public static float[] computeNormals(float[] vertices, int[] indices) {
        float[] normals = new float[vertices.length];

        // 初始化法线为0
        for (int i = 0; i < normals.length; i++) {
            normals[i] = 0.0f;
        }

        // 遍历每个面，计算并累加法线
        for (int i = 0; i < indices.length / 3; i++) {
            // 获取面的顶点
            float x1 = vertices[indices[i * 3] * 3], y1 = vertices[indices[i * 3] * 3 + 1], z1 = vertices[indices[i * 3] * 3 + 2];
            float x2 = vertices[indices[i * 3 + 1] * 3], y2 = vertices[indices[i * 3 + 1] * 3 + 1], z2 = vertices[indices[i * 3 + 1] * 3 + 2];
            float x3 = vertices[indices[i * 3 + 2] * 3], y3 = vertices[indices[i * 3 + 2] * 3 + 1], z3 = vertices[indices[i * 3 + 2] * 3 + 2];

            float ux = x2 - x1, uy = y2 - y1, uz = z2 - z1;
            float vx = x3 - x1, vy = y3 - y1, vz = z3 - z1;
            // 计算法线
            float nx = uy * vz - uz * vy, ny = uz * vx - ux * vz, nz = ux * vy - uy * vx;

            // 累加法线
            for (int j = 0; j < 3; j++) {
                normals[indices[i * 3 + j] * 3] += nx;
                normals[indices[i * 3 + j] * 3 + 1] += ny;
                normals[indices[i * 3 + j] * 3 + 2] += nz;
            }
        }

        // 标准化法线
        for (int i = 0; i < normals.length / 3; i++) {
            float x = normals[i * 3], y = normals[i * 3 + 1], z = normals[i * 3 + 2];
            float length = (float)Math.sqrt(x * x + y * y + z * z);
            normals[i * 3] = x / length;
            normals[i * 3 + 1] = y / length;
            normals[i * 3 + 2] = z / length;
        }
        return normals;
    }

    /**
     * Stores the model's translation for isOutOfView; nothing here moves the vertices.
     */
    public static void setOffset(float x, float y, float z) {
        offsetX = x;
        offsetY = y;
        offsetZ = z;
    }

    /**
     * Parses a CTM stream with ModelParser, then chooses a layout by index count. Meshes with
     * 150000 or more indices stay indexed with averaged normals from computeNormals; smaller ones
     * are expanded to one vertex per index with flat normals, and the indices passed to the view
     * stay null.
     */
    public static void loadCtm(Resources resources, MySurfaceView view, String fileName) {
        InputStream is = null;
        float[] normals = null;
        int[] indices = null;
        try {
            File file = new File(fileName);
            if (file.exists()) {
                is = new FileInputStream(file);
            } else {
                File cachedFile = new File(Environment.getExternalStorageDirectory(), "/mohou/model/.tmp/" + fileName);
                if (cachedFile.exists()) {
                    is = new FileInputStream(cachedFile);
                } else {
                    is = resources.getAssets().open(fileName);
                }
            }
            ModelParser parser = new ModelParser(is);
            MeshData meshData = parser.parse();
            int indexCount = meshData.indices.length;
            System.out.println("incices length:"+indexCount);
            // Keeping large meshes indexed avoids allocating indexCount * 3 floats; 150000 indices
            // would expand to 450000 floats.
            if (indexCount >= 150000) {
                float[] vertices = meshData.vertices;
                indices = meshData.indices;
                normalizeFloatVertices(vertices);
                normals = computeNormals(vertices, meshData.indices);
                view.loadModelArrays(vertices, normals, indices);
            } else {
                // Position i copies vertex indices[i], so every three consecutive vertices form
                // one triangle as computeFlatNormals expects.
                float[] vertices = new float[indexCount * 3];
                for (int i=0;i<indexCount;i++) {
                    float x = meshData.vertices[meshData.indices[i] * 3];
                    float y = meshData.vertices[meshData.indices[i] * 3 + 1];
                    float z = meshData.vertices[meshData.indices[i] * 3 + 2];
                    vertices[i * 3] = x;
                    vertices[i * 3 + 1] = y;
                    vertices[i * 3 + 2] = z;
                }
                normalizeFloatVertices(vertices);
                normals = computeFlatNormals(vertices);
                view.loadModelArrays(vertices, normals, indices);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            view.onModelLoadFailed();
        } catch (Throwable t) {
            view.onModelLoadFailed();
            throw t;
        } finally {
            if (is !=null) {
                IoUtils.closeQuietly(is);
            }
        }
    }

    /**
     * Extents are compared with the limits, X and Y doubled; the largest ratio above 3 sets the
     * factor to 10 times the digit count of its integer part, e.g. sizeX 400 with limitX 100 gives
     * 8, factor 10, and every coordinate is divided by it.
     */
    private static void autoScaleDown(ArrayList<Float> vertices) {
        int factor = 1;
        float dsx = (sizeX / limitX) * 2;
        float dsy = (sizeY / limitY) * 2;
        float dsz = sizeZ / limitZ;
        if (dsx < dsy) {
            if (dsy < dsz) {
                if (dsz > 3) {
                    factor = String.valueOf((int)dsz).length() * 10;
                }
            } else {
                if (dsy > 3) {
                    factor = String.valueOf((int)dsy).length() * 10;
                }
            }
        } else {
            if (dsx < dsz) {
                if (dsz > 3) {
                    factor = String.valueOf((int)dsz).length() * 10;
                }
            } else {
                if (dsx > 3) {
                    factor = String.valueOf((int)dsx).length() * 10;
                }
            }
        }
        // Dividing keeps the center at zero; renormalizing refreshes the sizes autoScaleUp reads
        // next.
        if (factor > 1) {
            scaleList(vertices, 1f / factor);
            normalizeVertices(vertices);
        }
    }

    /**
     * Array form of normalizeVertices, centering in place and setting the same shared statics;
     * loadCtm calls it on both of its layouts.
     */
    public static void normalizeFloatVertices(float[] vertices) {
        resetBounds();
        int vertCnt = vertices.length / 3;
        for (int i = 0; i < vertCnt; i++) {
            expandBounds(vertices[i * 3], vertices[i * 3 + 1], vertices[i * 3 + 2]);
        }
        centerX = (minX + maxX) / 2;
        centerY = (minY + maxY) / 2;
        centerZ = (minZ + maxZ) / 2;
        minX -= centerX;
        maxX -= centerX;
        minY -= centerY;
        maxY -= centerY;
        minZ -= centerZ;
        maxZ -= centerZ;
        sizeX = maxX - minX;
        sizeY = maxY - minY;
        sizeZ = maxZ - minZ;
        invSizeX = 1 / sizeX;
        invSizeY = 1 / sizeY;
        invSizeZ = 1 / sizeZ;
        scale = invSizeX > invSizeY ? (invSizeX > invSizeZ ? invSizeX : invSizeZ) : (invSizeY > invSizeZ ? invSizeY : invSizeZ);
        for (int i = 0; i < vertCnt; i++) {
            float x = vertices[i * 3], y = vertices[i * 3 + 1], z = vertices[i * 3 + 2];
            vertices[i * 3] = x - centerX;
            vertices[i * 3 + 1] = y - centerY;
            vertices[i * 3 + 2] = z - centerZ;
        }
        originX = 0;
        originY = 0;
        originZ = minZ;
    }

    /**
     * True when the offset bounding box leaves the volume: Z outside originZ to originZ + limitZ,
     * or X or Y further than its limit from the origin. With zero offset and the default limits, a
     * freshly centered model fails only by exceeding 200 in height or 200 in X or Y width.
     */
    public static boolean isOutOfView() {
        return  (maxZ+offsetZ > originZ+limitZ) || (maxZ+offsetZ < originZ) || (minX+offsetX < originX-limitX) || (maxX+offsetX > originX+limitX)
                || (minY+offsetY < originY-limitY) || (maxY+offsetY>originY+limitY);
    }

    /**
     * Reads the whole stream into memory, parses ASCII when the data starts with "solid", and
     * falls back to binary when that yields fewer than three floats, which covers binary files
     * whose header begins with the same word. The mesh is recentered but not auto-scaled as in
     * loadObj.
     */
    public static void loadStl(Resources resources, MySurfaceView view, String fileName) {
        ArrayList<Float> vertices = new ArrayList<>();
        ArrayList<Float> normals = new ArrayList<>();
        ArrayList<Integer> indices = new ArrayList<>();
        try {
            InputStream is = null;
            File file = new File(fileName);
            if (file.exists()) {
                is = new FileInputStream(file);
            } else {
                File cachedFile = new File(Environment.getExternalStorageDirectory(), "/mohou/model/.tmp/" + fileName);
                if (cachedFile.exists()) {
                    is = new FileInputStream(cachedFile);
                } else {
                    is = resources.getAssets().open(fileName);
                }
            }
            byte[] data = IoUtils.readAllBytes(is);
            IoUtils.closeQuietly(is);

            List<Float> stlVertices;
            if (isAsciiStl(data)) {
                String text = new String(data);
                stlVertices = parseAsciiStl(text);
                if (stlVertices.size() < 3) {
                    stlVertices = parseBinaryStl(data, normals, indices);
                }
            } else {
                stlVertices = parseBinaryStl(data, normals, indices);
            }

            normalizeVertices(stlVertices);
            // Only parseBinaryStl fills normals; ASCII input gets flat ones from its triangles.
            if (normals.isEmpty()) {
                // Copies into an array because computeFlatNormals takes float[]; normals are
                // directions, so recentering does not affect them.
                float[] flat = new float[stlVertices.size()];
                for (int i = 0; i < flat.length; i++) {
                    flat[i] = stlVertices.get(i);
                }
                for (float n : computeFlatNormals(flat)) {
                    normals.add(n);
                }
            }
            view.loadModelLists(stlVertices, normals);
        } catch (Exception ex) {
            ex.printStackTrace();
            view.onModelLoadFailed();
        }
    }

    /**
     * One unit normal per consecutive nine-float triangle, repeated at each of its three corners;
     * trailing floats that do not fill a triangle keep zero normals. Corners (0,0,0), (1,0,0),
     * (0,1,0) give the normal (0,0,1).
     */
    public static float[] computeFlatNormals(float[] vertices) {
        float[] normals = new float[vertices.length];
        for (int i=0;i<vertices.length / 9;i++) {
            float x1 = vertices[i*9], y1=vertices[i*9+1], z1=vertices[i*9+2];
            float x2 = vertices[i*9+3], y2=vertices[i*9+4], z2=vertices[i*9+5];
            float x3 = vertices[i*9+6], y3=vertices[i*9+7], z3=vertices[i*9+8];
            float ux = x2 - x1, uy = y2 - y1, uz = z2 - z1;
            float vx = x3 - x1, vy = y3 - y1, vz = z3 - z1;
            float nx = uy * vz - uz * vy, ny = uz * vx - ux * vz, nz = ux * vy - uy * vx;
            float length = (float)Math.sqrt(nx * nx + ny * ny + nz * nz);
            for (int j=0;j<3;j++) {
                normals[i*9+j*3] = nx / length;
                normals[i*9+j*3+1] = ny / length;
                normals[i*9+j*3+2] = nz / length;
            }
        }
        return normals;
    }
}
