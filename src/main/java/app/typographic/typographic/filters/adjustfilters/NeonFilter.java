/*
 * Adds a moving color wash on top of the image. setIntensity forwards its value to setTime on
 * BaseGlitchGPUImageFilter, and the fragment shader reads iTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class NeonFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {

    public NeonFilter() {
        // Each color channel gains an offset between 0 and 0.4. Red cycles as sin(x + 0.7·iTime),
        // green rises as 2x/5 from left to right, and blue cycles four times slower as cos(x +
        // 0.175·iTime); alpha gains 0. Example: at x 0 and iTime 0 the offset is (0.2, 0, 0.4).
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
            + "}", "uniform highp vec2 inputSize;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "uniform highp float iTime;\n" +
                "const highp float speed = 0.175;\n" +
                "const highp float value = 5.0;\n" +
                "\n" +
                "void main() {\n" +
                "    highp vec4 colorOffset = vec4((sin(textureCoordinate.x + iTime * speed * 4.0) + 1.0) / value,\n" +
                "            (textureCoordinate.x * 2.0) / value,\n" +
                "            (cos(textureCoordinate.x + iTime * speed) + 1.0) / value,\n" +
                "            0);\n" +
                "\n" +
                "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate) + colorOffset;\n" +
                "}");
    }

    @Override
    public void setIntensity(float in) {
        setTime(in);
    }
}
