/*
 * Holds a fixed table of bundled font assets and resolves one by name. The table is filled once by
 * the static initializer when the class loads, and lookups scan it in insertion order, so the
 * first entry whose name matches wins.
 */
package app.typographic.typographic.text_helper.text_util.p184c;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.FontAsset;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Font assets bundled with the app, looked up by name.
 */
public final class TextDesignAssetConfigMapper {
    /**
     * Shared by every caller for the class's lifetime; nothing here adds or removes entries after
     * the initializer runs.
     */
    private static final List<FontAsset> fontAssets = new ArrayList<>();

    static {
        // Each entry pairs a name with a relative path under text_st/fonts; every name in this
        // table is its file's base name, with a .ttf or .otf extension.
        fontAssets.add(new FontAsset("font_abril_fatface_regular", "text_st/fonts/font_abril_fatface_regular.ttf"));
        fontAssets.add(new FontAsset("font_amberlight", "text_st/fonts/font_amberlight.otf"));
        fontAssets.add(new FontAsset("font_bungee_inline", "text_st/fonts/font_bungee_inline.ttf"));
        fontAssets.add(new FontAsset("font_campton_bold", "text_st/fonts/font_campton_bold.otf"));
        fontAssets.add(new FontAsset("font_galano_grotesque_bold", "text_st/fonts/font_galano_grotesque_bold.otf"));
        fontAssets.add(new FontAsset("font_handycheera_regular", "text_st/fonts/font_handycheera_regular.otf"));
        fontAssets.add(new FontAsset("font_montserrat_light", "text_st/fonts/font_montserrat_light.otf"));
        fontAssets.add(new FontAsset("font_ostrich_sans_heavy", "text_st/fonts/font_ostrich_sans_heavy.otf"));
        fontAssets.add(new FontAsset("font_panton_black_caps", "text_st/fonts/font_panton_black_caps.otf"));
        fontAssets.add(new FontAsset("font_panton_light_caps", "text_st/fonts/font_panton_light_caps.otf"));
        fontAssets.add(new FontAsset("font_panton_black_italic_caps", "text_st/fonts/font_panton_black_italic_caps.otf"));
        fontAssets.add(new FontAsset("font_panton_light_italic_caps", "text_st/fonts/font_panton_light_italic_caps.otf"));
        fontAssets.add(new FontAsset("font_petit_formal_script", "text_st/fonts/font_petit_formal_script.ttf"));
        fontAssets.add(new FontAsset("font_rasa_500", "text_st/fonts/font_rasa_500.ttf"));
        fontAssets.add(new FontAsset("font_rasa_regular", "text_st/fonts/font_rasa_regular.ttf"));
        fontAssets.add(new FontAsset("font_summer_font_light", "text_st/fonts/font_summer_font_light.otf"));
        fontAssets.add(new FontAsset("font_ultra", "text_st/fonts/font_ultra.ttf"));
        fontAssets.add(new FontAsset("font_wolesbro", "text_st/fonts/font_wolesbro.otf"));
        fontAssets.add(new FontAsset("font_permanent_marker", "text_st/fonts/font_permanent_marker.ttf"));
        fontAssets.add(new FontAsset("font_ostrich_sans_bold", "text_st/fonts/font_ostrich_sans_bold.otf"));
        fontAssets.add(new FontAsset("font_ostrich_sans_black", "text_st/fonts/font_ostrich_sans_black.otf"));
        fontAssets.add(new FontAsset("font_gagalin_regular", "text_st/fonts/font_gagalin_regular.otf"));
    }


    /**
     * Returns the first font asset whose name matches the given one, ignoring case.
     */
    public static FontAsset findFontAsset(final String name) {
        // Kotlin's first with a predicate throws NoSuchElementException when no entry matches, so
        // an unknown name fails instead of returning null; a null name matches nothing, because
        // equalsIgnoreCase returns false for null, and so also ends in that exception.
        return CollectionsKt.first(fontAssets, new Function1<FontAsset, Boolean>() {
            @Override
            public Boolean invoke(FontAsset o) {
                // Case is ignored, so FONT_ULTRA and font_ultra both resolve to the font_ultra
                // entry.
                return o.getName().equalsIgnoreCase(name);
            }
        });
    }
}
