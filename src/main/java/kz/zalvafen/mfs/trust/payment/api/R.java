package kz.zalvafen.mfs.trust.payment.api;

public final class R {

    private R() {}

    public static final class navigation {
        public static final int mfs_trust_payment_nav_graph = 2131820646;

        private navigation() {}
    }

    public static final class id {
        public static final int mfs_trust_payment_nav_graph = 2131362665;

        private id() {}
    }
}
