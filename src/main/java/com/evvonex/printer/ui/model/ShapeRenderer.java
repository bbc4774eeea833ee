/*
 * Uploads a loaded mesh and a printer build volume into direct GL buffers and draws both with one
 * shader program whose bProjs uniform picks the colour mode. Either constructor copies the mesh
 * into position, normal and optional index buffers, builds the volume geometry for the current
 * box's printer_shape from ModelLoader's origin and limits, then compiles the shaders, so it must
 * run while a GL context is current. Each frame, draw() renders the mesh with MatrixHelper's
 * object matrices and refreshes ModelLoader.outOfView, while draw(int) renders the box or cylinder
 * with identity object matrices. normalizePoints() writes the transformed bounds, sizes and plate
 * offsets back into ModelLoader's static fields.
 */
package com.evvonex.printer.ui.model;

import android.opengl.GLES20;

import com.evvonex.printer.data.manager.BoxManager;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.List;

public class ShapeRenderer {
	/**
	 * Read once in initShape, and draw(int) branches on the same value, so the volume drawn
	 * matches the buffers that were built. When it is null, draw(int) prints a message and draws
	 * nothing.
	 */
	private String printerShape;
    /**
     * Each holds the cylinder's base disk at originZ as 32 separate triangles; drawCircle binds
     * topVertices.
     */
    FloatBuffer topVertices, bottomVertices;
	/**
	 * Six-byte index lists into volumeVertices for the square volume: D is the bottom, G the top,
	 * E and A the -X and +X sides, F and B the -Y and +Y sides, and C three line segments for the
	 * axes.
	 */
	ByteBuffer edgeIndicesA, edgeIndicesB, edgeIndicesC, edgeIndicesD, edgeIndicesE, edgeIndicesF, edgeIndicesG;
	String vertexShaderSource,fragmentShaderSource;
	/**
	 * Mesh positions as flat x, y, z triples, read by normalizePoints(). The array constructor
	 * keeps the caller's array itself, so later edits to that array change the bounds computed
	 * there.
	 */
	private float[] points;
	FloatBuffer positionBuffer,normalBuffer,axisBuffer;
	/**
	 * Set only when indices were given; positions and normals always hold one float triple per
	 * vertex.
	 */
	IntBuffer indexBuffer;//索引内容
	/**
	 * The cylinder wall, or the box corners and axis tips for a square printer.
	 */
	FloatBuffer volumeVertices;
	/**
	 * Plate for the square volume: two triangles, six vertices, drawn with glDrawArrays.
	 */
	FloatBuffer squareVertices;
	int program;//自定义渲染管线着色器程序id
	int normalMatrixLocation;//法向量矩阵id
	int modelMatrixLocation;//变换矩阵id
	int objectMatrixLocation;//uOMatrix矩阵id
	int mvpMatrixLocation;//总变换矩阵id

	int normalLocation;//法向量id
	int positionLocation;//顶点坐标id
	int texCoordLocation; //顶点纹理坐标id
	int cameraLocation; //camera location.
	int lightLocation; //添加光源位置
	int colorModeLocation; // bProjs
    /**
     * Vertex counts for the glDrawArrays calls in drawCircle, set by initCircleBuffers; both stay
     * 0 for a square printer.
     */
    int wallVertexCount = 0, diskVertexCount = 0;

	/**
	 * Index count when indexed, otherwise positions.length / 3; passed straight to the draw call
	 * in draw().
	 */
	int vertexCount;
	/**
	 * True only when the array constructor received non-null indices.
	 */
	private boolean indexed;
	private MySurfaceView view;
	
	/**
	 * 从已经加载进来的模型构建初始化数据
	 */
	public ShapeRenderer(MySurfaceView view, List<Float> vertexList, List<Float> normalList) {
        this.view = view;

		// The lists are unboxed into new arrays, so later changes to them do not reach the
		// renderer; no index buffer is made, so this mesh is always drawn with glDrawArrays.
		float[] points = new float[vertexList.size()];//顶点坐标数据
		for (int i = 0; i < points.length; i++) {
			points[i] = vertexList.get(i);
		}
		this.points = points;

		float[] normals = new float[normalList.size()];//顶点法向量数据
		for (int i = 0; i < normals.length; i++) {
			normals[i] = normalList.get(i);
		}
		
		// initShape reads ModelLoader's origin and limits at this moment, so a later change to
		// them shows only in a new renderer.
		initBuffers(points, normals, null );
		
        // load cylinder/qube according to printer shape
		initShape();

        // load shader
		loadLocations(view);
	}

	public ShapeRenderer(MySurfaceView view, float[] vertices, float[] normals, int[] indices) {
		// vertices is kept by reference, unlike the list constructor which copies; indices may be
		// null, which falls back to unindexed drawing.
		points = vertices;
		this.view = view;

		initBuffers(vertices, normals, indices);

        // load cylinder/qube according to printer shape
		initShape();

        // load shader
		loadLocations(view);
	}

    /**
     * Draws the cylinder wall, then the base disk, each with its own bProjs value. Object and normal
     * matrices are identity here, unlike in draw().
     */
    private void drawCircle(int textureId) {
		GLES20.glUseProgram(program);
		
		//将MVP矩阵传入着色器程序
		GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, MatrixHelper.getMvpMatrix(), 0);
		//将模型变换矩阵传入着色器程序
		GLES20.glUniformMatrix4fv(modelMatrixLocation, 1, false, MatrixHelper.getModelMatrix(), 0);
		//将视图变换矩阵传入着色器程序
        GLES20.glUniformMatrix4fv(objectMatrixLocation, 1, false, MatrixHelper.createIdentityMatrix(), 0);
		//将法向量旋转矩阵传入着色器程序
        GLES20.glUniformMatrix4fv(normalMatrixLocation, 1, false, MatrixHelper.createIdentityMatrix(), 0);
		//将光源位置传入着色器程序
		GLES20.glUniform3fv(lightLocation, 1, MatrixHelper.lightBuffer);
        //将camera位置传入着色器
        GLES20.glUniform3fv(cameraLocation, 1, MatrixHelper.eyeBuffer);
        //将模型是否在范围内传入着色器，浮点数传true(范围内未0,范围外为非0)
        GLES20.glUniform1f(colorModeLocation, 0.1f);

		//将顶点位置数据传入着色器程序
		GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 12, volumeVertices);
		//启用着色器程序中的顶点位置数据
		GLES20.glEnableVertexAttribArray(positionLocation);
        // wallVertexCount is 32 * 6 * 2 = 384 vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, wallVertexCount);
        GLES20.glUniform1f(colorModeLocation, 3.0f);

        // The position attribute stays enabled from the wall pass, so only the pointer and bProjs
        // change for the disk.
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 12, topVertices);
        // diskVertexCount is 32 * 3 = 96, one triangle per 11.25-degree step.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, diskVertexCount);
	}

    /**
     * Builds the cylinder around the x/y origin (0, 0), not originX/originY, with radius limitX
     * and height limitZ upward from originZ.
     */
    private void initCircleBuffers() {
        // 11.25 is exact in binary floating point, so i runs 0, 11.25, up to 348.75 without drift
        // and each loop makes exactly 32 steps; at 360 the ceil test stops it.
        float step = 360.0f / 32;
        wallVertexCount = (int) (360 / step) * 6 * 2;
		float[] cylinderVertex = new float[wallVertexCount * 3];
        int count = 0;
        for (float i = 0; Math.ceil(i) < 360; i += step) {
            double rad = Math.toRadians(i);
            double nextRad = Math.toRadians(i + step);

            // First triangle of a wall slice: bottom at rad, top at nextRad, top at rad. Example
            // with limitX 100 at rad 0: the first vertex is (0, -100, originZ).
            cylinderVertex[count++] = (float) (-ModelLoader.limitX * Math.sin(rad));
            cylinderVertex[count++] = (float) (-ModelLoader.limitX * Math.cos(rad));
            cylinderVertex[count++] = ModelLoader.originZ;
            cylinderVertex[count++] = (float) (-ModelLoader.limitX * Math.sin(nextRad));
            cylinderVertex[count++] = (float) (-ModelLoader.limitX * Math.cos(nextRad));
            cylinderVertex[count++] = ModelLoader.originZ + ModelLoader.limitZ;
            cylinderVertex[count++] = (float) (-ModelLoader.limitX * Math.sin(rad));
            cylinderVertex[count++] = (float) (-ModelLoader.limitX * Math.cos(rad));
            cylinderVertex[count++] = ModelLoader.originZ + ModelLoader.limitZ;


            // Second triangle: bottom at rad, bottom at nextRad, top at nextRad, closing the quad
            // between the two angles.
            cylinderVertex[count++] = (float) (-ModelLoader.limitX * Math.sin(rad));
            cylinderVertex[count++] = (float) (-ModelLoader.limitX * Math.cos(rad));
            cylinderVertex[count++] = ModelLoader.originZ;
            cylinderVertex[count++] = (float) (-ModelLoader.limitX * Math.sin(nextRad));
            cylinderVertex[count++] = (float) (-ModelLoader.limitX * Math.cos(nextRad));
            cylinderVertex[count++] = ModelLoader.originZ;
            cylinderVertex[count++] = (float) (-ModelLoader.limitX * Math.sin(nextRad));
            cylinderVertex[count++] = (float) (-ModelLoader.limitX * Math.cos(nextRad));
            cylinderVertex[count++] = ModelLoader.originZ + ModelLoader.limitZ;
        }

		//创建顶点坐标数据缓冲
		ByteBuffer vbb = ByteBuffer.allocateDirect(cylinderVertex.length * 4);
		// GL reads the raw memory, so the buffer must be direct and in native order; position(0)
		// rewinds after put so glVertexAttribPointer starts at the first vertex.
		vbb.order(ByteOrder.nativeOrder());//设置字节顺序
		volumeVertices = vbb.asFloatBuffer();//转换为float型缓冲
		volumeVertices.put(cylinderVertex);//向缓冲区中放入顶点坐标数据
		volumeVertices.position(0);//设置缓冲区起始位置

        diskVertexCount = (int) (360 / step) * 3;
        float[] top = new float[diskVertexCount * 3];
        count = 0;
        for (float i = 0; Math.ceil(i) < 360; i += step) {
            double rad = Math.toRadians(i);
            double nextRad = Math.toRadians(i + step);

            // Each disk triangle is the centre (0, 0, originZ) and two rim points. The rim y uses
            // +cos where the wall uses -cos, but with 11.25-degree steps both land on the same 32
            // points of the circle.
            top[count++] = 0;
            top[count++] = 0;
            top[count++] = ModelLoader.originZ;
            top[count++] = (float) (-ModelLoader.limitX * Math.sin(rad));
            top[count++] = (float) (ModelLoader.limitX * Math.cos(rad));
            top[count++] = ModelLoader.originZ;
            top[count++] = (float) (-ModelLoader.limitX * Math.sin(nextRad));
            top[count++] = (float) (ModelLoader.limitX * Math.cos(nextRad));
            top[count++] = ModelLoader.originZ;
        }
		ByteBuffer tbb = ByteBuffer.allocateDirect(top.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		topVertices = tbb.asFloatBuffer();
		topVertices.put(top);//向缓冲区中放入数据
		topVertices.position(0);

        // Same 96-vertex layout and the same height originZ as the top disk.
        diskVertexCount = (int) (360 / step) * 3;
        float[] bottom = new float[diskVertexCount * 3];
        count = 0;
        for (float i = 0; Math.ceil(i) < 360; i += step) {
            double rad = Math.toRadians(i);
            double nextRad = Math.toRadians(i + step);

            bottom[count++] = 0;
            bottom[count++] = 0;
            bottom[count++] = ModelLoader.originZ;
            bottom[count++] = (float) (-ModelLoader.limitX * Math.sin(rad));
            bottom[count++] = (float) (ModelLoader.limitX * Math.cos(rad));
            bottom[count++] = ModelLoader.originZ;
            bottom[count++] = (float) (-ModelLoader.limitX * Math.sin(nextRad));
            bottom[count++] = (float) (ModelLoader.limitX * Math.cos(nextRad));
            bottom[count++] = ModelLoader.originZ;
        }
		tbb = ByteBuffer.allocateDirect(bottom.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		bottomVertices = tbb.asFloatBuffer();
		bottomVertices.put(bottom);//向缓冲区中放入数据
		bottomVertices.position(0);
	}

    /**
     * Draws the plate, then the axis lines, then the six faces of the box; every pass after the
     * plate reads volumeVertices through a byte index buffer.
     */
    private void drawSquare(int textureId) {
		GLES20.glUseProgram(program);

		GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, MatrixHelper.getMvpMatrix(), 0);
		GLES20.glUniformMatrix4fv(modelMatrixLocation, 1, false, MatrixHelper.getModelMatrix(), 0);
        GLES20.glUniformMatrix4fv(objectMatrixLocation, 1, false, MatrixHelper.createIdentityMatrix(), 0);
        GLES20.glUniformMatrix4fv(normalMatrixLocation, 1, false, MatrixHelper.createIdentityMatrix(), 0);
		GLES20.glUniform3fv(lightLocation, 1, MatrixHelper.lightBuffer);
        GLES20.glUniform3fv(cameraLocation, 1, MatrixHelper.eyeBuffer);
        
		GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 12, squareVertices);
		GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glUniform1f(colorModeLocation, 3.0f);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);

		// Rebinding the pointer switches the source to the eleven box points that every index
		// buffer below refers into.
		GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 12, volumeVertices);
		GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glUniform1f(colorModeLocation, 1.0f);
        // Six indices make three segments, each from corner 3 to one axis tip.
        GLES20.glLineWidth(8.0f);
        GLES20.glDrawElements(GLES20.GL_LINES, 6, GLES20.GL_UNSIGNED_BYTE, edgeIndicesC);

        GLES20.glUniform1f(colorModeLocation, 0.1f);
		// D is the bottom face at originZ.
		GLES20.glDrawElements(GLES20.GL_TRIANGLES,6, GLES20.GL_UNSIGNED_BYTE, edgeIndicesD);

        // The five remaining faces share bProjs 0.05; only the index buffer changes between them.
        GLES20.glUniform1f(colorModeLocation, 0.05f);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES,6, GLES20.GL_UNSIGNED_BYTE, edgeIndicesE);

        GLES20.glUniform1f(colorModeLocation, 0.05f);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES,6, GLES20.GL_UNSIGNED_BYTE, edgeIndicesF);

        GLES20.glUniform1f(colorModeLocation, 0.05f);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES,6, GLES20.GL_UNSIGNED_BYTE, edgeIndicesG);

        GLES20.glUniform1f(colorModeLocation, 0.05f);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES,6, GLES20.GL_UNSIGNED_BYTE, edgeIndicesA);

        GLES20.glUniform1f(colorModeLocation, 0.05f);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES,6, GLES20.GL_UNSIGNED_BYTE, edgeIndicesB);
	}

    private void initSquareBuffers() {
        // Points 0-3 are the bottom corners at originZ, 4-7 the top corners, and 8, 9 and 10 sit
        // 30 units from corner 3 along +Y, +X and +Z. Example: originX 0 and limitX 100 put corner
        // 3 at x -100 and point 9 at x -70.
        float[] boxVertex = new float[] {
                ModelLoader.originX-ModelLoader.limitX, ModelLoader.originY+ModelLoader.limitY, ModelLoader.originZ,
                ModelLoader.originX+ModelLoader.limitX, ModelLoader.originY+ModelLoader.limitY, ModelLoader.originZ,
                ModelLoader.originX+ModelLoader.limitX, ModelLoader.originY-ModelLoader.limitY, ModelLoader.originZ,
                ModelLoader.originX-ModelLoader.limitX, ModelLoader.originY-ModelLoader.limitY, ModelLoader.originZ,

                ModelLoader.originX-ModelLoader.limitX, ModelLoader.originY-ModelLoader.limitY, ModelLoader.originZ+ModelLoader.limitZ,
                ModelLoader.originX+ModelLoader.limitX, ModelLoader.originY-ModelLoader.limitY, ModelLoader.originZ+ModelLoader.limitZ,
                ModelLoader.originX-ModelLoader.limitX, ModelLoader.originY+ModelLoader.limitY, ModelLoader.originZ+ModelLoader.limitZ,
                ModelLoader.originX+ModelLoader.limitX, ModelLoader.originY+ModelLoader.limitY, ModelLoader.originZ+ModelLoader.limitZ,

                // axis line
                ModelLoader.originX-ModelLoader.limitX, ModelLoader.originY-ModelLoader.limitY+30, ModelLoader.originZ,
                ModelLoader.originX-ModelLoader.limitX+30, ModelLoader.originY-ModelLoader.limitY, ModelLoader.originZ,
                ModelLoader.originX-ModelLoader.limitX, ModelLoader.originY-ModelLoader.limitY, ModelLoader.originZ+30,
        };

		//创建顶点坐标数据缓冲
		ByteBuffer vbb = ByteBuffer.allocateDirect(boxVertex.length * 4);
		vbb.order(ByteOrder.nativeOrder());//设置字节顺序
		volumeVertices = vbb.asFloatBuffer();//转换为float型缓冲
		volumeVertices.put(boxVertex);//向缓冲区中放入顶点坐标数据
		volumeVertices.position(0);//设置缓冲区起始位置

        // Two triangles covering the plate at originZ; the six vertices match glDrawArrays(GL_TRIANGLES, 0,
        // 6) in drawSquare.
        float[] top = new float[] {
                ModelLoader.originX -ModelLoader.limitX, ModelLoader.originY+ModelLoader.limitY, ModelLoader.originZ,
                ModelLoader.originX -ModelLoader.limitX, ModelLoader.originY-ModelLoader.limitY, ModelLoader.originZ,
                ModelLoader.originX +ModelLoader.limitX, ModelLoader.originY-ModelLoader.limitY, ModelLoader.originZ,

                ModelLoader.originX +ModelLoader.limitX, ModelLoader.originY-ModelLoader.limitY, ModelLoader.originZ,
                ModelLoader.originX +ModelLoader.limitX, ModelLoader.originY+ModelLoader.limitY, ModelLoader.originZ,
                ModelLoader.originX -ModelLoader.limitX, ModelLoader.originY+ModelLoader.limitY, ModelLoader.originZ,
        };
		ByteBuffer tbb = ByteBuffer.allocateDirect(top.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		squareVertices = tbb.asFloatBuffer();
		squareVertices.put(top);//向缓冲区中放入数据
		squareVertices.position(0);

        // The same array is refilled for each face; put copies its six bytes into the new buffer,
        // so earlier buffers keep their values. Single bytes need no byte order.
        byte[] index = {0, 1, 3, 1, 2, 3};
		edgeIndicesD=ByteBuffer.allocateDirect(index.length);//顶点绘制顺序数据
		edgeIndicesD.put(index);//向缓冲区中放入索引数据
		edgeIndicesD.position(0);//设置缓冲区起始位置

        // Triangles 0,3,4 and 4,6,0 cover the side where x = originX - limitX.
        index[0] = 0; index[1]=3; index[2]=4;
        index[3] = 4; index[4]=6; index[5]=0;
		edgeIndicesE=ByteBuffer.allocateDirect(index.length);//顶点绘制顺序数据
		edgeIndicesE.put(index);//向缓冲区中放入索引数据
		edgeIndicesE.position(0);//设置缓冲区起始位置

        // Corners 2, 3, 4 and 5 share y = originY - limitY, so this is the -Y side.
        index[0] = 3; index[1]=5; index[2]=4;
        index[3] = 3; index[4]=2; index[5]=5;
		edgeIndicesF=ByteBuffer.allocateDirect(index.length);//顶点绘制顺序数据
		edgeIndicesF.put(index);//向缓冲区中放入索引数据
		edgeIndicesF.position(0);//设置缓冲区起始位置

        // Corners 4-7 all sit at originZ + limitZ, so this is the top.
        index[0] = 7; index[1]=6; index[2]=4;
        index[3] = 7; index[4]=4; index[5]=5;
		edgeIndicesG=ByteBuffer.allocateDirect(index.length);//顶点绘制顺序数据
		edgeIndicesG.put(index);//向缓冲区中放入索引数据
		edgeIndicesG.position(0);//设置缓冲区起始位置

        // Corners 1, 2, 5 and 7 share x = originX + limitX, the +X side.
        index[0] = 7; index[1]=5; index[2]=2;
        index[3] = 7; index[4]=2; index[5]=1;
		edgeIndicesA=ByteBuffer.allocateDirect(index.length);//顶点绘制顺序数据
		edgeIndicesA.put(index);//向缓冲区中放入索引数据
		edgeIndicesA.position(0);//设置缓冲区起始位置

        // Corners 0, 1, 6 and 7 share y = originY + limitY, the +Y side.
        index[0] = 7; index[1]=1; index[2]=0;
        index[3] = 7; index[4]=0; index[5]=6;
		edgeIndicesB=ByteBuffer.allocateDirect(index.length);//顶点绘制顺序数据
		edgeIndicesB.put(index);//向缓冲区中放入索引数据
		edgeIndicesB.position(0);//设置缓冲区起始位置

        // axis index
        index[0] = 8; index[1]=3; index[2]=9;
        index[3] = 3; index[4]=10; index[5]=3;
		edgeIndicesC=ByteBuffer.allocateDirect(index.length);//顶点绘制顺序数据
		edgeIndicesC.put(index);//向缓冲区中放入索引数据
		edgeIndicesC.position(0);//设置缓冲区起始位置
    }

    /**
     * Only the exact, case-sensitive string "Square" selects the box; any other value builds the
     * cylinder. The value is stored so draw(int) takes the matching branch.
     */
    private void initShape() {
		// circular or square
        printerShape = BoxManager.getInstance().getCurBox().printer_shape;
		if (printerShape.equals("Square")) {
			// draw square
            initSquareBuffers();
		} else {
			// draw circular
			initCircleBuffers();
		}
    }
	
	/**
	 * Draws the model with the object and normal matrices, where the build volume uses identity.
	 */
	public void draw() {
		GLES20.glUseProgram(program);
		
		//将MVP矩阵传入着色器程序
		GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, MatrixHelper.getMvpMatrix(), 0);
		//将模型变换矩阵传入着色器程序
		GLES20.glUniformMatrix4fv(modelMatrixLocation, 1, false, MatrixHelper.getModelMatrix(), 0);
		//将视图变换矩阵传入着色器程序
		GLES20.glUniformMatrix4fv(objectMatrixLocation, 1, false, MatrixHelper.objectMatrix, 0);
		//将法向量旋转矩阵传入着色器程序
		GLES20.glUniformMatrix4fv(normalMatrixLocation, 1, false, MatrixHelper.objectNormalMatrix, 0);
		//将光源位置传入着色器程序
		GLES20.glUniform3fv(lightLocation, 1, MatrixHelper.lightBuffer);
        // 判断模型是否在范围内,不在则设置成警告色
        ModelLoader.outOfView = ModelLoader.isOutOfView();

        // ModelLoader.outOfView now holds this frame's isOutOfView() result. 2.0 and 0.0 are the
        // bProjs values for the two cases.
        if (ModelLoader.outOfView) {
            GLES20.glUniform1f(colorModeLocation, 2.0f);
        } else {
            GLES20.glUniform1f(colorModeLocation, 0.0f);
        }
        //将camera位置传入着色器
        GLES20.glUniform3fv(cameraLocation, 1, MatrixHelper.eyeBuffer);

		//将顶点位置数据传入着色器程序
		GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 12, positionBuffer);
		//将顶点法向量数据传入着色器程序
		GLES20.glVertexAttribPointer(normalLocation, 3, GLES20.GL_FLOAT, false, 12, normalBuffer);
		//启用着色器程序中的顶点位置数据
		GLES20.glEnableVertexAttribArray(positionLocation);
		//启用着色器程序中的顶点法向量数据
		GLES20.glEnableVertexAttribArray(normalLocation);
		
		// Unindexed meshes draw vertexCount vertices in order; indexed ones read vertexCount
		// 32-bit indices from indexBuffer, so each index must be below the number of vertices in
		// positionBuffer.
		if (!indexed) {
			GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);
		} else {
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, vertexCount, GLES20.GL_UNSIGNED_INT, indexBuffer);
		}
		
	}
	
	/**
	 * Dispatches on the printerShape captured at construction, so it draws the volume whose
	 * buffers initShape built.
	 */
	public void draw(int textureId) {
		if (printerShape == null) {
			System.out.println("current box info is null");
		} else {
			if (printerShape.equals("Square")) {
                drawSquare(textureId);
			} else {
                drawCircle(textureId);
			}
		}

		
	}

	/**
	 * Reads vertex.sh and frag.sh from the assets through the view's resources and looks up each
	 * attribute and uniform by name; a name the shaders lack yields -1, which GL ignores in later
	 * uniform calls.
	 */
	public void loadLocations(MySurfaceView mv) {
		vertexShaderSource = GlUtil.readAsset("vertex.sh", mv.getResources());//装入顶点着色器源代码
		fragmentShaderSource = GlUtil.readAsset("frag.sh", mv.getResources());//装入片元着色器源代码

		program = GlUtil.createProgram(vertexShaderSource, fragmentShaderSource);//创建着色器程序
		
		positionLocation = GLES20.glGetAttribLocation(program, "aPosition");//获取程序中顶点位置属性引用
		normalLocation = GLES20.glGetAttribLocation(program, "aNormal");//获取程序中法向量属性引用
		mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");//获取程序中总变换矩阵引用
		modelMatrixLocation = GLES20.glGetUniformLocation(program, "uMMatrix");//获取程序中模型变换矩阵引用
		objectMatrixLocation = GLES20.glGetUniformLocation(program, "uOMatrix");//获取程序中uOMatrix矩阵引用
		normalMatrixLocation = GLES20.glGetUniformLocation(program, "uNMatrix");//获取程序中法向量旋转矩阵引用
		lightLocation = GLES20.glGetUniformLocation(program, "uLightLocation");	//获取光源位置引用
        colorModeLocation = GLES20.glGetUniformLocation(program, "bProjs");  // 获取是否在范围内引用
		texCoordLocation = GLES20.glGetAttribLocation(program, "aTexCoor");    //获取顶点纹理坐标属性引用
		cameraLocation = GLES20.glGetUniformLocation(program, "uCamera");
	}

	/**
	 * vertexCount example: 9 floats without indices give 3 vertices; 36 indices give 36, whatever
	 * the position count.
	 */
	public void initBuffers(float[] normalizedPositions,float[] normals, int[] indices) {
		if (indices != null) {
			indexed = true;//是否为定点索引法
			vertexCount=indices.length;//索引数量
		} else {
			indexed = false;
			vertexCount = normalizedPositions.length / 3; 
		}

		ByteBuffer vbb = ByteBuffer.allocateDirect(normalizedPositions.length * 4);//顶点坐标数据初始化
		vbb.order(ByteOrder.nativeOrder());//设置字节顺序
		positionBuffer = vbb.asFloatBuffer();//转换为float型缓冲
		positionBuffer.put(normalizedPositions);//向缓冲区中放入顶点坐标数据	
		positionBuffer.position(0);//设置缓冲区起始位置

		ByteBuffer nbb = ByteBuffer.allocateDirect(normals.length * 4);//顶点法向量数据的初始化
		nbb.order(ByteOrder.nativeOrder());//设置字节顺序
		normalBuffer = nbb.asFloatBuffer();//转换为float型缓冲
		normalBuffer.put(normals);//向缓冲区中放入顶点法向量数据
		normalBuffer.position(0);//设置缓冲区起始位置

		if (indices != null) {
			// Four bytes per int, matching GL_UNSIGNED_INT in draw().
			ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 4);//顶点索引法数据初始化
			ibb.order(ByteOrder.nativeOrder());//设置字节顺序
			indexBuffer = ibb.asIntBuffer();//转换为int型缓冲
			indexBuffer.put(indices);//向缓冲区中放入索引数据
			indexBuffer.position(0);//设置缓冲区起始位置
		}

        float[] axisVertex = {0,0,0,4,4,4,4,4,4,0,0,0};

		ByteBuffer axisbb = ByteBuffer.allocateDirect(axisVertex.length * 4);
		axisbb.order(ByteOrder.nativeOrder());//设置字节顺序
		axisBuffer = axisbb.asFloatBuffer();//转换为float型缓冲
		axisBuffer.put(axisVertex);//向缓冲区中放入顶点坐标数据
		axisBuffer.position(0);//设置缓冲区起始位置
	}
	
	// 重新计算变换后的包围盒，并求出使模型居中落到底面的偏移量
	public void normalizePoints(){
		// Bounds are reset first so they reflect only the current objectMatrix, not an earlier
		// call.
		ModelLoader.resetBounds();

		for (int i = 0; i < points.length/3;i++) {
			// Each vertex is wrapped as a translation matrix and multiplied by objectMatrix;
			// entries 12, 13 and 14 of the product are read as the transformed x, y and z and
			// widen the bounds.
			float[] nowPointVector = MatrixHelper.createTranslationMatrix(points[3*i], points[3*i+1], points[3*i+2]);
			float[] nowPoint = new float[16];
			MatrixHelper.multiply(nowPoint, MatrixHelper.objectMatrix, nowPointVector);

			ModelLoader.expandBounds(nowPoint[12], nowPoint[13], nowPoint[14]);
		}

		// Sizes are the extents after the object transform.
		ModelLoader.sizeX = ModelLoader.maxX - ModelLoader.minX;
		ModelLoader.sizeY = ModelLoader.maxY - ModelLoader.minY;
		ModelLoader.sizeZ = ModelLoader.maxZ - ModelLoader.minZ;

		// Sizes were taken before this shift, and min and max move together, so the sizes stay
		// valid. Example: minX 10, maxX 30 and originX 0 give plateOffsetX -20 and bounds -10..10.
		float averageX = (ModelLoader.minX + ModelLoader.maxX)/2;
		ModelLoader.plateOffsetX = ModelLoader.originX - averageX;
        ModelLoader.minX += ModelLoader.plateOffsetX;
        ModelLoader.maxX += ModelLoader.plateOffsetX;

		float averageY= (ModelLoader.minY + ModelLoader.maxY)/2;
		ModelLoader.plateOffsetY = ModelLoader.originY - averageY;
        ModelLoader.minY += ModelLoader.plateOffsetY;
        ModelLoader.maxY += ModelLoader.plateOffsetY;

		// Z is aligned, not centred. Example: minZ 5 and originZ 0 give plateOffsetZ -5, so minZ
		// becomes 0.
		ModelLoader.plateOffsetZ = ModelLoader.originZ - ModelLoader.minZ;
        ModelLoader.minZ += ModelLoader.plateOffsetZ;
        ModelLoader.maxZ += ModelLoader.plateOffsetZ;
	}
	
}
