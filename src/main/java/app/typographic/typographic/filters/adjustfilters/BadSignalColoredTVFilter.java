package app.typographic.typographic.filters.adjustfilters;

public class BadSignalColoredTVFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {

    /**
     * The coloured sibling of BadSignalTVFilter: the same seeds from iTime and the pixel position,
     * so the same intensity always gives the same picture.
     */
    public BadSignalColoredTVFilter() {
        // A band of rows around y = rand1 is pushed sideways by up to 0.15 of the width, each
        // row by its own amount. The red and blue channels are sampled apart by up to 0.02 of
        // the width, more inside the band. Where rand2xy < 0.15 weighted by the band, a pixel
        // becomes coloured noise, and every fourth pixel row is dimmed to 0.85 like a scan line.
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
                        "    float band_strength = 0.15;\n" +
                        "    float band_size = 100.0;\n" +
                        "    float split_strength = 0.02;\n" +
                        "    float noise_strength = 0.15;\n" +
                        "\n" +
                        "    vec2 uv = textureCoordinate;\n" +
                        "\n" +
                        "    float time360 = mod(iTime, 360.0);\n" +
                        "    float rand1 = rand(vec2(time360,time360));\n" +
                        "    float rand2 = rand(vec2(time360,rand1));\n" +
                        "\n" +
                        "    float band = exp(-pow((uv.y-rand1)*band_size/10.0,2.0));\n" +
                        "    float row = rand(vec2(floor(uv.y*band_size),rand2));\n" +
                        "    uv.x = uv.x - band*(row-0.5)*2.0*band_strength;\n" +
                        "\n" +
                        "    float split = split_strength*(rand2+band);\n" +
                        "    float r = texture2D(inputImageTexture, vec2(uv.x+split,uv.y)).r;\n" +
                        "    vec4 middle = texture2D(inputImageTexture, uv);\n" +
                        "    float b = texture2D(inputImageTexture, vec2(uv.x-split,uv.y)).b;\n" +
                        "    vec3 color = vec3(r, middle.g, b);\n" +
                        "\n" +
                        "    float rand1xy = rand(vec2(rand1*uv.x,rand2*uv.y));\n" +
                        "    float rand2xy = rand(vec2(rand1*uv.y,rand2*uv.x));\n" +
                        "    if (rand2xy < noise_strength*band) {\n" +
                        "        color = vec3(rand1xy, rand(vec2(rand1xy,rand1)), rand(vec2(rand1xy,rand2)));\n" +
                        "    }\n" +
                        "\n" +
                        "    if (mod(floor(uv.y*max(inputSize.y,1.0)),4.0) < 1.0) {\n" +
                        "        color *= 0.85;\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor = vec4(clamp(color,0.0,1.0), middle.a);\n" +
                        "}");
    }

    /**
     * Intensity serves as the time seed for the shader.
     */
    @Override
    public void setIntensity(float intensity) {
        setTime(intensity);
    }
}
