/*
 * Blurs an image along lines towards its centre, as one of the glitch filters: the constructor
 * supplies the shaders, and setIntensity passes the slider value on unchanged through setTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class RadialFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {

    /**
     * The 12 samples run evenly from the pixel itself (i = 0, scale 0) to the strength point (i =
     * 11); at iTime 400, strength is 1, so the last sample lands on the centre and the streak
     * spans the whole way.
     */
    public RadialFilter() {
        // Radial blur: each pixel averages 12 samples taken on the line towards the centre,
        // reaching back strength = iTime/400 of its distance from it (iTime 100 gives a quarter).
        // The centre stays sharp and the streaks grow towards the edges.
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
                "const int samples = 12;\n" +
                "\n" +
                "void main() {\n" +
                "    float strength = iTime / 400.0;\n" +
                "    vec2 uv = textureCoordinate;\n" +
                "    vec2 toCenter = vec2(0.5, 0.5) - uv;\n" +
                "\n" +
                "    vec4 color = vec4(0.0);\n" +
                "    for (int i = 0; i < samples; i++) {\n" +
                "        float scale = strength * float(i) / float(samples - 1);\n" +
                "        color += texture2D(inputImageTexture, uv + toCenter * scale);\n" +
                "    }\n" +
                "\n" +
                "    gl_FragColor = color / float(samples);\n" +
                "}\n");
    }

    @Override
    public void setIntensity(float in) {
        // No scaling happens here, so the intensity range is the iTime range the shader reads;
        // intensity 0 leaves every sample on the pixel and the image unchanged.
        setTime(in);
    }
}
