/*
 * Font script categories for the font picker, each holding a display name, a filter value and a
 * sample sentence in that script. getValue gives the key used to filter fonts, getPreviewName
 * gives the label shown to the user, and getTextPreview gives the sentence used to render font
 * samples.
 */
package app.typographic.typographic.sysutils;

public enum FontCategory {
    /**
     * ALL has an empty filter value, so code that tests it against a font's script must treat it
     * as matching every font.
     */
    ALL ("All","", "Almost before we knew it, we had left the ground."),
    LATIN("Latin","latin", "Almost before we knew it, we had left the ground."),
    LATIN_EXT ("Latin extended", "latin-ext", "Almost before we knew it, we had left the ground."),
    ARABIC ("عربى", "arabic", "الحب سماء لا تمطر غير الأحلام."),
    BENGALI ("বাংলা","bengali", "\u0986\u0997\u09c1\u09a8\u09c7\u09b0 \u09b6\u09bf\u0996\u09be \u09a8\u09bf\u09ad\u09c7 \u0997\u09bf\u09af\u09bc\u09c7\u099b\u09bf\u09b2, \u0986\u09b0 \u09a4\u09bf\u09a8\u09bf \u099c\u09be\u09a8\u09b2\u09be \u09a6\u09bf\u09af\u09bc\u09c7 \u09a4\u09be\u09b0\u09be\u09a6\u09c7\u09b0 \u09a6\u09bf\u0995\u09c7 \u09a4\u09be\u0995\u09be\u09b2\u09c7\u09a8\u09f7"),
    CHINESE_HONGKONG ("中国 (Hong Kong)", "chinese-hongkong", "他們所有的設備和儀器彷彿都是有生命的。"),
    CHINESE_SIMPLIFIED ("中国 (simplified)", "chinese-simplified", "他们所有的设备和仪器彷佛都是有生命的。"),
    CHINESE_TRADITIONAL ("中国 (Traditional)", "chinese-traditional", "他們所有的設備和儀器彷彿都是有生命的。"),
    CYRILLIC ("Кириллица", "cyrillic", "Алая вспышка осветила силуэт зазубренного крыла."),
    CYRILLIC_EXT("Российская экспансия", "cyrillic-ext", "Видовище перед нашими очима справді вражало."),
    DEVANAGARI("नहीं", "devanagari", "अंतरिक्ष यान से दूर नीचे पृथ्वी शानदार ढंग से जगमगा रही थी ।"),
    GREEK("Ελληνικά", "greek", "Ήταν απλώς θέμα χρόνου."),
    GREEK_EXT("Ελληνική επέκταση", "greek-ext", "Ήταν απλώς θέμα χρόνου."),
    GUJARATI("ગુજરત", "gujarati", "અમને તેની જાણ થાય તે પહેલાં જ, અમે જમીન છોડી દીધી હતી."),
    GURMUKHI("ਪੰਜਾਬ", "gurmukhi", "ਸਵਾਲ ਸਿਰਫ਼ ਸਮੇਂ ਦਾ ਸੀ।"),
    HEBREW("יהודי", "hebrew", "אז הגיע הלילה של כוכב השביט הראשון."),
    JAPANESE("日本", "japanese", "彼らの機器や装置はすべて生命体だ。"),
    KANNADA("ಕನ್ನಡ", "kannada", "ಇದು ಕೇವಲ ಸಮಯದ ಪ್ರಶ್ನೆಯಾಗಿದೆ."),
    KHMER("Khmer", "khmer", "\u1781\u17d2\u1789\u17bb\u17c6\u1794\u17b6\u1793\u1798\u17be\u179b\u1796\u17d2\u1799\u17bb\u17c7 \u178a\u17c2\u179b\u1798\u17b6\u1793\u1797\u17b6\u1796\u179f\u17d2\u179a\u179f\u17cb\u179f\u17d2\u17a2\u17b6\u178f\u178e\u17b6\u179f\u17cb \u1794\u17c9\u17bb\u1793\u17d2\u178f\u17c2\u1782\u17bd\u179a\u17b2\u17d2\u1799\u1781\u17d2\u179b\u17b6\u1785"),
    KOREAN("대한민국", "korean", "그들의 장비와 기구는 모두 살아 있다."),
    MALAYALAM("മലയാളം", "malayalam", "അവരുടെ എല്ലാ ഉപകരണങ്ങളും യന്ത്രങ്ങളും ഏതെങ്കിലും രൂപത്തിൽ സജീവമാണ്."),
    MYANMAR("မြန်မာ", "myanmar", "\u101e\u1030\u1010\u102d\u102f\u1037\u101b\u1032\u1037 \u1005\u1000\u103a\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1010\u103d\u1031\u104a \u1000\u102d\u101b\u102d\u101a\u102c\u1010\u103d\u1031 \u1021\u102c\u1038\u101c\u102f\u1036\u1038 \u1021\u101e\u1000\u103a\u101b\u103e\u1004\u103a\u1000\u103c\u1010\u101a\u103a\u104b"),
    ORIYA("ଘୃଣା କରେ","oriya", "ଏହା କେବଳ ଏକ ସମୟ କଥା ହିଁ ଥିଲା."),
    SINHALA("සිංහල","sinhala", "එය කාලය පිළිබඳ ප්‍රශ්නයක් පමණක් විය."),
    TAMIL("தமிழ்","tamil", "அந்திமாலையில், அலைகள் வேகமாக வீசத் தொடங்கின."),
    TELUGU("తెలుగు","telugu", "\u0c06 \u0c30\u0c3e\u0c24\u0c4d\u0c30\u0c3f \u0c2e\u0c4a\u0c26\u0c1f\u0c3f\u0c38\u0c3e\u0c30\u0c3f\u0c17\u0c3e \u0c12\u0c15 \u0c28\u0c15\u0c4d\u0c37\u0c24\u0c4d\u0c30\u0c02 \u0c28\u0c47\u0c32\u0c30\u0c3e\u0c32\u0c3f\u0c02\u0c26\u0c3f."),
    THAI("ไทย","thai", "\u0e01\u0e32\u0e23\u0e40\u0e14\u0e34\u0e19\u0e17\u0e32\u0e07\u0e02\u0e32\u0e01\u0e25\u0e31\u0e1a\u0e04\u0e07\u0e08\u0e30\u0e40\u0e2b\u0e07\u0e32"),
    TIBETAN("Tibetan","tibetan", "\u0f41\u0f7c\u0f0b\u0f5a\u0f7c\u0f60\u0f72\u0f0b\u0f66\u0f92\u0fb2\u0f72\u0f42\u0f0b\u0f46\u0f66\u0f0b\u0f51\u0f44\u0f0b\u0f63\u0f42\u0f0b\u0f46\u0f0b\u0f61\u0f7c\u0f51\u0f0b\u0f5a\u0f51\u0f0b\u0f42\u0f66\u0f7c\u0f53\u0f0b\u0f54\u0f7c\u0f0b\u0f62\u0f7a\u0f51\u0f0d"),
    VIETNAMESE("Ti\u1ebfng vi\u1ec7t","vietnamese", "B\u1ea7u tr\u1eddi trong xanh th\u0103m th\u1eb3m, kh\u00f4ng m\u1ed9t g\u1ee3n m\u00e2y.");

    /**
     * The fields are declared in a different order from the constructor arguments, so use the
     * constructor below to see which column is which.
     */
    private final String previewName, textPreview, value;

    /**
     * The arguments come in order: display name, filter value, sample text; swapping the last two
     * would put a sample sentence where a filter key is expected.
     */
    FontCategory(String temp1, String temp2, String temp3) {
        previewName = temp1;
        value = temp2;
        textPreview = temp3;
    }

    public String getPreviewName() {
        return this.previewName;
    }

    public String getTextPreview() {
        return textPreview;
    }

    public String getValue() {
        return value;
    }

}
