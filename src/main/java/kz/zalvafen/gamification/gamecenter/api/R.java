package kz.zalvafen.gamification.gamecenter.api;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int game_center_nav_graph = 2131362406;

        private id() {
        }
    }

    public static final class navigation {
        public static final int game_center_nav_graph = 2131820595;

        private navigation() {
        }
    }
}
