/*
 * Builds a GPU filter that sends each colour channel through its own radial distortion and then
 * recombines the channels, which gives colour fringes that grow away from the centre. The fragment
 * shader is the uniform, constant and function strings concatenated ahead of main, so those
 * declarations must stay before main. iTime raises the distortion strength, and setIntensity
 * forwards its argument to the inherited setTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class VisionFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    " \n" +
                    "varying vec2 textureCoordinate;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_Position = uMVPMatrix * position;\n" +
                    "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                    "}";


    private static final String fshadertoyUniforms =
            "precision highp float;\n\n" +
                    "varying highp vec2 textureCoordinate;\n\n" +
                    "uniform sampler2D inputImageTexture;\n\n" +
                    "uniform highp float iTime;\n\n" +
                    "uniform highp vec2 inputSize;\n\n";


    /**
     * FactorA scales the r² term in brownConradyDistortion and FactorB the r⁴ term, which vanishes
     * at 0.0. colorScalar sets the per-tap factor in main: 0.99 + 0.99 / 100 = 0.9999.
     */
    private static final String fshadertoyConstants =
            "const float FactorA = -0.02;\n\n" +
                    "const float FactorB = 0.0;\n\n" +
                    "const float colorScalar = 0.99;\n\n\n";

    /**
     * brownConradyDistortion maps uv from 0..1 to -1..1, multiplies it by 1 + FactorA·scalar·r²,
     * and maps it back. With scalar 10 that factor is 1.0 at the centre and 0.8 at the point (1,
     * 0), so samples are pulled inward more strongly the farther they are from the centre.
     */
    private static final String fshadertoyFuncts =
            "vec2 barrelDistortion( vec2 p, vec2 amt )\n" +
                    "{\n" +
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
                    "    /*/\n" +
                    "    float maxBarrelPower = sqrt(5.0);\n" +
                    "    float radius = dot(p,p);\n" +
                    "    p *= pow(vec2(radius), maxBarrelPower * amt);\n" +
                    "    /* */\n" +
                    "\n" +
                    "    return p * 0.5 + 0.5;\n" +
                    "}\n" +
                    "\n" +
                    "vec2 brownConradyDistortion(vec2 uv, float scalar)\n" +
                    "{\n" +
                    "    uv = (uv - 0.5 ) * 2.0;\n" +
                    "\n" +
                    "    if( true )\n" +
                    "    {\n" +
                    "        float barrelDistortion1 = FactorA * scalar;\n" +
                    "        float barrelDistortion2 = FactorB * scalar;\n" +
                    "\n" +
                    "        float r2 = dot(uv,uv);\n" +
                    "        uv *= 1.0 + barrelDistortion1 * r2 + barrelDistortion2 * r2 * r2;\n" +
                    "    }\n" +
                    "\n" +
                    "    return (uv / 2.0) + 0.5;\n" +
                    "}\n" +
                    "\n" ;



    public VisionFilter() {
        // maxDistort is (25 + 0.8·iTime) / 5, which is 5 at iTime 0 and 21 at 100. The fixed
        // vector is divided by its largest component and doubled, giving channel weights 2.0, 1.6
        // and 1.4. At iTime 0, red, green and blue are therefore distorted with scalars 10, 8 and
        // 7 and land at different spots. Each of the 16 taps shrinks the scalars by 0.9999, the
        // taps are summed and divided by 16, and alpha is set to 1.
        super(VERTEX_SHADER,
                fshadertoyUniforms +
                        fshadertoyConstants +
                        fshadertoyFuncts +
                        "void main()\n" +
                        "{\n" +
                        "\n" +
                        "    vec2 uv = textureCoordinate.xy;\n" +
                        "\n" +
                        "\n" +
                        "    float maxDistort = (25.0 + iTime*80.0 / 100.0)/5.0;\n" +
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
                        "    const float numTaps = 16.;\n" +
                        "\n" +
                        "    gl_FragColor = vec4( 0.0 );\n" +
                        "    for( float tap = 0.0; tap < numTaps; tap += 1.0 )\n" +
                        "    {\n" +
                        "        gl_FragColor.r += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.r)).r;\n" +
                        "        gl_FragColor.g += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.g)).g;\n" +
                        "        gl_FragColor.b += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.b)).b;\n" +
                        "\n" +
                        "        colourScalar *= (.99+colorScalar/100.);\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor /= numTaps;\n" +
                        "\n" +
                        "    gl_FragColor.a = 1.0;\n" +
                        "}");
    }

    /**
     * Intensity is forwarded unchanged to the inherited setTime.
     */
    @Override
    public void setIntensity(float param) {
        setTime(param);
    }
}
