package kz.zalvafen.mfs.common;

public final class R {
    private R() {
    }

    public static final class navigation {
        public static final int mfs_card_details_nav_graph = 0x7f110044;
        public static final int mfs_card_limits_nav_graph = 0x7f110045;
        public static final int mfs_digital_card_nav_graph = 0x7f11004e;

        private navigation() {
        }
    }

    public static final class id {
        public static final int mfs_card_details_nav_graph = 0x7f0a0345;
        public static final int mfs_card_limits_nav_graph = 0x7f0a0346;
        public static final int mfs_digital_card_nav_graph = 0x7f0a034f;

        private id() {
        }
    }

    public static final class string {
        public static final int mfs_result_error_1_description = 0x7f1403f5;
        public static final int mfs_result_error_1_title = 0x7f1403f6;
        public static final int mfs_result_error_2_description = 0x7f1403f7;
        public static final int mfs_result_error_2_title = 0x7f1403f8;
        public static final int mfs_result_error_3_description = 0x7f1403f9;
        public static final int mfs_result_error_3_title = 0x7f1403fa;
        public static final int mfs_result_error_4_description = 0x7f1403fb;
        public static final int mfs_result_error_4_title = 0x7f1403fc;
        public static final int mfs_result_error_5_description = 0x7f1403fd;
        public static final int mfs_result_error_5_title = 0x7f1403fe;
        public static final int mfs_result_error_button = 0x7f1403ff;
        public static final int mfs_result_error_snackbar = 0x7f140400;
        public static final int mfs_sent_otp_to_number = 0x7f140413;

        private string() {
        }
    }

    public static final class drawable {
        public static final int ic_autorenew = 0x7f080114;
        public static final int ic_cloud_off_outlined = 0x7f08013e;
        public static final int ic_mobile_data_low = 0x7f0801c4;

        private drawable() {
        }
    }
}
