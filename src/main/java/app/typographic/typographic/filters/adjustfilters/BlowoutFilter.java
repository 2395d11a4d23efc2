/*
 * Edge blow-out effect. Pixels inside a rectangle inset by u_Offset on every side pass through.
 * Border pixels are replaced by an average of one horizontal and one vertical sample that smear
 * the inner rectangle's edge outward. setIntensity stores the raw intensity in offset, and both it
 * and onDrawArraysPre upload offset × 0.35 / 100, so the default 20 gives 0.07 and 100 gives 0.35.
 */
package app.typographic.typographic.filters.adjustfilters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class BlowoutFilter extends GPUImageFilter implements IGlitchFilter {
    private int offsetLocation ;
    private float offset = 20f;

    public BlowoutFilter() {
        // For the horizontal sample, a pixel left or right of the inner rectangle reads at x
        // clamped into it. Otherwise it reads 0.1 further toward the nearer vertical edge, chosen
        // by whether the clamped x is below 0.5. The vertical sample follows the same rule on y,
        // and the output is their equal mix. Above an intensity of about 142.9 the offset passes
        // 0.5, the inner rectangle is empty and every pixel counts as border.
        super("attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",

                        "precision highp float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform float u_Offset;\n" +
                        "  void main(){\n" +
                        "    vec4 wh=texture2D(inputImageTexture, textureCoordinate);" +
                        "    if(textureCoordinate.x>u_Offset\n" +
                        "        &&textureCoordinate.x<(1.0-u_Offset)\n" +
                        "        &&textureCoordinate.y>u_Offset\n" +
                        "        &&textureCoordinate.y<(1.0-u_Offset)){\n" +
                        "        gl_FragColor =wh;\n" +
                        "    } else {\n" +
                        "       vec4 vw=vec4(0.0);\n" +
                        "       vec4 vh=vec4(0.0);\n" +
                        "       float usex=textureCoordinate.x;\n" +
                        "       float usey=textureCoordinate.y;\n" +
                        "       usex=min(usex,(1.0-u_Offset));\n" +
                        "       usex=max(usex,u_Offset);\n" +
                        "       usey=min(usey,(1.0-u_Offset));\n" +
                        "       usey=max(usey,u_Offset);\n" +
                        "       float usex2=textureCoordinate.x+0.1;\n" +
                        "       if(usex<0.5){\n" +
                        "          usex2=textureCoordinate.x-0.1;\n" +
                        "       };\n" +
                        "       float usey2=textureCoordinate.y+0.1;\n" +
                        "       if(usey<0.5){\n" +
                        "           usey2=textureCoordinate.y-0.1;\n" +
                        "       };\n" +
                        "       if(textureCoordinate.x<u_Offset||textureCoordinate.x>(1.0-u_Offset)){\n" +
                        "           vw=texture2D(inputImageTexture, vec2(usex,textureCoordinate.y)); }else{vw=texture2D(inputImageTexture, vec2(usex2,textureCoordinate.y));};" +
                        "if(textureCoordinate.y<u_Offset||textureCoordinate.y>(1.0-u_Offset)){vh=texture2D(inputImageTexture, vec2(textureCoordinate.x,usey)); }else{vh=texture2D(inputImageTexture, vec2(textureCoordinate.x,usey2));};" +
                        "gl_FragColor =vw*0.5+vh*0.5;\n" +
                        "     }\n" +
                        "  }");
    }

    @Override
    public void setIntensity(float intensity) {
        offset =intensity;
        setFloat(offsetLocation, offset * 0.35f / 100.0f);
    }

    @Override
    public void onInit() {
        super.onInit();
        // The location is fetched after super.onInit() because getProgram() refers to the program
        // built by that call.
        offsetLocation = GLES20.glGetUniformLocation(getProgram(), "u_Offset");
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        // Uploading on every draw keeps the uniform in step with offset, including a value stored
        // before onInit.
        setFloat(offsetLocation, offset * 0.35f / 100.0f);
    }
}
