package kz.zalvafen.nbm.splash.impl;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int splashFragment = 2131363184;
        public static final int splash_nav_graph = 2131363185;
        public static final int toCheckVersionFragment;

        private id() {
        }

        static {
            toCheckVersionFragment = 2131363356;
        }
    }

    public static final class navigation {
        public static final int splash_nav_graph = 2131820697;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int talrevia_logo_anim;
        public static final int tele2_logo_anim;

        private raw() {
        }

        static {
            talrevia_logo_anim = 2131951616;
            tele2_logo_anim = 2131951628;
        }
    }

    public static final class string {
        public static final int en_lang;
        public static final int kk_lang;
        public static final int ru_lang;

        private string() {
        }

        static {
            en_lang = 2132017476;
            kk_lang = 2132017779;
            ru_lang = 2132018638;
        }
    }
}
