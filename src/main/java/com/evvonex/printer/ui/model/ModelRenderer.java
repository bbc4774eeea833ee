/*
 * Draws a loaded 3D model with OpenGL ES 2.0 on the surface view's GL thread, reading rotation,
 * zoom, position, model and texture from the view on each frame. onSurfaceCreated sets GL state,
 * resets the matrix stack, picks a loader from the model path's extension and sets a base tilt.
 * onSurfaceChanged sets the viewport, frustum and camera. onDrawFrame then applies the view's
 * rotation and zoom on top of that base.
 */
package com.evvonex.printer.ui.model;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 模型视图渲染器
 */
class ModelRenderer implements GLSurfaceView.Renderer {

    final MySurfaceView view;

    ModelRenderer(MySurfaceView view) {
        this.view = view;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // This push and the matching pop at the end keep each frame's rotation and zoom from
        // piling onto the next frame.
        MatrixHelper.pushMatrix();
        MatrixHelper.rotate(view.rotationX, 1.0f, 0.0f, 0.0f);
        MatrixHelper.rotate(view.rotationZ, 0.0f, 0.0f, 1.0f);
        MatrixHelper.scale(view.zoom, view.zoom, view.zoom);
        if (view.model != null) {
            MatrixHelper.pushMatrix();
            MatrixHelper.translate(view.posX, view.posY, view.posZ);
            // The untextured draw sees the position offset, while the textured draw after the pop
            // sees only rotation and zoom.
            view.model.draw();
            MatrixHelper.popMatrix();
            view.model.draw(view.textureId);
        }
        MatrixHelper.popMatrix();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // For example, 1080x1920 gives 0.5625, so the frustum spans
        // ±28.125 horizontally against ±50 vertically.
        view.aspectRatio = (float) width / (float) height;
        MatrixHelper.setFrustum(-50.0f * view.aspectRatio, 50.0f * view.aspectRatio, -50.0f, 50.0f, 100.0f, 5000.0f);
        // The camera sits at z 400 looking at the origin with Y up, so a near plane at 100 and a
        // far plane at 5000 keep the origin in view.
        MatrixHelper.setLookAt(0.0f, 0.0f, 400.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        // The texture is loaded here because GL objects need the live context that exists once the
        // surface is created.
        view.loadCheckerboardTexture();
        // The reset comes before the base rotations below, so those rotations become part of the
        // matrix that each frame pushes from.
        MatrixHelper.reset();
        MatrixHelper.setLightPosition(0.0f, 20.0f, 600.0f);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // ".ctm" is tested first, and matching uses contains on the lowercased path, e.g.
        // "Part.STL" becomes "part.stl" and loads as STL. A path matching none of them loads no
        // model, and modelPath must be non-null.
        if (view.modelPath.toLowerCase().contains(".ctm")) {
            ModelLoader.loadCtm(view.getResources(), view, view.modelPath);
        } else if (view.modelPath.toLowerCase().contains(".stl")) {
            ModelLoader.loadStl(view.getResources(), view, view.modelPath);
        } else if (view.modelPath.toLowerCase().contains(".obj")) {
            ModelLoader.loadObj(view.getResources(), view, view.modelPath);
        }
        if (view.updateListener != null) {
            view.updateListener.onRefresh();
        }
        // Tilts by -90° about X and then 20° about Z, a base orientation that every frame
        // inherits.
        MatrixHelper.rotate(-90.0f, 1.0f, 0.0f, 0.0f);
        MatrixHelper.rotate(20.0f, 0.0f, 0.0f, 1.0f);
    }


}
