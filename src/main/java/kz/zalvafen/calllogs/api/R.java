package kz.zalvafen.calllogs.api;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int call_logs_nav_graph = 0x7f0a00e7;
        public static final int contacts_nav_graph = 0x7f0a012e;
    }

    public static final class navigation {
        private navigation() {}

        public static final int call_logs_nav_graph = 0x7f11000e;
        public static final int contacts_nav_graph = 0x7f110013;
    }
}
