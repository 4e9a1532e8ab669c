package kz.zalvafen.loyalty.loyalty.api;

public final class R {
    private R() {}

    public static final class id {
        public static final int loyalty_nav_graph = 0x7f0a0313;
        public static final int loyalty_onboarding_nav_graph = 0x7f0a0314;
        public static final int loyalty_referral_program_nav_graph = 0x7f0a0315;

        private id() {}
    }

    public static final class navigation {
        public static final int loyalty_nav_graph = 0x7f11003e;
        public static final int loyalty_onboarding_nav_graph = 0x7f11003f;
        public static final int loyalty_referral_program_nav_graph = 0x7f110040;

        private navigation() {}
    }

    public static final class string {
        public static final int balance_history_period_3_month = 0x7f140075;
        public static final int balance_history_period_month = 0x7f140076;
        public static final int history_filter_accepted = 0x7f140250;
        public static final int history_filter_all = 0x7f140251;
        public static final int history_filter_unaccepted = 0x7f140252;
        public static final int history_filter_unpaid_tariff = 0x7f140253;

        private string() {}
    }
}
