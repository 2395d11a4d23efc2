/*
 * Analog bad-signal glitch. The fragment shader bends one horizontal band of the image sideways,
 * jitters rows with a small sine offset and sprinkles grey dots over some rows. Every random value
 * comes from a sin-based hash seeded by iTime. setIntensity passes the intensity to the base
 * class's setTime, so it picks a pseudo-random pattern rather than scaling the effect, and nearby
 * intensities can look unrelated.
 */
package app.typographic.typographic.filters.adjustfilters;

public class BadSignalTVFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter{
    public BadSignalTVFilter() {
        // rand1 and rand2 depend only on iTime, so they are the same for every pixel of a frame.
        // They place the band: its centre row is y = rand1 and its peak leftward shift is 0.15 ×
        // rand1 × rand2. The Gaussian factor exp(-((y - rand1) × 100)² / 50) falls to about 0.37
        // at |y - rand1| ≈ 0.071. Rows where rand2y / 100 exceeds rand1y keep the band sample,
        // except pixels with rand2xy below 0.2, which become grey rand1xy with alpha 0. All other
        // rows shift x further by rand1y / 115 × sin(πy) and resample.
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
                        "uniform highp vec2 inputSize;\n" +
                        "uniform highp float iTime;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +
                        "float rand(vec2 co){\n" +
                        "    return fract(sin(dot(co.xy ,vec2(12.9898,78.233)*3.141)) * 43758.5453);\n" +
                        "}\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    float horz_wav_strength = 0.15;\n" +
                        "    float horz_wav_screen_size = 50.0;\n" +
                        "    float horz_wav_vert_size = 100.0;\n" +
                        "    float dotted_noise_strength = 0.2;\n" +
                        "    float horz_dist_strength = 1.0 / 115.0;\n" +
                        " \n" +
                        "    vec2 uv = textureCoordinate;\n" +
                        "    vec2 uv_org = vec2(uv);\n" +
                        "\n" +
                        "    float x=uv.x;\n" +
                        "    float y=uv.y;\n" +
                        "\n" +
                        "    float time360 = mod(iTime, 360.0);\n" +
                        "    float time216 = floor(time360*0.6);\n" +
                        "\n" +
                        "    float rand1 = rand(vec2(time360,time360));\n" +
                        "    float rand2 = rand(vec2(time360,rand1));\n" +
                        "\n" +
                        "    float rand1xy = rand(vec2(rand1*x,rand2*y));\n" +
                        "    float rand2xy = rand(vec2(rand1*y,rand2*x));\n" +
                        "  \n" +
                        "    float rand1x = rand(vec2(rand1*x,rand2));\n" +
                        "    float rand1y = rand(vec2(rand1*y,rand2));\n" +
                        "    float rand2y = rand(vec2(rand1y,rand1y));\n" +
                        "        \n" +
                        "    x=uv.x-rand1*rand2*horz_wav_strength*exp(-pow((y-rand1)*horz_wav_vert_size,2.0)/horz_wav_screen_size);\n" +
                        "    y=uv.y;\n" +
                        "        \n" +
                        "    uv.x=x;\n" +
                        "    uv.y=y;\n" +
                        "\n" +
                        "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
                        "    if (((rand2y/100.0>rand1y))) {\n" +
                        "        if ((rand2xy<dotted_noise_strength)) {\n" +
                        "            gl_FragColor = vec4(rand1xy, rand1xy, rand1xy,0.0);\n" +
                        "        }\n" +
                        "    }\n" +
                        "    else {\n" +
                        "        uv.x = uv.x + rand1y * horz_dist_strength * sin(y*3.141);\n" +
                        "        gl_FragColor = texture2D(inputImageTexture, uv);\n" +
                        "    }\n" +
                        "\n" +
                        "}");
    }

    @Override
    public void setIntensity(float intensity) {
        // Intensity only reseeds the hash. setTime keeps the uploaded value in 0 to just under
        // 101, so mod(iTime, 360) in the shader leaves it unchanged.
        setTime(intensity);
    }
}
