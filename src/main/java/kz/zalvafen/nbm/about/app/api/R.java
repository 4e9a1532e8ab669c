package kz.zalvafen.nbm.about.app.api;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int about_app_nav_graph = 2131361812;

        private id() {
        }
    }

    public static final class navigation {
        public static final int about_app_nav_graph = 2131820544;

        private navigation() {
        }
    }
}
