/*
 * Splits color channels horizontally in a swinging shake: red is sampled in place, while green and
 * blue come from a point shifted right. setIntensity forwards its value to setTime on
 * BaseGlitchGPUImageFilter, and the fragment shader reads iTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class ShakeGBFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {

    public ShakeGBFilter() {
        // The shift is s = |sin(0.0168·iTime)|·0.3. iTime 0 gives no shift; s peaks at 0.3 near
        // iTime 93.5 and falls back to 0 near iTime 187. Example: iTime 50 gives sin(0.84) =
        // 0.745, so s is 0.223. Output alpha is set to 1 whatever the source alpha is.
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
                + "}", "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform highp vec2 inputSize;\n" +
                "uniform highp float iTime;\n" +
                "\n" +
                "const highp float amount = .3;\n" +
                "const highp float speed = .0168;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    highp vec2 uv = textureCoordinate;\n" +
                "    highp float s = abs(sin(iTime * speed)) * amount;\n" +
                "\n" +
                "    highp vec4 left = texture2D(inputImageTexture, uv);\n" +
                "    highp vec4 right = texture2D(inputImageTexture, uv + vec2(s, 0.0));\n" +
                "\n" +
                "    highp vec3 color = vec3(left.r, right.gb);\n" +
                "\n" +
                "    color = clamp(color, 0.0, 1.0);\n" +
                "    gl_FragColor = vec4(color, 1.0);\n" +
                "}");
    }

    @Override
    public void setIntensity(float in) {
        setTime(in);
    }
}
