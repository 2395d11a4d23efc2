/*
 * Builds a GPU filter that cuts the image into a grid of cells and splits each cell along both
 * diagonals into four triangles. Each triangle is painted one flat colour, the average of three
 * texture samples. The constructor passes a pass-through vertex shader and the composed fragment
 * shader to the base class, and iTime sets the cell size. setIntensity forwards its argument to
 * the inherited setTime.
 */
package app.typographic.typographic.filters.adjustfilters;

public class TriangleFilter extends BaseGlitchGPUImageFilter implements IGlitchFilter {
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
            "precision highp float;\n" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform highp vec2 inputSize;\n" +
                    "uniform highp float iTime;\n";

    /**
     * The four branches test x against y and 1 - y, which are the cell's two diagonals. x > y with
     * x < 1 - y is the triangle on the y1 edge, which samples corners (x1,y1) and (x2,y1). x < y
     * with x < 1 - y is the triangle on the x1 edge, and x > 1 - y with x < y is the one on the y2
     * edge. Anything else, including a point lying exactly on a diagonal, is the x2 edge. Each
     * triangle averages its two corners with the cell centre.
     */
    public TriangleFilter() {
        // cell_size is (iTime + 15) / 1000, giving 0.015 at iTime 0 and 0.1 at 85. CellHeight is
        // scaled by inputSize.x / inputSize.y, so for (1000, 500) it is twice CellWidth. x2 and y2
        // are clamped to 1.0, so the last partial cell never samples past the texture. x and y
        // give the position inside the cell from 0 to 1. For example, at iTime 0 an xy.x of 0.04
        // gives x1 0.03, x2 0.045 and x 0.667.
        super(VERTEX_SHADER,
                fshadertoyUniforms + "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    float cell_size = (iTime + 15.0)/1000.0;\n" +
                        "\n" +
                        "    vec2 xy;\n" +
                        "    xy.x = textureCoordinate[0];\n" +
                        "    xy.y = textureCoordinate[1];\n" +
                        "\n" +
                        "\n" +
                        "    float CellWidth = cell_size;\n" +
                        "    float CellHeight = cell_size;\n" +
                        "\n" +
                        "    CellHeight = cell_size * inputSize.x / inputSize.y;\n" +
                        "\n" +
                        "    float x1 = floor(xy.x / CellWidth)*CellWidth;\n" +
                        "    float x2 = clamp((ceil(xy.x / CellWidth)*CellWidth), 0.0, 1.0);\n" +
                        "    float y1 = floor(xy.y / CellHeight)*CellHeight;\n" +
                        "    float y2 = clamp((ceil(xy.y / CellHeight)*CellHeight), 0.0, 1.0);\n" +
                        "\n" +
                        "    float x = (xy.x-x1) / CellWidth;\n" +
                        "    float y = (xy.y-y1) / CellHeight;\n" +
                        "    vec4 avgClr = vec4(0.0);\n" +
                        "\n" +
                        "    if ((x > y)&&(x < 1.0 - y))    {\n" +
                        "        vec4 avgL = texture2D(inputImageTexture, vec2(x1, y1));\n" +
                        "        vec4 avgR = texture2D(inputImageTexture, vec2(x2, y1));\n" +
                        "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y1+(CellHeight/2.0)));\n" +
                        "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
                        "    }\n" +
                        "    else if ((x < y)&&(x < 1.0 - y))    {\n" +
                        "        vec4 avgL = texture2D(inputImageTexture, vec2(x1, y1));\n" +
                        "        vec4 avgR = texture2D(inputImageTexture, vec2(x1, y2));\n" +
                        "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y1+(CellHeight/2.0)));\n" +
                        "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
                        "    }\n" +
                        "    else if ((x > 1.0 - y)&&(x < y))    {\n" +
                        "        vec4 avgL = texture2D(inputImageTexture, vec2(x1, y2));\n" +
                        "        vec4 avgR = texture2D(inputImageTexture, vec2(x2, y2));\n" +
                        "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y1+(CellHeight/2.0)));\n" +
                        "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
                        "    }\n" +
                        "    else    {\n" +
                        "        vec4 avgL = texture2D(inputImageTexture, vec2(x2, y1));\n" +
                        "        vec4 avgR = texture2D(inputImageTexture, vec2(x2, y2));\n" +
                        "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y1+(CellHeight/2.0)));\n" +
                        "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
                        "    }\n" +
                        "\n" +
                        "    gl_FragColor = avgClr;\n" +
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
