package kz.zalvafen.mfs.adbanner.impl;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_ad_banner_copy = 0x7f0800ff;

        private drawable() {}
    }

    public static final class id {
        public static final int bannerFragment = 0x7f0a00bb;
        public static final int mfs_ad_banner_nav_graph = 0x7f0a0342;

        private id() {}
    }

    public static final class navigation {
        public static final int mfs_ad_banner_nav_graph = 0x7f110041;

        private navigation() {}
    }

    public static final class string {
        public static final int ad_banner_promo_code_copied = 0x7f14002d;

        private string() {}
    }
}
