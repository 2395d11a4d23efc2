/*
 * Builds a GPU filter that clamps the vertical texture coordinate, so one row of the image repeats
 * across a band and smears it. iTime / 100 chooses which row is repeated and which side is
 * smeared. setIntensity forwards its argument to the inherited setTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class VExtrudeFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    " \n" +
                    "varying vec2 textureCoordinate;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_Position = uMVPMatrix * position;\n" +
                    "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                    "}";


    private static final String fshadertoyUniforms =
            "precision highp float;\n" +
                    "uniform highp vec2 inputSize;\n" +
                    "uniform highp float iTime;\n" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n";

    public VExtrudeFilter() {
        // time is iTime / 100. Below 0.5, every y above time + 0.5 reads the row at time + 0.5, so
        // iTime 20 smears row 0.7 over 0.7 to 1.0. From 0.5 upward, every y below time - 0.5 reads
        // row time - 0.5, so iTime 80 smears row 0.3 down to 0. The band covers half the image at
        // iTime 0, shrinks to nothing at 50, and grows back to half at 100. x is never changed.
        super(VERTEX_SHADER,
                fshadertoyUniforms + "\n" +
                        "void main() {\n" +
                        "\n" +
                        "    vec2 pixelPos;\n" +
                        "    pixelPos.x = textureCoordinate[0];\n" +
                        "    pixelPos.y = textureCoordinate[1];\n" +
                        "    float time = iTime / 100.0;\n" +
                        "\n" +
                        "    if (time < 0.5){\n" +
                        "        if (pixelPos.y > (time + 0.5))\n" +
                        "        {\n" +
                        "            pixelPos.y = (time + 0.5);\n" +
                        "        }\n" +
                        "    } else {\n" +
                        "        if (pixelPos.y < (time - 0.5))\n" +
                        "        {\n" +
                        "            pixelPos.y = (time - 0.5);\n" +
                        "        }\n" +
                        "    }\n" +
                        "    \n" +
                        "    gl_FragColor = texture2D(inputImageTexture, pixelPos);\n" +
                        "    \n" +
                        "    \n" +
                        "}");
    }

    @Override
    public void setIntensity(float param) {
        setTime(param);
    }
}
