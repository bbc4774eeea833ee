/*
 * Keeps one shared set of 4x4 matrices as static state and wraps android.opengl.Matrix calls on
 * them, all in column-major order. setFrustum fills the projection matrix and setLookAt fills the
 * view matrix. translate, scale and rotate change the model matrix in place, and pushMatrix and
 * popMatrix save and restore copies of it on a stack. getMvpMatrix combines projection, view and
 * model. The eye and light positions are also copied into direct float buffers, and static
 * builders return fresh rotation, scale, translation and identity matrices.
 */
package com.evvonex.printer.ui.model;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Stack;

public class MatrixHelper {
    /**
     * Both stay null until setLookAt or setLightPosition first runs, and each call replaces them
     * with a newly allocated buffer.
     */
    public static FloatBuffer eyeBuffer, lightBuffer;
    /**
     * These three start as all zeros. setFrustum, setLookAt and reset must run before getMvpMatrix
     * gives a usable result, because multiplying by a zero matrix gives zero.
     */
    private static float[] projectionMatrix = new float[16];
    private static float[] viewMatrix = new float[16];
    private static float[] modelMatrix = new float[16];
    public static float[] normalMatrix = new float[16];
    public static float[] objectNormalMatrix = new float[16];
    public static float[] objectMatrix = new float[16];
    public static float[] scaleMatrix = new float[16];
    public static float[] rotationMatrix = new float[16];
    public static float[] lightPosition = {0f, 0f, 0f};
    public static Stack<float[]> matrixStack = new Stack<float[]>();

    public static void setFrustum(float left, float right, float bottom,
                                  float top, float near, float far) {
        Matrix.frustumM(projectionMatrix, 0, left, right, bottom, top, near, far);
    }

    /**
     * Sets the camera look at position and keeps the current eye position in eyeBuffer.
     */
    public static void setLookAt(float eyeX, float eyeY, float eyeZ,
                                 float centerX, float centerY, float centerZ, float upX, float upY,
                                 float upZ) {
        Matrix.setLookAtM(viewMatrix, 0, eyeX, eyeY, eyeZ, centerX, centerY,
                centerZ, upX, upY, upZ);
        // Each float takes 4 bytes, and native byte order lets GL read the buffer directly.
        // position(0) rewinds the buffer after put, so readers start at the first coordinate.
        float[] eyePosition = {eyeX, eyeY, eyeZ};
        ByteBuffer bybEye = ByteBuffer.allocateDirect(eyePosition.length * 4);
        bybEye.order(ByteOrder.nativeOrder());
        eyeBuffer = bybEye.asFloatBuffer();
        eyeBuffer.put(eyePosition);
        eyeBuffer.position(0);
    }


    public static void multiply(float[] result, float[] lhs, float[] rhs) {
        Matrix.multiplyMM(result, 0, lhs, 0, rhs, 0);
    }

    /**
     * Takes radians, while rotate takes degrees. Index 6 is column 1, row 2, so rotating (0,1,0)
     * by pi/2 gives column 1 = (0, cos, sin) = (0,0,1).
     */
    public static float[] rotationX(Double radians) {
        float result[] = new float[16];
        // rotate x
        for (int i = 0; i < 16; i++) {
            if (i == 5 || i == 10) {
                result[i] = (float) Math.cos(radians);
            } else if (i == 6) {
                result[i] = (float) Math.sin(radians);
            } else if (i == 9) {
                result[i] = (float) -Math.sin(radians);
            } else if (i == 0 || i == 15) {
                result[i] = 1;
            } else {
                result[i] = 0;
            }
        }
        return result;
    }

    public static float[] invert(float[] matrix) {
        float[] result = new float[16];
        Matrix.invertM(result, 0, matrix, 0);
        return result;
    }

    public static void pushMatrix() {
        // The model matrix is cloned so that later in-place translate, scale or rotate calls do
        // not alter the saved copy.
        matrixStack.push(modelMatrix.clone());
    }

    /**
     * reset must have run first. Otherwise the zero-filled model matrix stays zero.
     */
    public static void scale(float sx, float sy, float sz) {
        Matrix.scaleM(modelMatrix, 0, sx, sy, sz);
    }

    /**
     * Index 8 is column 2, row 0, holding sin, and index 2 holds -sin. So (1,0,0) rotated by pi/2
     * becomes column 0 = (cos,0,-sin) = (0,0,-1).
     */
    public static float[] rotationY(Double radians) {
        float result[] = new float[16];
        // rotate y
        for (int i = 0; i < 16; i++) {
            if (i == 0 || i == 10) {
                result[i] = (float) Math.cos(radians);
            } else if (i == 8) {
                result[i] = (float) Math.sin(radians);
            } else if (i == 2) {
                result[i] = (float) -Math.sin(radians);
            } else if (i == 5 || i == 15) {
                result[i] = 1;
            } else {
                result[i] = 0;
            }
        }
        return result;
    }

    public static float[] transpose(float[] matrix) {
        float[] result = new float[16];
        Matrix.transposeM(result, 0, matrix, 0);
        return result;
    }

    /**
     * The angle is in degrees, and (x,y,z) is the axis.
     */
    public static void rotate(float angle, float x, float y, float z) {
        Matrix.rotateM(modelMatrix, 0, angle, x, y, z);
    }

    public static void reset() {
        // a rotation by 0 degrees leaves the model matrix as identity
        Matrix.setRotateM(modelMatrix, 0, 0f, 1f, 0f, 0f);
        Matrix.setIdentityM(objectNormalMatrix, 0);
        Matrix.setIdentityM(objectMatrix, 0);
        Matrix.setIdentityM(scaleMatrix, 0);
        Matrix.setIdentityM(rotationMatrix, 0);
        Matrix.setIdentityM(normalMatrix, 0);
    }

    public static void translate(float tx, float ty, float tz) {
        Matrix.translateM(modelMatrix, 0, tx, ty, tz);
    }

    /**
     * pop on an empty stack throws EmptyStackException, so each pop needs an earlier push. The
     * model matrix becomes the saved array, so arrays returned earlier by getModelMatrix no longer
     * follow it.
     */
    public static void popMatrix() {
        modelMatrix = matrixStack.pop();
    }

    public static void setLightPosition(float x, float y, float z) {
        MatrixHelper.lightPosition[0] = x;
        MatrixHelper.lightPosition[1] = y;
        MatrixHelper.lightPosition[2] = z;
        ByteBuffer bybLight = ByteBuffer.allocateDirect(lightPosition.length * 4);
        bybLight.order(ByteOrder.nativeOrder());
        lightBuffer = bybLight.asFloatBuffer();
        lightBuffer.put(lightPosition);
        lightBuffer.position(0);
    }

    /**
     * Index 1 is column 0, row 1, holding sin. Rotating (1,0,0) by pi/2 gives (0,1,0).
     */
    public static float[] rotationZ(Double radians) {
        float result[] = new float[16];
        // rotate z
        for (int i = 0; i < 16; i++) {
            if (i == 0 || i == 5) {
                result[i] = (float) Math.cos(radians);
            } else if (i == 1) {
                result[i] = (float) Math.sin(radians);
            } else if (i == 4) {
                result[i] = (float) -Math.sin(radians);
            } else if (i == 10 || i == 15) {
                result[i] = 1;
            } else {
                result[i] = 0;
            }
        }
        return result;
    }

    /**
     * The transposed inverse is the matrix used to transform normals so they stay perpendicular to
     * surfaces under non-uniform scale.
     */
    public static float[] inverseTranspose(float[] matrix) {
        return transpose(invert(matrix));
    }

    public static float[] getMvpMatrix() {
        float[] result = new float[16];
        float[] viewModel = new float[16];
        // View times model is computed first and projection is applied on the left, so a vertex v
        // becomes P·V·M·v and the model transform acts first.
        Matrix.multiplyMM(viewModel, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(result, 0, projectionMatrix, 0, viewModel, 0);
        return result;
    }

    public static float[] createScaleMatrix(float xScale, float yScale,
                                            float zScale) {
        float[] returnMatrix = createIdentityMatrix();
        // Indices 0, 5 and 10 form the diagonal, so createScaleMatrix(2,1,1) doubles only x.
        returnMatrix[0] = xScale;
        returnMatrix[5] = yScale;
        returnMatrix[10] = zScale;

        return returnMatrix;
    }

    /**
     * Returns the live array, not a copy, so writes through it change the model matrix until the
     * next popMatrix replaces it.
     */
    public static float[] getModelMatrix() {
        return modelMatrix;
    }

    public static float[] createTranslationMatrix(float xTranslation,
                                                  float yTranslation, float zTranslation) {
        float[] returnMatrix = createIdentityMatrix();
        // Column-major order puts the translation in the last column.
        // createTranslationMatrix(2,0,0) maps (1,1,1,1) to (3,1,1,1).
        returnMatrix[12] = xTranslation;
        returnMatrix[13] = yTranslation;
        returnMatrix[14] = zTranslation;
        returnMatrix[15] = 1f;
        return returnMatrix;
    }

    public static float[] createIdentityMatrix() {
        float n[] = new float[16];
        Matrix.setIdentityM(n, 0);
        return n;
    }
}
