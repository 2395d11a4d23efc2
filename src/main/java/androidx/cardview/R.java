package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor = 0x7f0100b3;
        public static final int cardCornerRadius = 0x7f0100b4;
        public static final int cardElevation = 0x7f0100b5;
        public static final int cardMaxElevation = 0x7f0100b7;
        public static final int cardPreventCornerOverlap = 0x7f0100b8;
        public static final int cardUseCompatPadding = 0x7f0100b9;
        public static final int cardViewStyle = 0x7f0100ba;
        public static final int contentPadding = 0x7f010168;
        public static final int contentPaddingBottom = 0x7f010169;
        public static final int contentPaddingLeft = 0x7f01016b;
        public static final int contentPaddingRight = 0x7f01016c;
        public static final int contentPaddingTop = 0x7f01016e;

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background = 0x7f060058;
        public static final int cardview_light_background = 0x7f060059;
        public static final int cardview_shadow_end_color = 0x7f06005a;
        public static final int cardview_shadow_start_color = 0x7f06005b;

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f070385;
        public static final int cardview_default_elevation = 0x7f070386;
        public static final int cardview_default_radius = 0x7f070387;

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView = 0x7f140012;
        public static final int CardView = 0x7f140121;
        public static final int CardView_Dark = 0x7f140122;
        public static final int CardView_Light = 0x7f140123;

        private style() {}
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 0x1;
        public static final int CardView_android_minWidth = 0x0;
        public static final int CardView_cardBackgroundColor = 0x2;
        public static final int CardView_cardCornerRadius = 0x3;
        public static final int CardView_cardElevation = 0x4;
        public static final int CardView_cardMaxElevation = 0x5;
        public static final int CardView_cardPreventCornerOverlap = 0x6;
        public static final int CardView_cardUseCompatPadding = 0x7;
        public static final int CardView_contentPadding = 0x8;
        public static final int CardView_contentPaddingBottom = 0x9;
        public static final int CardView_contentPaddingLeft = 0xa;
        public static final int CardView_contentPaddingRight = 0xb;
        public static final int CardView_contentPaddingTop = 0xc;
        public static final int[] CardView = new int[] {
            0x0101013f,
            0x01010140,
            attr.cardBackgroundColor,
            attr.cardCornerRadius,
            attr.cardElevation,
            attr.cardMaxElevation,
            attr.cardPreventCornerOverlap,
            attr.cardUseCompatPadding,
            attr.contentPadding,
            attr.contentPaddingBottom,
            attr.contentPaddingLeft,
            attr.contentPaddingRight,
            attr.contentPaddingTop,
        };

        private styleable() {}
    }
}
