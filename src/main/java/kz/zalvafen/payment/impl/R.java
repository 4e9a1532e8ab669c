package kz.zalvafen.payment.impl;

public final class R {
    private R() { }

    public static final class drawable {
        public static final int ic_calendar_month;

        public static final int ic_eshop_success = 2131231066;

        public static final int ic_failure;

        public static final int ic_success_payment_checkmark;

        public static final int ic_verification_warning;

        static {
            ic_calendar_month = 2131231014;
            ic_failure = 2131231071;
            ic_success_payment_checkmark = 2131231278;
            ic_verification_warning = 2131231289;
        }

        private drawable() { }
    }

    public static final class id {
        public static final int eshop_select_payment_type_nav_graph = 2131362246;

        public static final int fragment_payment_success_home_button;

        public static final int fragment_payment_success_icon;

        public static final int fragment_payment_success_layout;

        public static final int fragment_payment_success_subtitle;

        public static final int fragment_payment_success_title;

        public static final int fragment_payment_success_topAppBar;

        public static final int paymentCalendarDetailsFragment = 2131362821;

        public static final int paymentCalendarFragment = 2131362822;

        public static final int payment_calendar_nav_graph = 2131362827;

        public static final int payment_process_nav_graph = 2131362828;

        public static final int payment_process_page_destination;

        public static final int payment_success_page_destination = 2131362830;

        public static final int select_payment_type_page_destination = 2131363091;

        public static final int toMfsBalance;

        public static final int toPaymentCalendarDetails;

        public static final int to_bottom_sheet_page;

        public static final int to_payment_success_page;

        public static final int to_select_payment_type_page;

        static {
            fragment_payment_success_home_button = 2131362369;
            fragment_payment_success_icon = 2131362370;
            fragment_payment_success_layout = 2131362371;
            fragment_payment_success_subtitle = 2131362372;
            fragment_payment_success_title = 2131362373;
            fragment_payment_success_topAppBar = 2131362374;
            payment_process_page_destination = 2131362829;
            toMfsBalance = 2131363457;
            toPaymentCalendarDetails = 2131363506;
            to_bottom_sheet_page = 2131363658;
            to_payment_success_page = 2131363682;
            to_select_payment_type_page = 2131363699;
        }

        private id() { }
    }

    public static final class layout {
        public static final int fragment_payment_success;

        static {
            fragment_payment_success = 2131558499;
        }

        private layout() { }
    }

    public static final class navigation {
        private navigation() { }
        public static final int eshop_select_payment_type_nav_graph = 2131820584;

        public static final int payment_calendar_nav_graph = 2131820661;

        public static final int payment_process_nav_graph = 2131820662;
    }

    public static final class string {
        public static final int back_to_home_page_button_text;

        public static final int back_to_shop_button_text;

        public static final int bank_scoring_declined_subtitle;

        public static final int bank_scoring_declined_text;

        public static final int broker_payment_subtitle;

        public static final int broker_payment_title;

        public static final int cancel_payment_primary_button;

        public static final int cancel_payment_secondary_button;

        public static final int cancel_payment_status_subtitle;

        public static final int cancel_payment_status_title;

        public static final int cancel_payment_subtitle;

        public static final int cancel_payment_title;

        public static final int eshop_kaspi_payment_title;

        public static final int eshop_order_success;

        public static final int eshop_order_success_description;

        public static final int eshop_payment_screen_kaspi_button;

        public static final int eshop_payment_screen_kaspi_subtitle;

        public static final int eshop_success_screen_esim_subtitle;

        public static final int eshop_success_screen_esim_title;

        public static final int eshop_success_screen_usim_subtitle;

        public static final int eshop_wait_button_text = 2132017588;

        public static final int fragment_bank_scoring_failed_description;

        public static final int fragment_bank_scoring_failed_text;

        public static final int fragment_payment_subtitle;

        public static final int fragment_payment_title;

        public static final int fragment_payment_toolbar_title;

        public static final int ok_button_text;

        public static final int payment_calendar_toolbar_title;

        public static final int payment_success_page_title;

        public static final int payment_type_title;

        public static final int something_went_wrong_warning = 2132018761;

        static {
            back_to_home_page_button_text = 2132017265;
            back_to_shop_button_text = 2132017266;
            bank_scoring_declined_subtitle = 2132017273;
            bank_scoring_declined_text = 2132017274;
            broker_payment_subtitle = 2132017287;
            broker_payment_title = 2132017288;
            cancel_payment_primary_button = 2132017305;
            cancel_payment_secondary_button = 2132017306;
            cancel_payment_status_subtitle = 2132017307;
            cancel_payment_status_title = 2132017308;
            cancel_payment_subtitle = 2132017309;
            cancel_payment_title = 2132017310;
            eshop_kaspi_payment_title = 2132017533;
            eshop_order_success = 2132017544;
            eshop_order_success_description = 2132017545;
            eshop_payment_screen_kaspi_button = 2132017548;
            eshop_payment_screen_kaspi_subtitle = 2132017549;
            eshop_success_screen_esim_subtitle = 2132017573;
            eshop_success_screen_esim_title = 2132017574;
            eshop_success_screen_usim_subtitle = 2132017575;
            fragment_bank_scoring_failed_description = 2132017664;
            fragment_bank_scoring_failed_text = 2132017665;
            fragment_payment_subtitle = 2132017715;
            fragment_payment_title = 2132017716;
            fragment_payment_toolbar_title = 2132017717;
            ok_button_text = 2132018357;
            payment_calendar_toolbar_title = 2132018374;
            payment_success_page_title = 2132018376;
            payment_type_title = 2132018379;
        }

        private string() { }
    }

}
