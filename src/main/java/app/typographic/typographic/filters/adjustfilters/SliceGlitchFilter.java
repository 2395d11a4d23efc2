/*
 * Horizontal slice glitch. The fragment shader picks three pseudo-random horizontal slices. For
 * pixels whose y lies in a slice, it reads the texture at x shifted by up to ±0.15, and later
 * slices overwrite earlier ones. Slice positions, heights and shifts all come from a sin-based
 * hash seeded by a whole-number time derived from iTime, which setIntensity feeds through the base
 * class's setTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class SliceGlitchFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {

    public SliceGlitchFilter(){
        // time = floor(iTime × 0.03 × 60) = floor(iTime × 1.8), so intensity 0.5 still gives 0 and
        // 0.56 gives 1, with each step choosing an unrelated layout. The loop runs while i < 10 ×
        // 0.3, that is for i = 0, 1 and 2. Each slice starts at a hash value in [0, 1), is under
        // 0.25 tall and shifts by randomRange between -AMT/2 and +AMT/2. insideRange is
        // step(bottom, v) - step(top, v), which is 1 only for bottom ≤ v < top.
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
                "uniform highp vec2 inputSize;\n" +
                        "uniform highp float iTime;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +
                        "highp float random2d(highp vec2 n) {\n" +
                        "    return fract(sin(dot(n, vec2(12.9898, 4.1414))) * 437.585453);\n" +
                        "}\n" +
                        "\n" +
                        "highp float randomRange (in highp vec2 seed, in highp float min, in highp float max) {\n" +
                        "    return min + random2d(seed) * (max - min);\n" +
                        "}\n" +
                        "\n" +
                        "highp float insideRange(highp float v, highp float bottom, highp float top) {\n" +
                        "    return step(bottom, v) - step(top, v);\n" +
                        "}\n" +
                        "\n" +
                        "const highp float AMT = 0.3;\n" +
                        "const highp float SPEED = 0.03;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    highp float time = floor(iTime * SPEED * 60.0);\n" +
                        "\n" +
                        "    highp vec2 uv = textureCoordinate;\n" +
                        "    highp vec2 fragCoord = uv * inputSize;\n" +
                        "\n" +
                        "    highp vec3 outCol = texture2D(inputImageTexture, uv).rgb;\n" +
                        "\n" +
                        "    highp float maxOffset = AMT/2.0;\n" +
                        "    for (highp float i = 0.0; i < 10.0 * AMT; i += 1.0) {\n" +
                        "        highp float sliceY = random2d(vec2(time , 23.450 + float(i)));\n" +
                        "        highp float sliceH = random2d(vec2(time , 90.350 + float(i))) * 0.25;\n" +
                        "        highp float hOffset = randomRange(vec2(time , 96.250 + float(i)), -maxOffset, maxOffset);\n" +
                        "        highp vec2 uvOff = uv;\n" +
                        "        uvOff.x += hOffset;\n" +
                        "        if (insideRange(uv.y, sliceY, fract(sliceY+sliceH)) == 1.0 ){\n" +
                        "            outCol = texture2D(inputImageTexture, uvOff).rgb;\n" +
                        "        }\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor = vec4(outCol,1.0);\n" +
                        "}");
    }

    @Override
    public void setIntensity(float intensity) {
        // Intensity acts only as that seed. setTime keeps the uploaded value from 0 to just under
        // 101, which gives at most 182 distinct seeds, 0 through 181.
        setTime(intensity);
    }
}
