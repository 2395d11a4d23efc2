/*
 * Builds a single masked block. All word groups are joined into one Words entry with line breaks,
 * and createRow turns it into a TextDesignRowMultiline framed by the black-background mask asset.
 * generateLayout reseeds the alignment and mask-flag generators from the layout seed before
 * delegating, so the draws in createRow start from that seed. Text is lower-cased. The nested
 * MaskAsset class holds the static catalogue of mask images and text insets that this class and
 * its badge and speech-bubble subclasses draw from, and pickAlign and useMeasuredHeight are hooks
 * those subclasses override.
 */
package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import android.graphics.Paint;
import android.graphics.Rect;

import app.typographic.typographic.R;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.ImageSource;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRow;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.TextDesignRowMultiline;
import app.typographic.typographic.text_helper.text_util.p185d.p188c.p189k.TextDesignRowAttributes;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoArrayRandom;
import app.typographic.typographic.text_helper.text_util.p190e.PseudoBoolRandom;
import app.typographic.typographic.text_helper.text_util.textdesign_generator.design.TextDesignLayoutData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * [TextDesignGenerator] that mostly masks text with filled shapes and their outlines provided as assets.
 */
public class TextDesignGeneratorMasked extends TextDesignGenerator {
    private static final List<String> defaultFonts = CollectionsKt.listOf("font_galano_grotesque_bold");
    /**
     * Candidate alignments that alignRandom draws from in pickAlign.
     */
    private static final Paint.Align alignments[] = {Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT};

    /**
     * Seeded in generateLayout and exposed through getAlignRandom.
     */
    private final PseudoArrayRandom<Paint.Align> alignRandom = new PseudoArrayRandom(alignments);
    /**
     * Decides for each row whether the mask image is used; generateLayout reseeds it.
     */
    private final PseudoBoolRandom flagRandom =
            new PseudoBoolRandom(1, 1);

    public TextDesignGeneratorMasked() {
        this(defaultFonts);
    }

    public TextDesignGeneratorMasked(List<String> fonts) {
        super(fonts);
    }

    /**
     * Gives callers the same alignment generator that pickAlign draws from.
     */
    public final PseudoArrayRandom<Paint.Align> getAlignRandom() {
        return alignRandom;
    }

    @Override
    public TextDesignLayoutData generateLayout(String text, float width, long seed) {
        // Both generators are reseeded before delegating. The rows built during the base layout
        // then draw from the new seed rather than from state left over from an earlier layout.
        alignRandom.setSeed(seed);
        flagRandom.setSeed(seed);
        return super.generateLayout(text, width, seed);
    }

    @Override
    protected ArrayList<Words> buildJoinedWords(ArrayList<Words> wordList) {
        // All words are joined into a single multi-line entry.
        return CollectionsKt.arrayListOf(new Words(1, new Function1() {

            @Override
            public Object invoke(Object o) {
                // The function ignores its argument and rebuilds the string from wordList on each
                // call. It maps every entry through WordsJoinTransform and joins them with
                // newlines, with no prefix or suffix. A limit of -1 means no limit, so the "..."
                // marker is never added. For example, three word groups become three lines
                // separated by two newlines.
                return CollectionsKt.joinToString(wordList, "\n", "", "", -1, "...", WordsJoinTransform.INSTANCE);
            }
        }));
    }

    @Override
    public String transformText(String text) {
        // Applies the base transform first, then lower-cases the result.
        return super.transformText(text).toLowerCase();
    }

    /**
     * Hook for the row alignment. Subclasses may return a fixed value instead of drawing from
     * alignRandom.
     */
    protected Paint.Align pickAlign() {
        return alignRandom.next();
    }

    /**
     * Hook for the height rule in createRow: true makes the row square.
     */
    protected boolean useMeasuredHeight() {
        return true;
    }

    @Override
    protected TextDesignRow createRow(Words words, int size, float rowWidth, TextDesignRowAttributes attributes) {
        // Always the black-background asset here; subclasses override createRow to choose other
        // assets.
        MaskAsset asset = MaskAsset.blackBackground;
        // The alignment is set on the attributes before the row is built, because the row receives
        // the attributes in its constructor.
        attributes.setAlign(pickAlign());

        // The asset's text rect is scaled by rowWidth through createTextRect, and its image and
        // Rect bounds are passed unchanged.
        TextDesignRowMultiline row = new TextDesignRowMultiline(
                words, rowWidth, attributes, asset.getImage(), asset.createTextRect(rowWidth),
                asset.getBounds(), -1, 0, false,
                0.7f, 0, false);

        // When useMeasuredHeight is true, the row is forced square, with height equal to width.
        // Otherwise the height is at least the width times the asset's opacity: width 400 with
        // opacity 0.7 gives a floor of 280, while opacity 0, as for the black background, leaves
        // the measured height.
        row.setHeight(useMeasuredHeight() ? row.getWidth() : Math.max(row.getHeight(), row.getWidth() * asset.getOpacity()));
        // Drawn once per row from flagRandom, so whether the mask image is used follows the seed.
        row.setUseMaskImage(flagRandom.nextBoolean());

        return row;
    }

    /**
     * Holds one mask asset: an image, a float that rows use as a multiple of row width, a flag, a
     * pixel Rect and a fractional text rect. The static instances are shared by every generator
     * that reads them.
     */
    public static final class MaskAsset {
        /**
         * Set once in the static initializer below. The subclasses read these fields to build
         * their asset lists.
         */
        public static MaskAsset blackBackground;

        public static MaskAsset badge1;
        public static MaskAsset badge2;
        public static MaskAsset badge3;
        public static MaskAsset badge4;

        public static MaskAsset speechBubbleSmall2;
        public static MaskAsset speechBubble3;
        public static MaskAsset speechBubbleSmall;
        public static MaskAsset speechBubble4;
        public static MaskAsset speechBubble5;

        static {
            // In each entry below, the TextDesignRect held in the local bounds is passed as the
            // constructor's textRect, and the Rect is passed as its bounds. The fractional insets
            // are therefore what createTextRect scales.
            ImageSource image = ImageSource.of(R.drawable.text_template_asset_black_background);
            TextDesignRect bounds = TextDesignRect.create();
            bounds.setTop(0.1f);
            bounds.setLeft(0.1f);
            bounds.setRight(0.1f);
            bounds.setBottom(0.1f);
            blackBackground = new MaskAsset(image, 0, true, new Rect(), bounds);

            image = ImageSource.of(R.drawable.text_template_asset_badge1);
            bounds = TextDesignRect.create();
            bounds.setTop(0.3f);
            bounds.setLeft(0.18f);
            bounds.setRight(0.18f);
            bounds.setBottom(0.2f);
            badge1 = new MaskAsset(image, 0, true, new Rect(), bounds);

            image = ImageSource.of(R.drawable.text_template_asset_badge2);
            bounds = TextDesignRect.create();
            bounds.setTop(0.3f);
            bounds.setLeft(0.18f);
            bounds.setRight(0.18f);
            bounds.setBottom(0.2f);
            badge2 = new MaskAsset(image, 0, true, new Rect(), bounds);

            image = ImageSource.of(R.drawable.text_template_asset_badge3);
            bounds = TextDesignRect.create();
            bounds.setTop(0.3f);
            bounds.setLeft(0.18f);
            bounds.setRight(0.18f);
            bounds.setBottom(0.2f);
            badge3 = new MaskAsset(image, 0, true, new Rect(), bounds);

            image = ImageSource.of(R.drawable.text_template_asset_badge4);
            bounds = TextDesignRect.create();
            bounds.setTop(0.3f);
            bounds.setLeft(0.18f);
            bounds.setRight(0.18f);
            bounds.setBottom(0.2f);
            badge4 = new MaskAsset(image, 0, true, new Rect(), bounds);

            image = ImageSource.of(R.drawable.text_template_asset_speech_bubble_small2);
            // The pixel values set on this Rect are stored as the asset's bounds and passed to the
            // row as is.
            final Rect textRect = new Rect();
            textRect.top = 57;
            textRect.left = 171;
            textRect.right = 51;
            textRect.bottom = 123;
            bounds = TextDesignRect.create();
            bounds.setTop((float) 0.04);
            bounds.setLeft((float) 0.07);
            bounds.setRight((float) 0.07);
            bounds.setBottom((float) 0.12);
            // Opacity is 0 here, so in the speech-bubble generator this asset gives an offset of
            // 0.
            speechBubbleSmall2 = new MaskAsset(image, 0.0f, true, textRect, bounds);

            image = ImageSource.of(R.drawable.text_template_asset_speech_bubble3);
            final Rect textRect2 = new Rect();
            textRect2.top = 6;
            textRect2.left = 105;
            textRect2.right = 15;
            textRect2.bottom = 87;
            bounds = TextDesignRect.create();
            bounds.setTop(0.04f);
            bounds.setLeft(0.07f);
            bounds.setRight(0.07f);
            bounds.setBottom(0.12f);
            speechBubble3 = new MaskAsset(image, 0.0f, true, textRect2, bounds);

            image = ImageSource.of(R.drawable.text_template_asset_speech_bubble_small);
            bounds = TextDesignRect.create();
            bounds.setTop(0.168f);
            bounds.setLeft(0.164f);
            bounds.setRight(0.164f);
            bounds.setBottom(0.227f);
            // Opacity is 0.7, which the speech-bubble generator turns into an offset of 0.7 times
            // the row width.
            speechBubbleSmall =
                    new MaskAsset(image, 0.7f, true, new Rect(), bounds);

            image = ImageSource.of(R.drawable.text_template_asset_speech_bubble4);
            bounds = TextDesignRect.create();
            bounds.setTop(0.12480023f);
            bounds.setLeft(0.2f);
            bounds.setRight(0.2f);
            bounds.setBottom(0.29120052f);
            speechBubble4 =
                    new MaskAsset(image, 0.7f, true, new Rect(), bounds);

            image = ImageSource.of(R.drawable.text_template_asset_speech_bubble5);
            bounds = TextDesignRect.create();
            bounds.setTop(0.28f);
            bounds.setLeft(0.27f);
            bounds.setRight(0.27f);
            bounds.setBottom(0.45f);
            speechBubble5 =
                    new MaskAsset(image, 0.0f, true, new Rect(), bounds);
        }

        /**
         * Pixel Rect that holds values only for the two speech-bubble entries that set them; every
         * other entry passes an empty Rect.
         */
        private final Rect bounds;
        private final ImageSource image;
        /**
         * Used as a multiple of row width: a minimum height factor in this class's createRow, and
         * an offset in the speech-bubble generator.
         */
        private final float opacity;
        /**
         * True for every shared asset; the speech-bubble generator passes it to the row.
         */
        private final boolean flagged;
        /**
         * Template of fractional insets that createTextRect scales for each row.
         */
        private final TextDesignRect textRect;

        public MaskAsset(ImageSource image, float opacity, boolean flagged, Rect bounds, TextDesignRect textRect) {
            this.image = image;
            this.opacity = opacity;
            this.flagged = flagged;
            this.bounds = bounds;
            this.textRect = textRect;
        }

        public final Rect getBounds() {
            return bounds;
        }

        public final ImageSource getImage() {
            return image;
        }

        public final float getOpacity() {
            return opacity;
        }

        public final boolean isFlagged() {
            return flagged;
        }

        /**
         * Scales the result of copyOf rather than the stored template, so the shared static insets
         * stay fractional for the next row and for other generators.
         */
        public final TextDesignRect createTextRect(float width) {
            final TextDesignRect textRect = TextDesignRect.copyOf(this.textRect);
            textRect.scale(width);
            return textRect;
        }
    }
}
