/*
 * Shows a 3D model in a GL view that draws only when asked. Dragging one finger turns the camera
 * orbit angles, and pinch gestures go to ModelZoomListener. The model's rotation, scale and
 * position setters rebuild the shared matrices in MatrixHelper and the plate offset in
 * ModelLoader. The renderer reads this view's fields on the GL thread. The load callbacks also run
 * on that thread: they replace model and then recompute posX, posY and posZ. A load failure is
 * passed to ModelLoadHandler as message 1.
 */
package com.evvonex.printer.ui.model;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * 模型显示控件
 * The GL view of the model screen. It holds the camera (orbit angles and zoom), the model's own
 * rotation, scale and position, and the loaded model. Drawing is done by ModelRenderer on the GL
 * thread, only when requestRender is called.
 */
public class MySurfaceView extends GLSurfaceView {

    /**
     * Degrees turned per pixel dragged.
     */
    private static final float TOUCH_SCALE_FACTOR = 0.5f;

    Context context;

    /**
     * Camera orbit angles in degrees, added to the renderer's base orientation.
     */
    float rotationX;
    float rotationZ;

    float zoom = 1.0f;

    /**
     * Draw translation of the model: the offset that puts the transformed model back on the plate
     * centre plus the user's translation.
     */
    float posX;
    float posY;
    float posZ;

    /**
     * Null until a model is loaded.
     */
    ShapeRenderer model;

    /**
     * Name of the checkerboard texture, set by loadCheckerboardTexture; it stays 0 until then.
     */
    int textureId;

    /**
     * The renderer keeps the aspect ratio width / height here.
     */
    float aspectRatio;

    /**
     * Path of the model file; must be set before the surface is created.
     */
    String modelPath;

    ModelRefreshCallback updateListener;

    private ModelLoadHandler loadHandler;

    private ScaleGestureDetector scaleDetector;

    /**
     * Position of the last touch event of any kind, so each move adds only the distance since the
     * event before it.
     */
    private float previousX;
    private float previousY;

    /**
     * The model's own rotation in radians, scale and translation.
     */
    private double angleX;
    private double angleY;
    private double angleZ;
    private float modelScaleX = 1.0f;
    private float modelScaleY = 1.0f;
    private float modelScaleZ = 1.0f;
    private float translateX;
    private float translateY;
    private float translateZ;

    public MySurfaceView(Context context) {
        super(context);
        init(context);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        loadHandler = new ModelLoadHandler(this);
        scaleDetector = new ScaleGestureDetector(context, new ModelZoomListener(this));
        // GLSurfaceView requires the client version to be set before setRenderer. Version 2
        // matches the GLES20 calls in this class.
        setEGLContextClientVersion(2);
        setRenderer(new ModelRenderer(this));
        // GLSurfaceView accepts a render mode only after a renderer is set. In this mode frames
        // are drawn only on requestRender, so every change that should show on screen must request
        // one.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * One finger turns the camera, two fingers zoom.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first, so a pinch is tracked from its first
        // pointer. The isInProgress check below then keeps a pinch from also turning the camera.
        scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Example: a drag of 40 px right and 10 px down adds 20 degrees to rotationZ and 5
                // to rotationX.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    rotationZ += (x - previousX) * TOUCH_SCALE_FACTOR;
                    rotationX += (y - previousY) * TOUCH_SCALE_FACTOR;
                    requestRender();
                }
                break;
        }
        // Stored for every action, including ACTION_DOWN, so the first move of a new drag is
        // measured from where the finger landed and not from the end of the previous drag.
        previousX = x;
        previousY = y;
        return true;
    }

    /**
     * The renderer turns the scene by -90 about x and 20 about z; these angles are added to that.
     */
    public void rotateToFront() {
        // With the base turn of 20 about z, z ends at 0 degrees and x keeps the base -90.
        rotationX = 0.0f;
        rotationZ = -20.0f;
    }

    public void rotateToSide() {
        // With the base turn, z ends at -90 degrees, a quarter turn from the front view.
        rotationX = 0.0f;
        rotationZ = -110.0f;
    }

    public void rotateToTop() {
        // With the base -90 about x, x ends at 0, so the camera looks straight down.
        rotationX = 90.0f;
        rotationZ = -20.0f;
    }

    /**
     * Rotation of the model about its x axis, in radians.
     */
    public void setRotationX(Double radians) {
        // Replaces the angle rather than adding to it. Each setter rebuilds the whole transform
        // from all nine stored values.
        angleX = radians;
        updateModelMatrix();
    }

    public void setRotationY(Double radians) {
        angleY = radians;
        updateModelMatrix();
    }

    public void setRotationZ(Double radians) {
        angleZ = radians;
        updateModelMatrix();
    }

    /**
     * Scales the model, not this view.
     */
    @Override
    public void setScaleX(float scaleX) {
        modelScaleX = scaleX;
        updateModelMatrix();
    }

    /**
     * Scales the model, not this view.
     */
    @Override
    public void setScaleY(float scaleY) {
        modelScaleY = scaleY;
        updateModelMatrix();
    }

    public void setScaleZ(float scaleZ) {
        modelScaleZ = scaleZ;
        updateModelMatrix();
    }

    /**
     * Sets all three axes first, so the matrix is rebuilt once.
     */
    public void setUniformScale(float scale) {
        modelScaleX = scale;
        modelScaleY = scale;
        modelScaleZ = scale;
        updateModelMatrix();
    }

    public void setPosition(float x, float y, float z) {
        translateX = x;
        translateY = y;
        translateZ = z;
        updateModelMatrix();
    }

    /**
     * Builds the model matrix (rotation after scale) and its normal matrix, then puts the
     * transformed model back on the plate centre, moved by the user's translation, which also
     * shifts the bounds the out-of-volume test uses.
     */
    private void updateModelMatrix() {
        // The results go into static MatrixHelper fields rather than this view, so every reader of
        // those fields sees the latest transform.
        MatrixHelper.scaleMatrix = MatrixHelper.createScaleMatrix(modelScaleX, modelScaleY, modelScaleZ);
        float[] rotationYX = new float[16];
        MatrixHelper.multiply(rotationYX, MatrixHelper.rotationY(angleY), MatrixHelper.rotationX(angleX));
        float[] rotation = new float[16];
        MatrixHelper.multiply(rotation, MatrixHelper.rotationZ(angleZ), rotationYX);
        MatrixHelper.rotationMatrix = rotation;
        float[] transform = new float[16];
        MatrixHelper.multiply(transform, MatrixHelper.rotationMatrix, MatrixHelper.scaleMatrix);
        MatrixHelper.objectMatrix = transform;
        // Normals need the inverse transpose to stay perpendicular to surfaces under non-uniform
        // scale. Under a scale of (2, 1, 1), normals transformed by the plain matrix would tilt.
        MatrixHelper.objectNormalMatrix = MatrixHelper.inverseTranspose(transform);
        ModelLoader.setOffset(translateX, translateY, translateZ);
        if (model != null) {
            // Without a model, the position keeps its last value. loadModelLists and
            // loadModelArrays call this method again once a model exists.
            model.normalizePoints();
            posX = ModelLoader.plateOffsetX + translateX;
            posY = ModelLoader.plateOffsetY + translateY;
            posZ = ModelLoader.plateOffsetZ + translateZ;
        }
    }

    /**
     * GL thread: a grey and white checkerboard, 64 x 64 pixels in squares of 8.
     */
    void loadCheckerboardTexture() {
        int size = 64;
        // A direct buffer in native order is what glTexImage2D reads from. It holds 4 RGBA bytes
        // per pixel, 16384 bytes in all.
        ByteBuffer pixels = ByteBuffer.allocateDirect(size * size * 4).order(ByteOrder.nativeOrder());
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Example: pixel (10, 3) lies in square (1, 0); the sum 1 is odd, so it gets 0xc0,
                // while pixel (3, 3) gets 0xff.
                byte c = (byte) ((((x / 8) + (y / 8)) % 2 == 0) ? 0xff : 0xc0);
                pixels.put(c).put(c).put(c).put((byte) 0xff);
            }
        }
        // Rewinds after the puts so glTexImage2D reads from the first pixel.
        pixels.position(0);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Nearest filtering keeps the square edges sharp. No mipmaps are built, and a NEAREST min
        // filter does not need them.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        // REPEAT tiles the pattern for texture coordinates beyond 0..1. GLES 2.0 allows REPEAT
        // here because 64 is a power of two.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, size, size, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, pixels);
    }

    /**
     * GL thread: the loader's triangle list, 9 floats per triangle.
     */
    void loadModelLists(List<Float> vertices, List<Float> normals) {
        // Replaces any earlier model. The matrix rebuild that follows places the new one.
        model = new ShapeRenderer(this, vertices, normals);
        updateModelMatrix();
    }

    /**
     * GL thread: indexed or plain vertex arrays; indices may be null.
     */
    void loadModelArrays(float[] vertices, float[] normals, int[] indices) {
        model = new ShapeRenderer(this, vertices, normals, indices);
        updateModelMatrix();
    }

    /**
     * GL thread: the loader calls this when the file could not be read; the handler shows the
     * failure on the UI thread.
     */
    void onModelLoadFailed() {
        // Sent through the handler because code on the GL thread cannot touch views.
        loadHandler.sendEmptyMessage(1);
    }
}
