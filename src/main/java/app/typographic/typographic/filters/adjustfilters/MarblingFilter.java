/*
 * Warps the image with two stacked sine ripples and tints it slightly, with the ripple strength
 * set by the intensity. A pass-through vertex shader and the warping fragment shader go to
 * BaseGlitchGPUImageFilter. setIntensity forwards its value to setTime, and the shader reads
 * iTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class MarblingFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {


    public MarblingFilter() {
        // Amplitude is 0.07 + iTime/769.23, so iTime 100 gives 0.2. The first ripple (frequency 8
        // along x) moves uv by up to 0.2·sin(Amplitude). The second ripple (frequency 25 along y)
        // is computed on the already moved uv and adds up to 0.108·sin(Amplitude). Example at
        // iTime 100: sin(0.2) is 0.199, so the shifts reach about 0.040 and 0.021. The final mix
        // keeps 90% of the texture and 10% of a red-blue gradient that runs down y.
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
                "\n" +
                "uniform highp float iTime;\n" +
                "\n" +
                "uniform highp vec2 inputSize;\n" +
                "\n" +
                "\n" +
                "vec2 pa(in vec2 uv, in float per){\n" +
                "    vec2 result = (sin(uv.x*per)) * normalize(vec2(cos((uv.x)*per), .5));\n" +
                "    return result;\n" +
                "}\n" +
                "\n" +
                "vec2 pb(in vec2 uv, in float per){\n" +
                "    vec2 result = (cos(uv.y*per)) * normalize(vec2(1., cos((uv.y)*per)));\n" +
                "    return result;\n" +
                "}\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    float Amplitude = 0.07 + iTime/769.23;\n" +
                "\n" +
                "    vec2 uv = textureCoordinate;\n" +
                "\n" +
                "    vec2 vpert = pa(uv/.7,  0.08  *100.0);\n" +
                "    uv += vpert * sin(Amplitude) *.2;\n" +
                "\n" +
                "    vec2 hpert = pb(uv/.7,   0.25  *100.0);\n" +
                "    uv += hpert * sin(Amplitude) * .108;\n" +
                "\n" +
                "    vec4 col = texture2D(inputImageTexture, uv);\n" +
                "    gl_FragColor = mix(vec4(sin(uv.y*2.), 0., cos(uv.y*3.), 1.), col, .9);\n" +
                "}");
    }

    @Override
    public void setIntensity(float in) {
        setTime(in);
    }
}
