package kz.zalvafen.mfs.trust.payment.impl;

public final class R {

    private R() {}

    public static final class id {

        public static final int mfs_trust_payment_nav_graph = 2131362665;

        public static final int toResultNavGraph = 2131363569;
        public static final int toTrustPaymentConfirmationFragment = 2131363636;
        public static final int toTrustPaymentFragment = 2131363637;
        public static final int trustPaymentConfirmationFragment = 2131363728;
        public static final int trustPaymentFragment = 2131363729;

        private id() {}
    }

    public static final class navigation {

        public static final int mfs_trust_payment_nav_graph = 2131820646;

        private navigation() {}
    }

    public static final class string {

        public static final int mfs_amount_text = 2132017894;
        public static final int mfs_continue = 2132017939;
        public static final int mfs_payment_amount = 2132018059;
        public static final int mfs_trust_amount = 2132018223;
        public static final int mfs_trust_fee = 2132018226;
        public static final int mfs_trust_payment_toolbar = 2132018230;
        public static final int mfs_trust_total_amount = 2132018232;

        private string() {}
    }
}
