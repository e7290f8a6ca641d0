/*
 * Wraps one GL shader program that draws a bound 2D texture over a full-screen quad, through a 4x4
 * vertex matrix. A subclass builds its program in onCreate, normally with
 * createProgramByAssetsFile, which compiles and links the shaders and looks up the vPosition,
 * vCoord, vMatrix and vTexture handles. Each draw clears, selects the program, uploads the matrix,
 * binds the texture given to setTextureId on unit textureType, and draws four vertices as a
 * triangle strip. Subclasses change one step by overriding its hook. The static helpers read
 * shader text from assets and turn it into a program id, giving 0 on any failure.
 */
package com.lanbera.photorecord.widget.camera.filters;

import android.content.res.Resources;
import android.opengl.GLES30;

import com.elvishew.xlog.XLog;
import com.lanbera.photorecord.widget.camera.utils.MatrixUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Base of the GL filters: one program that draws a texture over a full-screen quad. Subclasses
 * make the program in onCreate and may change how the frame is cleared, the texture bound and
 * extra uniforms set. Everything except the constructor runs on the GL thread.
 */
public abstract class AFilter {
    private static final String TAG = "Filter";

    protected Resources mRes;
    /**
     * Program id from createProgram; 0 before onCreate has run, after a failed build and after
     * release.
     */
    protected int mProgram;
    /**
     * Handles looked up by name in createProgram; a name the linked program lacks gives -1.
     */
    protected int mHPosition;
    protected int mHCoord;
    protected int mHMatrix;
    protected int mHTexture;
    /**
     * Two floats per vertex; setBuffer may swap in other buffers of the same layout.
     */
    protected FloatBuffer mVerBuffer;
    protected FloatBuffer mTexBuffer;

    /**
     * Identity until replaced; setMatrix keeps the caller's array itself, so later changes to it
     * show up in the next draw.
     */
    private float[] matrix = MatrixUtils.getOriginalMatrix();
    /**
     * Texture unit offset used by onBindTexture, which also writes it to the sampler uniform.
     */
    private int textureType = 0;
    private int textureId = 0;
    private int flag = 0;

    // 顶点坐标
    private final float[] pos = {
            -1.0f, 1.0f,
            -1.0f, -1.0f,
            1.0f, 1.0f,
            1.0f, -1.0f,
    };

    // 纹理坐标
    private final float[] coord = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
    };

    /**
     * The buffers need no GL context, so they are built here; the program waits for create on the
     * GL thread.
     */
    public AFilter(Resources mRes) {
        this.mRes = mRes;
        initBuffer();
    }

    public final void create() {
        onCreate();
    }

    public final void setSize(int width, int height) {
        onSizeChanged(width, height);
    }

    /**
     * The order matters: the uniform calls in onSetExpandData and onBindTexture apply to the
     * program made current by onUseProgram just before.
     */
    public void draw() {
        onClear();
        onUseProgram();
        onSetExpandData();
        onBindTexture();
        onDraw();
    }

    /**
     * Draws at time t (ms); filters that animate override it.
     */
    public void draw(long t) {
        draw();
    }

    /**
     * The id is stored, so it stays the texture for later draws that pass none.
     */
    public void draw(int textureId) {
        setTextureId(textureId);
        draw();
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    public float[] getMatrix() {
        return matrix;
    }

    public final void setTextureType(int type) {
        this.textureType = type;
    }

    public final int getTextureType() {
        return textureType;
    }

    public final int getTextureId() {
        return textureId;
    }

    public final void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setBuffer(FloatBuffer mVerBuffer, FloatBuffer mTexBuffer) {
        this.mVerBuffer = mVerBuffer;
        this.mTexBuffer = mTexBuffer;
    }

    /**
     * Setting mProgram back to 0 makes a second call do nothing.
     */
    public void release() {
        if (mProgram != 0) {
            GLES30.glDeleteProgram(mProgram);
            mProgram = 0;
        }
    }

    protected void initBuffer() {
        // Four bytes per float; GL reads vertex arrays from direct buffers in native byte order,
        // and position 0 makes it start at the first vertex.
        mVerBuffer = ByteBuffer.allocateDirect(pos.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mVerBuffer.put(pos);
        mVerBuffer.position(0);
        mTexBuffer = ByteBuffer.allocateDirect(coord.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mTexBuffer.put(coord);
        mTexBuffer.position(0);
    }

    protected final void createProgramByAssetsFile(String vertex, String fragment) {
        createProgram(uRes(mRes, vertex), uRes(mRes, fragment));
    }

    /**
     * If a shader fails or the link fails, mProgram is 0 and each handle comes back -1.
     */
    protected final void createProgram(String vertex, String fragment) {
        mProgram = uCreateGlProgram(vertex, fragment);
        mHPosition = GLES30.glGetAttribLocation(mProgram, "vPosition");
        mHCoord = GLES30.glGetAttribLocation(mProgram, "vCoord");
        mHMatrix = GLES30.glGetUniformLocation(mProgram, "vMatrix");
        mHTexture = GLES30.glGetUniformLocation(mProgram, "vTexture");
    }

    protected void onUseProgram() {
        GLES30.glUseProgram(mProgram);
    }

    protected void onDraw() {
        GLES30.glEnableVertexAttribArray(mHPosition);
        // Two floats per vertex, stride 0 for tightly packed data; the four vertices (-1,1),
        // (-1,-1), (1,1), (1,-1) form two triangles covering the viewport, and coord pairs the
        // top-left vertex with texture point (0,0).
        GLES30.glVertexAttribPointer(mHPosition, 2, GLES30.GL_FLOAT, false, 0, mVerBuffer);
        GLES30.glEnableVertexAttribArray(mHCoord);
        GLES30.glVertexAttribPointer(mHCoord, 2, GLES30.GL_FLOAT, false, 0, mTexBuffer);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
        GLES30.glDisableVertexAttribArray(mHPosition);
        GLES30.glDisableVertexAttribArray(mHCoord);
    }

    /**
     * Clears to opaque white; a filter that draws over earlier output overrides this with an empty
     * method.
     */
    protected void onClear() {
        GLES30.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT | GLES30.GL_DEPTH_BUFFER_BIT);
    }

    protected void onSetExpandData() {
        GLES30.glUniformMatrix4fv(mHMatrix, 1, false, matrix, 0);
    }

    /**
     * textureType picks the unit: with 1 the texture is bound on GL_TEXTURE1 and vTexture is set
     * to 1.
     */
    protected void onBindTexture() {
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0 + textureType);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, getTextureId());
        GLES30.glUniform1i(mHTexture, textureType);
    }

    protected abstract void onCreate();

    protected abstract void onSizeChanged(int width, int height);

    /**
     * Reads the whole asset in 1024-byte chunks, then turns CRLF endings into LF; any failure is
     * logged and gives null, which uCreateGlProgram turns into program 0.
     */
    public static String uRes(Resources mRes, String path) {
        StringBuilder result = new StringBuilder();
        try (InputStream is = mRes.getAssets().open(path)) {
            int ch;
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (-1 != (ch = is.read(buffer))) {
                out.write(buffer, 0, ch);
            }
            result.append(out.toString());
        } catch (Exception e) {
            XLog.e(TAG + " read shader " + path + " failed: " + e.getMessage());
            return null;
        }
        return result.toString().replaceAll("\\r\\n", "\n");
    }

    /**
     * Returns the compiled shader id, or 0 when the shader cannot be made or fails to compile,
     * after logging the compiler's message.
     */
    public static int uLoadShader(int shaderType, String source) {
        int shader = GLES30.glCreateShader(shaderType);
        if (0 != shader) {
            GLES30.glShaderSource(shader, source);
            GLES30.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                XLog.e(TAG + " shader compile failed: " + GLES30.glGetShaderInfoLog(shader));
                GLES30.glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    /**
     * A null source, a failed shader or a failed link logs and gives 0. Both shaders are deleted
     * at the end either way: an attached shader is only flagged for deletion and lives as long as
     * its program.
     */
    public static int uCreateGlProgram(String vertexSource, String fragmentSource) {
        if (vertexSource == null || fragmentSource == null) {
            return 0;
        }
        int vertex = uLoadShader(GLES30.GL_VERTEX_SHADER, vertexSource);
        if (vertex == 0) return 0;
        int fragment = uLoadShader(GLES30.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragment == 0) {
            GLES30.glDeleteShader(vertex);
            return 0;
        }
        int program = GLES30.glCreateProgram();
        if (program != 0) {
            GLES30.glAttachShader(program, vertex);
            GLES30.glAttachShader(program, fragment);
            GLES30.glLinkProgram(program);
            int[] linkStatus = new int[1];
            GLES30.glGetProgramiv(program, GLES30.GL_LINK_STATUS, linkStatus, 0);
            if (linkStatus[0] != GLES30.GL_TRUE) {
                XLog.e(TAG + " program link failed: " + GLES30.glGetProgramInfoLog(program));
                GLES30.glDeleteProgram(program);
                program = 0;
            }
        }
        GLES30.glDeleteShader(vertex);
        GLES30.glDeleteShader(fragment);
        return program;
    }
}
