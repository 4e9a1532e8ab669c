package kz.zalvafen.gamification.gamecenter.impl;

public final class R {

    private R() {}

    public static final class id {
        public static final int gameCenterBrowserFragment = 2131362405;
        public static final int game_center_nav_graph = 2131362406;
        public static final int toGameCenterBrowserFragment = 2131363419;

        private id() {}
    }

    public static final  class navigation {
        public static final int game_center_nav_graph = 2131820595;

        private navigation() {}
    }

    public static final  class string {
        public static final int game_center_status_error_button = 2132017726;
        public static final int game_center_status_error_description = 2132017727;
        public static final int game_center_status_error_title = 2132017728;

        private string() {}
    }
}
