package kz.zalvafen.loyalty.events.api;

public final class R {
    private R() {}

    public static final class id {
        public static final int events_nav_graph = 0x7f0a01d3;
        public static final int promocodes_nav_graph = 0x7f0a043d;

        private id() {}
    }

    public static final class navigation {
        public static final int events_nav_graph = 0x7f11002d;
        public static final int promocodes_nav_graph = 0x7f11007b;

        private navigation() {}
    }
}
