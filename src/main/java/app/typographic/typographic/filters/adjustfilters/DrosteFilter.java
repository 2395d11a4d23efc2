/*
 * Draws nested, shrinking copies of the image in square rings, with the number of rings set by the
 * intensity. The constructor supplies a pass-through vertex shader and the ring fragment shader to
 * BaseGlitchGPUImageFilter. setIntensity forwards its value to setTime, and the shader reads
 * iTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class DrosteFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {

    public DrosteFilter() {
        // repeat = iTime/15.5 + 1.2 sets the ring width to 1/(2·repeat). A pixel in ring k,
        // counted inward from the nearest edge, is shifted by k·0.5/repeat and scaled by 1/(1 −
        // 2·offset), so ring k's inner square maps onto the full image. Example at iTime 0: repeat
        // is 1.2, so uv (0.1, 0.5) has k 0 and samples itself, while uv (0.5, 0.5) has k 1, offset
        // 0.417 and scale 6, and samples (0.5, 0.5).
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
                "\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform highp float iTime;\n" +
                "\n" +
                "uniform highp vec2 inputSize;\n" +
                "\n" +
                "void main() {\n" +
                "    float repeat = iTime / 15.5 + 1.2;\n" +
                "\n" +
                "    highp vec2 uv = textureCoordinate;\n" +
                "    highp vec2 uv_inverted = 1.0 - uv;\n" +
                "\n" +
                "    highp vec2 fiter = floor(uv * repeat * 2.0);\n" +
                "    highp vec2 riter = floor(uv_inverted * repeat * 2.0);\n" +
                "    highp vec2 iter = min(fiter, riter);\n" +
                "    float offset_mul = min(iter.x, iter.y);\n" +
                "\n" +
                "    highp vec2 offset = (vec2(0.5, 0.5) / repeat) * offset_mul;\n" +
                "\n" +
                "    highp vec2 uv_mul = 1.0 / (vec2(1.0, 1.0) - offset * 2.0);\n" +
                "\n" +
                "    highp vec2 finaluv = (uv - offset) * uv_mul;\n" +
                "\n" +
                "    gl_FragColor = texture2D(inputImageTexture, finaluv);\n" +
                "}\n");
    }

    @Override
    public void setIntensity(float in) {
        setTime(in);
    }

}
