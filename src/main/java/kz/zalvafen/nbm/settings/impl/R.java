package kz.zalvafen.nbm.settings.impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_globe;
        public static final int ic_info_outined;

        private drawable() {
        }

        static {
            ic_globe = 2131231088;
            ic_info_outined = 2131231102;
        }
    }

    public static final class id {
        public static final int nbm_settings_nav_graph = 2131362745;
        public static final int settingsFragment = 2131363122;
        public static final int toAboutApp;

        private id() {
        }

        static {
            toAboutApp = 2131363309;
        }
    }

    public static final class navigation {
        public static final int nbm_settings_nav_graph = 2131820655;

        private navigation() {
        }
    }

    public static final class string {
        public static final int en_lang;
        public static final int kk_lang;
        public static final int ru_lang;
        public static final int settings_about_app;
        public static final int settings_language;
        public static final int settings_title;

        private string() {
        }

        static {
            en_lang = 2132017476;
            kk_lang = 2132017779;
            ru_lang = 2132018638;
            settings_about_app = 2132018701;
            settings_language = 2132018709;
            settings_title = 2132018752;
        }
    }
}
