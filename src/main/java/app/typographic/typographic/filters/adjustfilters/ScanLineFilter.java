/*
 * Splits red and blue sideways and darkens alternate horizontal bands, with the split width set by
 * the intensity. Unlike the other shader filters here, it extends GPUImageFilter directly and
 * manages its own uniform. onInit looks up u_Offset, setIntensity records the value and writes the
 * offset, and onInitialized resends the recorded value once the location exists.
 */
package app.typographic.typographic.filters.adjustfilters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ScanLineFilter extends GPUImageFilter implements IGlitchFilter {

    /**
     * Holds 0 until onInit assigns the looked-up location.
     */
    private int offsetLocation;
    /**
     * Kept so onInitialized can resend it; the default 60 gives an offset of 0.01.
     */
    private float intensity = 60f;

    public ScanLineFilter() {
        // The vertex shader uses position as it is, with no matrix. Red is sampled from x +
        // u_Offset and blue from x − u_Offset, each clamped to [0, 1] by changeval; green and
        // alpha come from the pixel itself. floor(y·200) splits the height into 200 bands: even
        // bands are scaled by 0.9 and odd bands by 0.8.
        super(
                "attribute vec4 position;" +
                        "\n" +
                        "attribute vec4 inputTextureCoordinate;" +
                        "\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;" +
                        "\n" +
                        " \n" +
                        "void main()" +
                        "\n" +
                        "{" +
                        "\n" +
                        "    gl_Position = position;" +
                        "\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;" +
                        "\n" +
                        "}", "" +
                        "precision highp float;" +
                        " varying  vec2 textureCoordinate;\n" +
                        "\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform float u_Offset;\n" +
                        " float changeval( float val){\n" +
                        "    if(val>1.0){\n" +
                        "    val=1.0;\n" +
                        "    }\n" +
                        "    if(val<0.0){\n" +
                        "    val=0.0;\n" +
                        "    }\n" +
                        "    return val;\n" +
                        "}" +
                        "void main(){\n" +
                        "  lowp vec4 fragmentColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "   float minx=changeval(textureCoordinate.x+ u_Offset);\n" +
                        "   float maxx=changeval(textureCoordinate.x- u_Offset);\n" +
                        " lowp vec4 red = texture2D(inputImageTexture, vec2(minx,textureCoordinate.y)); lowp vec4 green = texture2D(inputImageTexture, vec2(maxx,textureCoordinate.y));\n" +
                        "   float pos=floor(textureCoordinate.y*200.0);" +
                        "   if(mod(pos,2.0)<1.0){" +
                        "   gl_FragColor = vec4(red.x*0.9,fragmentColor.y*0.9,green.z*0.9,fragmentColor.w);\n" +
                        "   }else{" +
                        "   gl_FragColor =vec4(red.x*0.8,fragmentColor.y*0.8,green.z*0.8,fragmentColor.w);\n" +
                        "   }}\n");

    }

    @Override
    public void setIntensity(float in) {
        intensity = in;
        // The offset is (in − 50)·0.001: in 0 gives −0.05, in 50 gives 0 and in 100 gives 0.05.
        // Below 50, red and blue trade sides.
        setFloat(offsetLocation, ((in - 50f) * 1e-3f));
    }

    @Override
    public void onInit() {
        super.onInit();
        // Runs after super.onInit(); the id from getProgram() must name a linked program for the
        // lookup.
        offsetLocation = GLES20.glGetUniformLocation(getProgram(), "u_Offset");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // This runs after super.onInitialized, once onInit has found the location, so the stored
        // value is written to the actual uniform.
        setIntensity(intensity);
    }
}
