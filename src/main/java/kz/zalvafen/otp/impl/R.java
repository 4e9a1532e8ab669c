package kz.zalvafen.otp.impl;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int otpFragment = 2131362800;
        public static final int otp_nav_graph = 2131362801;

        private id() {
        }
    }

    public static final class navigation {
        public static final int otp_nav_graph = 2131820660;

        private navigation() {
        }
    }

    public static final class string {
        public static final int otp_enter_by_password;
        public static final int otp_error_no_otp_id;
        public static final int otp_get_new_code;
        public static final int otp_get_new_code_success;
        public static final int otp_title;

        private string() {
        }

        static {
            otp_enter_by_password = 2132018362;
            otp_error_no_otp_id = 2132018363;
            otp_get_new_code = 2132018364;
            otp_get_new_code_success = 2132018365;
            otp_title = 2132018366;
        }
    }
}
