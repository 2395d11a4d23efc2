/*
 * Chromatic-aberration glitch. The fragment shader samples red, green and blue at three different
 * radial distortions of the same coordinate and averages eight such taps, so colour fringes grow
 * toward the edges while the centre stays put. Strength comes from iTime, which setIntensity feeds
 * through the base class's setTime. Each channel's scalar starts from (700, 560, 490), which is
 * divided by its largest entry and doubled to give 2.0, 1.6 and 1.4. That result is then
 * multiplied by 4 × iTime / 100.
 */
package app.typographic.typographic.filters.adjustfilters;

/**
 * Uses the base class's matrix and iTime uniforms. The vertex shader only multiplies position by
 * uMVPMatrix and passes the texture coordinate through.
 */
public class AberrationFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {

    public AberrationFilter() {
        // brownConradyDistortion maps uv to -1..1 and scales it by 1 - 0.02 × scalar × r², where
        // r² is the squared distance from the centre. Example with iTime 50: the scalars become 4,
        // 3.2 and 2.8. At a corner (r² = 2) the factors are 0.84, 0.872 and 0.888, so red is
        // sampled nearest the centre. Each tap shrinks all scalars by 1%, spreading the eight
        // samples slightly before they are divided by eight. Alpha is forced to 1.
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
                        "vec2 barrelDistortion( vec2 p, vec2 amt ){\n" +
                        "    p = 2.0 * p - 1.0;\n" +
                        "\n" +
                        "    /*\n" +
                        "    const float maxBarrelPower = 5.0;\n" +
                        "    float theta  = atan(p.y, p.x);\n" +
                        "    vec2 radius = vec2( length(p) );\n" +
                        "    radius = pow(radius, 1.0 + maxBarrelPower * amt);\n" +
                        "    p.x = radius.x * cos(theta);\n" +
                        "    p.y = radius.y * sin(theta);\n" +
                        "\n" +
                        "\t/*/\n" +
                        "    float maxBarrelPower = sqrt(5.0);\n" +
                        "    float radius = dot(p,p);\n" +
                        "    p *= pow(vec2(radius), maxBarrelPower * amt);\n" +
                        "\t/* */\n" +
                        "\n" +
                        "    return p * 0.5 + 0.5;\n" +
                        "}\n" +
                        "\n" +
                        "vec2 brownConradyDistortion(vec2 uv, float scalar){\n" +
                        "    uv = (uv - 0.5 ) * 2.0;\n" +
                        "\n" +
                        "    if( true ){\n" +
                        "        float barrelDistortion1 = -0.02 * scalar;\n" +
                        "        float barrelDistortion2 = 0.0 * scalar;\n" +
                        "\n" +
                        "        float r2 = dot(uv,uv);\n" +
                        "        uv *= 1.0 + barrelDistortion1 * r2 + barrelDistortion2 * r2 * r2;\n" +
                        "    }\n" +
                        "\n" +
                        "    return (uv / 2.0) + 0.5;\n" +
                        "}\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "\tvec2 uv = textureCoordinate;\n" +
                        "\n" +
                        "    float maxDistort = 4.0 * (iTime/100.0);\n" +
                        "\n" +
                        "    float scalar = 1.0 * maxDistort;\n" +
                        "    vec4 colourScalar = vec4(700.0, 560.0, 490.0, 1.0);\n" +
                        "    colourScalar /= max(max(colourScalar.x, colourScalar.y), colourScalar.z);\n" +
                        "    colourScalar *= 2.0;\n" +
                        "\n" +
                        "    colourScalar *= scalar;\n" +
                        "\n" +
                        "    vec4 sourceCol = texture2D(inputImageTexture, uv);\n" +
                        "\n" +
                        "    const float numTaps = 8.0;\n" +
                        "\n" +
                        "\n" +
                        "    gl_FragColor = vec4( 0.0 );\n" +
                        "    for( float tap = 0.0; tap < numTaps; tap += 1.0 )\n" +
                        "    {\n" +
                        "        gl_FragColor.r += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.r)).r;\n" +
                        "        gl_FragColor.g += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.g)).g;\n" +
                        "        gl_FragColor.b += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.b)).b;\n" +
                        "\n" +
                        "        colourScalar *= 0.99;\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor /= numTaps;\n" +
                        "\n" +
                        "    gl_FragColor.a = 1.0;\n" +
                        "}");
    }

    @Override
    public void setIntensity(float intensity) {
        // The intensity becomes iTime directly. setTime wraps it modulo 101 and does not upload
        // negatives, so 100 gives a distortion scale of 4. At 0 all taps read uv and the image is
        // unchanged.
        setTime(intensity);
    }
}
