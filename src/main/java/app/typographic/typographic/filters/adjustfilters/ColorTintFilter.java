/*
 * Recolors an image with a four-color corner gradient that turns with the intensity while keeping
 * each pixel's brightness. The constructor hands a pass-through vertex shader and the recoloring
 * fragment shader to BaseGlitchGPUImageFilter. setIntensity forwards the control value to setTime.
 * The fragment shader reads its animation value from the iTime uniform and its picture from
 * inputImageTexture.
 */
package app.typographic.typographic.filters.adjustfilters;

public class ColorTintFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {

    public ColorTintFilter() {
        // The rotation term cancels out: rotatePointNorm adds 2π·(iTime/100 + 0.5) − π, which
        // equals 2π·iTime/100, so iTime 0 leaves points in place and iTime 100 is one full turn
        // about (0.5, 0.5). Each corner color is weighted by max(1 − distance, 0), and the blend
        // is divided by the weight sum. The rgb is then scaled by luma1/luma2 so that the average
        // of r, g and b matches the source; luma2 is never below 1/3 because every corner color
        // has r+g+b of at least 1. Example: at the center all four weights are 0.293 and the blend
        // is (0.5, 0.5, 0.5), so the output is grey at the source luma with the source alpha.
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
                "const float pi = 3.1415926535897932384626433832795;\n" +
                "\n" +
                "const vec4 color1 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
                "\n" +
                "const vec4 color2 = vec4(0.0, 1.0, 0.0, 1.0);\n" +
                "\n" +
                "const vec4 color3 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
                "\n" +
                "const vec4 color4 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                "\n" +
                "vec2 rotatePointNorm(vec2 pt, float rot) {\n" +
                "    vec2 returnMe = pt;\n" +
                "\n" +
                "    float r = distance(vec2(0.50), returnMe);\n" +
                "    float a = atan((returnMe.y-0.5),(returnMe.x-0.5));\n" +
                "\n" +
                "    returnMe.x = r * cos(a + 2.0 * pi * rot - pi) + 0.5;\n" +
                "    returnMe.y = r * sin(a + 2.0 * pi * rot - pi) + 0.5;\n" +
                "\n" +
                "    return returnMe;\n" +
                "}\n" +
                "\n" +
                "void main() {\n" +
                "    vec2        pt = textureCoordinate;\n" +
                "    vec4        srcPixel = texture2D(inputImageTexture,pt);\n" +
                "    vec4        dist = vec4(0.0);\n" +
                "    float rotationAngle = iTime/100.0;\n" +
                "    pt = rotatePointNorm(pt,rotationAngle+0.5);\n" +
                "    dist.r = max(1.0-distance(vec2(0.0,0.0),pt),0.0);\n" +
                "    dist.g = max(1.0-distance(vec2(1.0,0.0),pt),0.0);\n" +
                "    dist.b = max(1.0-distance(vec2(0.0,1.0),pt),0.0);\n" +
                "    dist.a = max(1.0-distance(vec2(1.0,1.0),pt),0.0);\n" +
                "\n" +
                "    float       luma1 = (srcPixel.r+srcPixel.g+srcPixel.b)/3.0;\n" +
                "    vec4        resultPixel = (color1 * dist.r + color2 * dist.g + color3 * dist.b + color4 * dist.a) / (dist.r + dist.g + dist.b + dist.a);\n" +
                "    float       luma2 = (resultPixel.r+resultPixel.g+resultPixel.b)/3.0;\n" +
                "    resultPixel.rgb *= luma1 / luma2;\n" +
                "    resultPixel.a *= srcPixel.a;\n" +
                "\n" +
                "    gl_FragColor = resultPixel;\n" +
                "}");
    }

    @Override
    public void setIntensity(float in) {
        setTime(in);
    }
}
