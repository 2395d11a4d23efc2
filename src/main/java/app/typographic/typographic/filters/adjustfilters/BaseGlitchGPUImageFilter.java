/*
 * Base for shader glitch filters that declare uMVPMatrix, inputSize and iTime uniforms. onInit
 * looks up the three uniform locations once the program is built. Each draw re-uploads the matrix
 * and the stored time, and output-size changes are pushed to inputSize.
 */
package app.typographic.typographic.filters.adjustfilters;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class BaseGlitchGPUImageFilter extends GPUImageFilter {
    private float[] mvpMatrix = new float[16];
    private float[] viewMatrix = new float[16];
    private int matrixLocation;
    private int inputSizeLocation = -1;
    private float time;
    private int timeLocation = -1;

    public BaseGlitchGPUImageFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();

        matrixLocation = GLES20.glGetUniformLocation(getProgram(), "uMVPMatrix");

        // mvpMatrix is private and only ever set to identity, so the vertex shaders' uMVPMatrix ×
        // position leaves positions unchanged.
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 3f, 0f, 0f, 0f, 0f, 1f, 0f);

        inputSizeLocation = GLES20.glGetUniformLocation(getProgram(), "inputSize");
        timeLocation = GLES20.glGetUniformLocation(getProgram(), "iTime");
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        setUniformMatrix4f(matrixLocation, mvpMatrix);
        // Reapplying the stored time here uploads a value set by setTime before onInit, when
        // timeLocation was still -1.
        setTime(time);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        setInputSize(new PointF(width, height));
        super.onOutputSizeChanged(width, height);
    }

    public void setTime(float time) {
        // Example: 150 is stored as 49. -5 is stored as -5 but not uploaded, since the check tests
        // the argument.
        this.time = time % 101f;
        if (timeLocation != -1 && !(time < 0)) {
            setFloat(timeLocation, this.time);
        }
    }

    protected void setInputSize(PointF inputSize) {
        if (inputSizeLocation != -1) {
            setPoint(inputSizeLocation, inputSize);
        }
    }
}
