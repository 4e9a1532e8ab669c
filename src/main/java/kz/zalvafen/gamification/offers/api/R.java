package kz.zalvafen.gamification.offers.api;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int offer_detail_nav_graph = 2131362777;
        public static final int offers_history_nav_graph = 2131362787;

        private id() {
        }
    }

    public static final class navigation {
        public static final int offer_detail_nav_graph = 2131820657;
        public static final int offers_history_nav_graph = 2131820659;

        private navigation() {
        }
    }
}
