package kz.zalvafen.obm.offer.api;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int offer_nav_graph = 2131362778;

        private id() {
        }
    }

    public static final class navigation {
        public static final int offer_nav_graph = 2131820658;

        private navigation() {
        }
    }
}
