package kz.zalvafen.mfs.credit.broker.impl;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int brokerConfirmationFragment = 0x7f0a00d2;
        public static final int brokerMainFragment = 0x7f0a00d3;
        public static final int brokerOrderFragment = 0x7f0a00d4;
        public static final int brokerPeriodFragment = 0x7f0a00d5;
        public static final int brokerStatementFragment = 0x7f0a00d6;
        public static final int mfs_credit_broker_nav_graph = 0x7f0a034b;
        public static final int toBottomSheetFragment = 0x7f0a0608;
        public static final int toBrokerConfirmationFragment = 0x7f0a060a;
        public static final int toBrokerOrderFragment = 0x7f0a060b;
        public static final int toBrokerPeriodFragment = 0x7f0a060c;
        public static final int toBrokerStatementFragment = 0x7f0a060d;
        public static final int toEditPersonFragment = 0x7f0a0645;
        public static final int toMfsCreditBrokerNavGraph = 0x7f0a0686;
        public static final int toOtpFragment = 0x7f0a06ab;
        public static final int toResultNavGraph = 0x7f0a06f1;

        private id() {
        }
    }

    public static final class string {
        public static final int mfs_bank_statement = 0x7f140301;
        public static final int mfs_continue = 0x7f140313;
        public static final int mfs_continue_without_statement = 0x7f140314;
        public static final int mfs_credit_orders_empty_button_text = 0x7f140315;
        public static final int mfs_credit_orders_empty_subtitle = 0x7f140316;
        public static final int mfs_credit_orders_empty_title = 0x7f140317;
        public static final int mfs_increase_approval_chances = 0x7f14034b;
        public static final int mfs_loan_statement_size_limit = 0x7f14035e;
        public static final int mfs_retry = 0x7f140407;
        public static final int mfs_select = 0x7f14040c;
        public static final int mfs_sum_max = 0x7f14041b;
        public static final int mfs_sum_min = 0x7f14041c;
        public static final int mfs_upload_different_statement = 0x7f14043d;
        public static final int mfs_upload_error = 0x7f14043e;
        public static final int mfs_upload_statement = 0x7f14043f;
        public static final int mfs_upload_statement_approval_subtitle = 0x7f140440;
        public static final int mfs_upload_statement_approval_title = 0x7f140441;
        public static final int mfs_upload_statement_description = 0x7f140442;
        public static final int mfs_upload_statement_step_one_subtitle = 0x7f140443;
        public static final int mfs_upload_statement_step_one_title = 0x7f140444;
        public static final int mfs_upload_statement_step_three_subtitle = 0x7f140445;
        public static final int mfs_upload_statement_step_three_title = 0x7f140446;
        public static final int mfs_upload_statement_step_two_subtitle = 0x7f140447;
        public static final int mfs_upload_statement_step_two_title = 0x7f140448;
        public static final int mfs_upload_statement_title = 0x7f140449;
        public static final int mfs_uploaded = 0x7f14044a;
        public static final int mfs_uploading = 0x7f14044b;
        public static final int mfs_view = 0x7f14044d;

        private string() {
        }
    }

    public static final class drawable {
        public static final int ic_mfs_cancel_outlined = 0x7f08019e;
        public static final int ic_mfs_file_outlined = 0x7f0801af;
        public static final int ic_mfs_upload = 0x7f0801c0;

        private drawable() {
        }
    }

    public static final class navigation {
        public static final int mfs_credit_broker_nav_graph = 0x7f11004a;

        private navigation() {
        }
    }
}
