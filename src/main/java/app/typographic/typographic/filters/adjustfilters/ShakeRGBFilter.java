/*
 * Spreads the three color channels apart in a swinging shake: red is sampled to the right, green
 * in place and blue to the left by the same amount. setIntensity forwards its value to setTime on
 * BaseGlitchGPUImageFilter, and the fragment shader reads iTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class ShakeRGBFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {

    public ShakeRGBFilter() {
        // amount is 0.1 here, a third of the other shake filters, because each of red and blue
        // moves by s = |sin(0.0168·iTime)|·0.1, putting them 2s apart. s is 0 at iTime 0 and peaks
        // at 0.1 near iTime 93.5. Example: iTime 50 gives sin(0.84) = 0.745, so s is 0.0745.
        // Output alpha is set to 1.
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
                "const highp float amount = .1;\n" +
                "const highp float speed = .0168;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    highp vec2 uv = textureCoordinate;\n" +
                "    highp float s = abs(sin(iTime * speed)) * amount;\n" +
                "\n" +
                "    highp vec4 left = texture2D(inputImageTexture, uv + vec2(s, 0.0));\n" +
                "    highp vec4 middle = texture2D(inputImageTexture, uv);\n" +
                "    highp vec4 right = texture2D(inputImageTexture, uv - vec2(s, 0.0));\n" +
                "\n" +
                "    highp vec3 color = vec3(left.r, middle.g, right.b);\n" +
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
