/*
 * Shattered-glass distortion. Each pixel's coordinate, centred on 0.51, is scaled by 0.99 minus
 * 1.25 × mod(x + y, y × (iTime + 1) / 100), and the texture is read at the result. The mod
 * produces repeating bands whose width grows with iTime, which setIntensity sets through the base
 * class's setTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class BrokenGlassFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {

    public BrokenGlassFilter() {
        // Example: with iTime 99 the mod divisor equals the centred y. With iTime 0 it is y / 100,
        // and the scaling stays close to 0.99. Alpha is always 1.
        super("uniform mat4 uMVPMatrix;" +
                        "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = uMVPMatrix * position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                        "precision highp float;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform highp vec2 inputSize;\n" +
                        "uniform highp float iTime;\n" +
                        "\n" +
                        "const highp float MULTIPLIER = 1.25;\n" +
                        "const highp float UV = .99;\n" +
                        "\n" +
                        "highp vec3 broken(){\n" +
                        "  highp vec2 uv = textureCoordinate - 0.51;\n" +
                        "  uv *= UV - mod(uv.x + uv.y, uv.y * (iTime+1.0) / 100.0) * MULTIPLIER;\n" +
                        "  return texture2D(inputImageTexture, uv + 0.51).rgb;\n" +
                        "}\n" +
                        "\n" +
                        "void main() {\n" +
                        "  gl_FragColor = vec4(broken(), 1.0);\n" +
                        "}");
    }
    @Override
    public void setIntensity(float intensity) {
        setTime(intensity);
    }
}
