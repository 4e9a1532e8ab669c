package kz.zalvafen.nbm.settings.api;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int nbm_settings_nav_graph = 2131362745;

        private id() {
        }
    }

    public static final class navigation {
        public static final int nbm_settings_nav_graph = 2131820655;

        private navigation() {
        }
    }
}
