package kz.zalvafen.mfs.finance.api;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int mfs_auto_refill_main_nav_graph = 2131362627;
        public static final int mfs_balance_nav_graph = 2131362628;
        public static final int mfs_card_nav_graph = 2131362631;
        public static final int mfs_insurance_nav_graph = 2131362643;
        public static final int mfs_nav_graph = 2131362645;
        public static final int mfs_parking_nav_graph = 2131362646;
        public static final int mfs_payment_nav_graph = 2131362649;
        public static final int mfs_phone_transfer_nav_graph = 2131362653;
        public static final int mfs_qr_payment_nav_graph = 2131362655;
        public static final int mfs_refill_balance_nav_graph = 2131362656;
        public static final int mfs_refill_nav_graph = 2131362657;
        public static final int mfs_refill_service_nav_graph = 2131362658;
        public static final int mfs_sim_2_card_nav_graph = 2131362660;

        private id() {
        }
    }

    public static final class navigation {
        public static final int mfs_auto_refill_main_nav_graph = 2131820610;
        public static final int mfs_balance_nav_graph = 2131820611;
        public static final int mfs_card_nav_graph = 2131820614;
        public static final int mfs_insurance_nav_graph = 2131820626;
        public static final int mfs_nav_graph = 2131820628;
        public static final int mfs_parking_nav_graph = 2131820629;
        public static final int mfs_payment_nav_graph = 2131820632;
        public static final int mfs_phone_transfer_nav_graph = 2131820634;
        public static final int mfs_qr_payment_nav_graph = 2131820636;
        public static final int mfs_refill_balance_nav_graph = 2131820637;
        public static final int mfs_refill_nav_graph = 2131820638;
        public static final int mfs_refill_service_nav_graph = 2131820639;
        public static final int mfs_sim_2_card_nav_graph = 2131820641;

        private navigation() {
        }
    }
}
