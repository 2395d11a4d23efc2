/*
 * Shows the image on one side of a line through the center and the image turned 180 degrees on the
 * other side, blending across a soft band. The intensity sets the line's angle. A pass-through
 * vertex shader and the fragment shader go to BaseGlitchGPUImageFilter. setIntensity forwards its
 * value to setTime, and the shader reads iTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class SoftFlipFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {
    public SoftFlipFilter() {
        // angle = (iTime − 50)/50 turns the line by angle·π. p2 is one unit from p1, so
        // distancePtToLine returns a signed distance and its divisor is never zero. Within 0.16 of
        // the line, the mix weight (0.16 − val)/0.32 runs from 0 (original) to 1 (flipped), with
        // 0.5 on the line itself. Example at iTime 50: the line is horizontal and val is 0.5 − y,
        // so pixels with y below 0.34 show the original and pixels with y above 0.66 show the
        // flipped image.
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
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform highp vec2 inputSize;\n" +
                "uniform highp float iTime;\n" +
                "\n" +
                "const float pi = 3.14159265359;\n" +
                "const float lineWidth = 0.16;\n" +
                "\n" +
                "float distancePtToLine(vec2 pt1, vec2 pt2, vec2 pt0)    {\n" +
                "    return ((pt2.y-pt1.y)*pt0.x-(pt2.x-pt1.x)*pt0.y+pt2.x*pt1.y-pt2.y*pt1.x)/(sqrt(pow(pt2.y-pt1.y,2.0)+pow(pt2.x-pt1.x,2.0)));\n" +
                "}\n" +
                "\n" +
                "void main()    {\n" +
                "    float       angle = (iTime - 50.0)/50.0;\n" +
                "    vec2        loc = textureCoordinate;\n" +
                "    vec4        returnMe = vec4(vec3(0.0), 1.0);\n" +
                "    vec2        p1 = vec2(0.5, 0.5);\n" +
                "    vec2        p2 = p1 + vec2(cos(angle*pi), sin(angle*pi));\n" +
                "    float       val = distancePtToLine(p1,p2,loc);\n" +
                "    vec2        flipLoc = loc;\n" +
                "    flipLoc.x = 1.0 - flipLoc.x;\n" +
                "    flipLoc.y = 1.0 - flipLoc.y;\n" +
                "\n" +
                "    if (abs(val) < lineWidth) {\n" +
                "        vec4    pix1 = texture2D(inputImageTexture, loc);\n" +
                "        vec4    pix2 = texture2D(inputImageTexture, flipLoc);\n" +
                "        returnMe = mix(pix1,pix2,((-val+lineWidth)) / (2.0*lineWidth));\n" +
                "    }\n" +
                "    else if (val > 0.0)    {\n" +
                "        returnMe = texture2D(inputImageTexture, loc);\n" +
                "    }\n" +
                "    else {\n" +
                "        returnMe = texture2D(inputImageTexture, flipLoc);\n" +
                "    }\n" +
                "    gl_FragColor = returnMe;\n" +
                "}");
    }


    @Override
    public void setIntensity(float in) {
        setTime(in);
    }
}
