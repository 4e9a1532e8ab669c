package kz.zalvafen.otp.api;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int otp_nav_graph = 2131362801;

        private id() {
        }
    }

    public static final class navigation {
        public static final int otp_nav_graph = 2131820660;

        private navigation() {
        }
    }
}
