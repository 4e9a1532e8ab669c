package kz.zalvafen.nbm.tariff.contract.impl;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int VLinkFragment = 2131361808;
        public static final int checkFragment = 2131362045;
        public static final int detailsFragment = 2131362174;
        public static final int iinFragment = 2131362463;
        public static final int signFragment;
        public static final int tariff_contract_check_internal_nav_graph = 2131363274;
        public static final int tariff_contract_check_nav_graph = 2131363275;
        public static final int tariff_contract_details_nav_graph = 2131363276;
        public static final int tariff_contract_sign_nav_graph = 2131363277;
        public static final int tariff_contract_start_nav_graph = 2131363278;
        public static final int termsFragment = 2131363282;
        public static final int toBottomSheetScreen;
        public static final int toBrowser;
        public static final int toCheck;
        public static final int toIin;
        public static final int toResult;
        public static final int toSign;
        public static final int toVLink;

        private id() {
        }

        static {
            toBottomSheetScreen = 2131363337;
            toBrowser = 2131363342;
            toCheck = 2131363355;
            signFragment = 2131363158;
            toIin = 2131363432;
            toResult = 2131363568;
            toSign = 2131363609;
            toVLink = 2131363651;
        }
    }

    public static final class navigation {
        public static final int tariff_contract_check_internal_nav_graph = 2131820702;
        public static final int tariff_contract_check_nav_graph = 2131820703;
        public static final int tariff_contract_details_nav_graph = 2131820704;
        public static final int tariff_contract_sign_nav_graph = 2131820705;
        public static final int tariff_contract_start_nav_graph = 2131820706;

        private navigation() {
        }
    }

    public static final class string {
        public static final int check_loading_text;
        public static final int check_loading_title;
        public static final int child_account_restriction_title;
        public static final int details_toolbar;
        public static final int iin_toolbar_text;
        public static final int office_toolbar_text;
        public static final int scan_permission_alert_button_text;
        public static final int scan_permission_alert_description;
        public static final int scan_permission_alert_title;
        public static final int sign_toolbar_text;
        public static final int terms_toolbar_text;

        private string() {
        }

        static {
            check_loading_text = 2132017340;
            check_loading_title = 2132017341;
            child_account_restriction_title = 2132017345;
            details_toolbar = 2132017458;
            iin_toolbar_text = 2132017751;
            office_toolbar_text = 2132018355;
            scan_permission_alert_button_text = 2132018643;
            scan_permission_alert_description = 2132018644;
            scan_permission_alert_title = 2132018645;
            sign_toolbar_text = 2132018757;
            terms_toolbar_text = 2132018803;
        }
    }

    public static final class xml {
        public static final int file_paths = 2132213762;

        private xml() {
        }
    }
}
