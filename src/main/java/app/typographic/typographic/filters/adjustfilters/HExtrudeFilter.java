/*
 * Smears the image sideways by repeating one column across part of the frame, with the column
 * chosen by the intensity. A pass-through vertex shader and the clamping fragment shader go to
 * BaseGlitchGPUImageFilter. setIntensity forwards its value to setTime, and the shader reads
 * iTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class HExtrudeFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {

    public HExtrudeFilter() {
        // time = iTime/100 picks the branch. Below 0.5, x is capped at time + 0.5, so every pixel
        // right of that column repeats it; from 0.5 up, x is raised to at least time − 0.5, which
        // smears leftward instead. Example: iTime 20 repeats column 0.7 out to the right edge,
        // iTime 80 repeats column 0.3 out to the left edge, and iTime 50 changes nothing because
        // no x is below 0.
        super("uniform mat4 uMVPMatrix;"
                + "attribute vec4 position;"
                + "\n"
                + "attribute vec4 inputTextureCoordinate;"
                + "\n"
                + " \n"
                + "varying vec2 textureCoordinate;"
                + "\n"
                + " \n"
                + "void main()"
                + "\n"
                + "{"
                + "\n"
                + "    gl_Position = uMVPMatrix * position;"
                + "\n"
                + "    textureCoordinate = inputTextureCoordinate.xy;"
                + "\n"
                + "}", "precision highp float;\n" +
                "uniform highp vec2 inputSize;\n" +
                "uniform highp float iTime;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "void main() {\n" +
                "\n" +
                "    vec2 pixelPos;\n" +
                "    pixelPos.x = textureCoordinate[0];\n" +
                "    pixelPos.y = textureCoordinate[1];\n" +
                "    float time = iTime / 100.0;\n" +
                "    \n" +
                "    if (time < 0.5){\n" +
                "        if (pixelPos.x > (time + 0.5))\n" +
                "        {\n" +
                "            pixelPos.x = (time + 0.5);\n" +
                "        }\n" +
                "    } else {\n" +
                "        if (pixelPos.x < (time - 0.5))\n" +
                "        {\n" +
                "            pixelPos.x = (time - 0.5);\n" +
                "        }\n" +
                "    }\n" +
                "    \n" +
                "    gl_FragColor = texture2D(inputImageTexture, pixelPos);\n" +
                "    \n" +
                "    \n" +
                "}");
    }

    @Override
    public void setIntensity(float in) {
        setTime(in);
    }
}
