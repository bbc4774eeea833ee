/*
 * Static helpers for OpenGL ES 2.0 setup. They compile shaders, link them into a program, read
 * shader source from app assets, and turn pending GL errors into exceptions. createProgram calls
 * loadShader once per stage and checkGlError after each attach. Compile and link failures are
 * logged and reported as 0 rather than thrown, while errors found by checkGlError are thrown. The
 * GLES20 calls need a current GL context on the calling thread.
 */
package com.evvonex.printer.ui.model;

import android.content.res.Resources;
import android.opengl.GLES20;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class GlUtil {

    /**
     * Returns the shader handle, or 0 if the driver could not create a shader or compilation
     * failed. A shader that fails to compile is deleted before 0 is returned, and the driver's
     * info log is written to the error log.
     */
    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                Log.e("ES20_ERROR", "Could not compile shader " + type + ":");
                Log.e("ES20_ERROR", GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        // A 0 from either stage is passed straight through, so callers test a single value for any
        // failure.
        if (vertex == 0) {
            return 0;
        }
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        if (program != 0) {
            GLES20.glAttachShader(program, vertex);
            checkGlError("glAttachShader");
            GLES20.glAttachShader(program, fragment);
            checkGlError("glAttachShader");
            GLES20.glLinkProgram(program);
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
            // On a link failure the driver's info log is written out, then the program is deleted
            // and 0 is returned.
            if (linkStatus[0] != GLES20.GL_TRUE) {
                Log.e("ES20_ERROR", "Could not link program: ");
                Log.e("ES20_ERROR", GLES20.glGetProgramInfoLog(program));
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }
        return program;
    }

    /**
     * Reads the whole asset one byte at a time into memory and decodes it as UTF-8. Any exception,
     * including a missing asset, is printed and produces null, so callers must check for null.
     */
    public static String readAsset(String name, Resources resources) {
        String result = null;
        try {
            InputStream is = resources.getAssets().open(name);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int b;
            while ((b = is.read()) != -1) {
                bytes.write(b);
            }
            byte[] byteArray = bytes.toByteArray();
            bytes.close();
            is.close();
            // Only CRLF pairs are rewritten. For example "a\r\nb" becomes "a\nb", while a lone
            // "\r" is kept.
            result = new String(byteArray, "UTF-8").replaceAll("\\r\\n", "\n");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * The loop throws on the first pending error after logging it, so its body runs at most once.
     * Any errors queued behind that one stay for the next glGetError call.
     */
    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e("ES20_ERROR", op + ": glError " + error);
            throw new RuntimeException(op + ": glError " + error);
        }
    }
}
