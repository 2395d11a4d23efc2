package app.typographic.typographic.filters.adjustfilters;

public class VortextFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {

    public VortextFilter() {
        // Every point inside radius 0.5 of the centre turns about it by angle·(1 − d/0.5)², so
        // the centre turns most and the rim not at all; points outside are left in place. The
        // angle is iTime/10 radians, so iTime 70 turns the centre by 7 radians. Distances are
        // measured in pixels (inputSize) so the vortex stays round on a non-square image.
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
                "    float angle = iTime / 10.0;\n" +
                "    vec2 size = max(inputSize, vec2(1.0));\n" +
                "    vec2 center = size * 0.5;\n" +
                "    float radius = min(size.x, size.y) * 0.5;\n" +
                "\n" +
                "    vec2 pos = textureCoordinate * size - center;\n" +
                "    float dist = length(pos);\n" +
                "    if (dist < radius) {\n" +
                "        float percent = (radius - dist) / radius;\n" +
                "        float theta = percent * percent * angle;\n" +
                "        float s = sin(theta);\n" +
                "        float c = cos(theta);\n" +
                "        pos = vec2(pos.x * c - pos.y * s, pos.x * s + pos.y * c);\n" +
                "    }\n" +
                "\n" +
                "    gl_FragColor = texture2D(inputImageTexture, (pos + center) / size);\n" +
                "}\n");
    }

    @Override
    public void setIntensity(float in) {
        // Passed unscaled to setTime.
        setTime(in);
    }
}
