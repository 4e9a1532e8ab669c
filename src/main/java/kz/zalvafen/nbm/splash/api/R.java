package kz.zalvafen.nbm.splash.api;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int splash_nav_graph = 2131363185;

        private id() {
        }
    }

    public static final class navigation {
        public static final int splash_nav_graph = 2131820697;

        private navigation() {
        }
    }
}
