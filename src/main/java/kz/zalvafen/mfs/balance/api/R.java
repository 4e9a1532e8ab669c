package kz.zalvafen.mfs.balance.api;

public final class R {
    private R() {
    }

    public static final class navigation {
        public static final int mfs_balance_nav_graph = 0x7f110043;

        private navigation() {
        }
    }

    public static final class id {
        public static final int mfs_balance_nav_graph = 0x7f0a0344;

        private id() {
        }
    }
}
