package kz.zalvafen.mfs.digital.card.api;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int mfs_card_details_nav_graph = 2131362629;
        public static final int mfs_card_limits_nav_graph = 2131362630;
        public static final int mfs_digital_card_nav_graph = 2131362639;

        private id() {
        }
    }

    public static final class navigation {
        public static final int mfs_card_details_nav_graph = 2131820612;
        public static final int mfs_card_limits_nav_graph = 2131820613;
        public static final int mfs_digital_card_nav_graph = 2131820622;

        private navigation() {
        }
    }
}
