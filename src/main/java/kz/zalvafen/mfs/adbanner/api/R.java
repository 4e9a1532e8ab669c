package kz.zalvafen.mfs.adbanner.api;

public final class R {
    private R() {}

    public static final class id {
        public static final int mfs_ad_banner_nav_graph = 0x7f0a0342;

        private id() {}
    }

    public static final class navigation {
        public static final int mfs_ad_banner_nav_graph = 0x7f110041;

        private navigation() {}
    }
}
