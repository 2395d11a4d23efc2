/*
 * Describes a banderole style as a background image, the font name to pair with it, and a rect of
 * insets, with four preset instances built once in the static block. Every use of a preset shares
 * its rect, so scaledRect copies the stored rect before scaling and returns the copy, leaving the
 * preset unchanged for later callers.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator.design;

import app.typographic.typographic.R;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.ImageSource;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;

public final class TextDesignBanderole {
    private final ImageSource image;
    private final String fontName;
    private final TextDesignRect rect;

    public TextDesignBanderole(ImageSource image, String fontName, TextDesignRect rect) {
        this.image = image;
        this.fontName = fontName;
        this.rect = rect;
    }

    public final String getFontName() {
        return fontName;
    }

    public final ImageSource getImage() {
        return image;
    }

    /**
     * Copying first matters because the rect belongs to a shared static preset; scaling it in
     * place would change it for every caller.
     */
    public final TextDesignRect scaledRect(float scale) {
        TextDesignRect result = TextDesignRect.copyOf(rect);
        result.scale(scale);
        return result;
    }

    /**
     * Built in the static block below; the presets use one of two fonts.
     */
    public static final TextDesignBanderole banderoleSmall;
    public static final TextDesignBanderole blackBackground;
    public static final TextDesignBanderole celebrate01;
    public static final TextDesignBanderole celebrate02;

    static {
        // The small banderole and both celebrate presets use 0.05 on top and bottom and 0.2 on
        // left and right.
        ImageSource imgBanderoleSmall = ImageSource.of(R.drawable.text_template_asset_banderole_small);
        TextDesignRect rectBanderoleSmall = TextDesignRect.create();
        rectBanderoleSmall.setTop(.05f);
        rectBanderoleSmall.setLeft(.2f);
        rectBanderoleSmall.setBottom(.05f);
        rectBanderoleSmall.setRight(.2f);
        banderoleSmall = new TextDesignBanderole(imgBanderoleSmall, "font_campton_bold", rectBanderoleSmall);

        // The black background preset uses 0.05 on every side.
        ImageSource imgBlackBackground = ImageSource.of(R.drawable.text_template_asset_black_background);
        TextDesignRect rectBlackBackground = TextDesignRect.create();
        rectBlackBackground.setTop(.05f);
        rectBlackBackground.setLeft(.05f);
        rectBlackBackground.setBottom(.05f);
        rectBlackBackground.setRight(.05f);
        blackBackground = new TextDesignBanderole(imgBlackBackground, "font_campton_bold", rectBlackBackground);

        ImageSource imgBanderCelerbrate01 = ImageSource.of(R.drawable.text_template_asset_celebrate_01);
        TextDesignRect rectBanderCelerbrate01 = TextDesignRect.create();
        rectBanderCelerbrate01.setTop(.05f);
        rectBanderCelerbrate01.setLeft(.2f);
        rectBanderCelerbrate01.setBottom(.05f);
        rectBanderCelerbrate01.setRight(.2f);
        // The two celebrate presets share the rasa font and the same insets and differ only in
        // their image.
        celebrate01 = new TextDesignBanderole(imgBanderCelerbrate01, "font_rasa_500", rectBanderCelerbrate01);

        ImageSource imgBanderCelerbrate02 = ImageSource.of(R.drawable.text_template_asset_celebrate_02);
        TextDesignRect rectBanderCelerbrate02 = TextDesignRect.create();
        rectBanderCelerbrate02.setTop(.05f);
        rectBanderCelerbrate02.setLeft(.2f);
        rectBanderCelerbrate02.setBottom(.05f);
        rectBanderCelerbrate02.setRight(.2f);
        celebrate02 = new TextDesignBanderole(imgBanderCelerbrate02, "font_rasa_500", rectBanderCelerbrate02);
    }
}
