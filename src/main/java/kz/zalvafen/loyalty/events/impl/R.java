package kz.zalvafen.loyalty.events.impl;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_arrow_forward = 0x7f08010f;
        public static final int ic_copy_menu = 0x7f080141;
        public static final int ic_info_outined = 0x7f08017e;
        public static final int ic_time = 0x7f080234;

        private drawable() {}
    }

    public static final class id {
        public static final int events_nav_graph = 0x7f0a01d3;
        public static final int promoCodeDetailFragment = 0x7f0a0439;
        public static final int promoCodeInfoFragment = 0x7f0a043a;
        public static final int promoCodeStatusFragment = 0x7f0a043b;
        public static final int promoCodesFragment = 0x7f0a043c;
        public static final int promocodes_nav_graph = 0x7f0a043d;
        public static final int toPromoCodeDetailFragment = 0x7f0a06c6;
        public static final int toPromoCodeInfoFragment = 0x7f0a06c7;
        public static final int toPromoCodeStatusFragment = 0x7f0a06c8;

        private id() {}
    }

    public static final class navigation {
        public static final int events_nav_graph = 0x7f11002d;
        public static final int promocodes_nav_graph = 0x7f11007b;

        private navigation() {}
    }

    public static final class string {
        public static final int all_promo_code = 0x7f140049;
        public static final int events_promo_code_copied = 0x7f1401b8;
        public static final int secret_promocodes = 0x7f1405df;

        private string() {}
    }
}
