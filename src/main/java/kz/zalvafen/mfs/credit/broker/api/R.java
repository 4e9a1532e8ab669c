package kz.zalvafen.mfs.credit.broker.api;

public final class R {
    private R() {
    }

    public static final class navigation {
        public static final int mfs_credit_broker_nav_graph = 0x7f11004a;

        private navigation() {
        }
    }

    public static final class id {
        public static final int mfs_credit_broker_nav_graph = 0x7f0a034b;

        private id() {
        }
    }
}
