package app.resources;

/**
 * Resource references.
 */
public final class R {

    private R() {
    }

    public static final class Drawable2 {
        public static int iconFirst = 2131231364;
        public static int iconSecond = 2131231365;
        public static int iconThird = 2131231366;
        public static int iconFourth = 2131231367;
        public static int iconFifth = 2131231368;

        private Drawable2() {
        }
    }

    public static final class Style {
        public static int dialogStyle = 2131886340;

        private Style() {
        }
    }

    public static final class Color2 {
        public static int colorPrimary = 2130968992;
        public static int colorAccent = 2130968994;

        private Color2() {
        }
    }

    public static final class Attr {
        public static int appearanceAttr = 2130771997;

        private Attr() {
        }
    }

    public static final class Styleable {
        public static int indexValue = 0;
        public static int flagOne = 1;
        public static int[] attributeIds = {2130968992, 2130968994};

        private Styleable() {
        }
    }
}
