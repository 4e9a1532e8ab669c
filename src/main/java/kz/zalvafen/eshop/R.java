package kz.zalvafen.eshop;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 2130772019;
        public static final int fade_out = 2130772020;
        public static final int rotate_down = 2130772035;
        public static final int rotate_up = 2130772036;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int background_card = 2131230845;
        public static final int background_cart_component = 2131230846;
        public static final int background_rounded_light_aqua_banner = 2131230848;
        public static final int background_rounded_mid_grey_banner = 2131230849;
        public static final int bg_bonus_gig = 2131230861;
        public static final int ic_arrow_back = 2131230984;
        public static final int ic_arrow_doublesided = 2131230988;
        public static final int ic_arrow_forward = 2131230991;
        public static final int ic_call = 2131231015;
        public static final int ic_checkbox_white_circled = 2131231023;
        public static final int ic_chevron_left = 2131231027;
        public static final int ic_collapsed = 2131231039;
        public static final int ic_delivery = 2131231050;
        public static final int ic_empty_list = 2131231059;
        public static final int ic_eshop_close = 2131231062;
        public static final int ic_eshop_location = 2131231064;
        public static final int ic_eshop_rent = 2131231065;
        public static final int ic_eshop_success = 2131231066;
        public static final int ic_failed = 2131231070;
        public static final int ic_filter = 2131231072;
        public static final int ic_infinity = 2131231096;
        public static final int ic_info = 2131231097;
        public static final int ic_information = 2131231106;
        public static final int ic_location = 2131231114;
        public static final int ic_payment = 2131231208;
        public static final int ic_product_characteristics = 2131231217;
        public static final int ic_search = 2131231241;
        public static final int ic_server = 2131231246;
        public static final int ic_sim = 2131231261;
        public static final int ic_tariff = 2131231281;
        public static final int ic_verification_warning = 2131231289;
        public static final int ic_verified = 2131231290;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_mnp_enter_number_page = 2131361875;
        public static final int action_mnp_main_page_destination_to_support_contacts_page = 2131361877;
        public static final int action_mnp_main_page_to_mnp_info = 2131361878;
        public static final int action_mnp_main_page_to_order_details_page = 2131361879;
        public static final int action_mnp_main_page_to_select_city_page = 2131361880;
        public static final int action_mnp_main_to_mobile_number_catalogue_page = 2131361881;
        public static final int action_mnp_order_details_page_to_payment_page = 2131361882;
        public static final int action_mobile_number_catalogue_to_mobile_number_sales_cart = 2131361883;
        public static final int action_mobile_number_sales_cart_to_delivery_page = 2131361884;
        public static final int action_mobile_number_sales_cart_to_select_sim_type_page = 2131361885;
        public static final int action_mobile_number_sales_cart_to_select_tariff_page = 2131361886;
        public static final int action_order_success_page_to_main_page = 2131361890;
        public static final int action_product_catalogue_page_to_product_details_page = 2131361892;
        public static final int action_product_details_page_to_faq_page = 2131361893;
        public static final int action_product_search_to_product_details_page = 2131361894;
        public static final int bottom_sheet_nav_graph = 2131361996;
        public static final int cart_destination = 2131362035;
        public static final int enter_phone_number_destination = 2131362231;
        public static final int eshop_esim_nav_graph = 2131362239;
        public static final int eshop_info_web_view_nav_graph = 2131362241;
        public static final int eshop_main_nav_graph = 2131362242;
        public static final int eshop_mobile_numbers_nav_graph = 2131362245;
        public static final int eshop_verification_nav_graph = 2131362250;
        public static final int faq_page_destination = 2131362275;
        public static final int fragment_mnp_main_page_call_button = 2131362341;
        public static final int fragment_mnp_main_page_catalogue_banner = 2131362342;
        public static final int fragment_mnp_main_page_catalogue_faq_recyclerview = 2131362343;
        public static final int fragment_mnp_main_page_catalogue_faq_title = 2131362344;
        public static final int fragment_mnp_main_page_catalogue_mnp_order_status_badge = 2131362345;
        public static final int fragment_mnp_main_page_catalogue_mnp_order_status_layout = 2131362346;
        public static final int fragment_mnp_main_page_catalogue_sale_order_status_badge = 2131362347;
        public static final int fragment_mnp_main_page_catalogue_sale_order_status_layout = 2131362348;
        public static final int fragment_mnp_main_page_loading = 2131362349;
        public static final int fragment_mnp_main_page_mnp_banner = 2131362350;
        public static final int fragment_mnp_main_page_mobile_number_sales_banner = 2131362351;
        public static final int fragment_mnp_main_page_selected_city_text = 2131362352;
        public static final int fragment_mnp_main_page_topAppBar = 2131362353;
        public static final int fragment_mnp_order_details_continue_button = 2131362354;
        public static final int fragment_mnp_order_details_loading_layout = 2131362355;
        public static final int fragment_mnp_order_details_recycler_view = 2131362356;
        public static final int fragment_mnp_order_details_secondary_button = 2131362357;
        public static final int fragment_mnp_order_details_topAppBar = 2131362358;
        public static final int fragment_mobile_numbers_catalogue_category_list = 2131362359;
        public static final int fragment_mobile_numbers_catalogue_divider = 2131362360;
        public static final int fragment_mobile_numbers_catalogue_loading = 2131362361;
        public static final int fragment_mobile_numbers_catalogue_not_found_layout = 2131362362;
        public static final int fragment_mobile_numbers_catalogue_numbers_list = 2131362363;
        public static final int fragment_mobile_numbers_catalogue_prefix_tab_layout = 2131362364;
        public static final int fragment_mobile_numbers_catalogue_search_button = 2131362365;
        public static final int fragment_mobile_numbers_catalogue_search_input_field = 2131362366;
        public static final int fragment_mobile_numbers_catalogue_title = 2131362367;
        public static final int fragment_mobile_numbers_catalogue_toolbar = 2131362368;
        public static final int gift_details_destination = 2131362409;
        public static final int iphone_lending_page = 2131362502;
        public static final int item_chips_text = 2131362505;
        public static final int item_document_info_label = 2131362506;
        public static final int item_document_info_value = 2131362507;
        public static final int item_eshop_faq_answer = 2131362508;
        public static final int item_eshop_faq_collapse_icon = 2131362509;
        public static final int item_eshop_faq_question = 2131362510;
        public static final int item_mobile_number = 2131362511;
        public static final int item_mobile_number_price = 2131362512;
        public static final int layout_banner_button = 2131362533;
        public static final int layout_banner_gift_text = 2131362534;
        public static final int layout_banner_image = 2131362535;
        public static final int layout_banner_subtitle = 2131362536;
        public static final int layout_banner_title = 2131362537;
        public static final int mnp_main_page_destination = 2131362671;
        public static final int mnp_order_details_page_destination = 2131362672;
        public static final int mobile_number_catalogue_page_destination = 2131362673;
        public static final int mobile_number_sales_cart_page_destination = 2131362674;
        public static final int order_details_page_destination = 2131362796;
        public static final int order_success_page_destination = 2131362797;
        public static final int orders_page_destination = 2131362799;
        public static final int product_catalogue_page_destination = 2131362862;
        public static final int product_characteristics_destination = 2131362863;
        public static final int product_details_page_destination = 2131362864;
        public static final int product_filter_dialog_destination = 2131362865;
        public static final int product_image_destination = 2131362866;
        public static final int product_search_destination = 2131362867;
        public static final int product_sort_dialog_destination = 2131362868;
        public static final int progressBar = 2131362869;
        public static final int start_payment_page_destination = 2131363201;
        public static final int terms_and_conditions_destination = 2131363283;
        public static final int toBrowser = 2131363342;
        public static final int toCheckoutPage = 2131363357;
        public static final int toEshopChangeEsim = 2131363403;
        public static final int toEshopNumbers = 2131363405;
        public static final int toEsignInitScreen = 2131363407;
        public static final int toMnpMainNavGraph = 2131363474;
        public static final int toOrderSuccessNavGraph = 2131363496;
        public static final int toOtpFragment = 2131363499;
        public static final int toOtpScreen = 2131363500;
        public static final int toProductCatalogueNavGraph = 2131363522;
        public static final int toScoringInitPage = 2131363587;
        public static final int toScoringPaymentPage = 2131363588;
        public static final int toScoringSigningPage = 2131363589;
        public static final int toScoringStatusPage = 2131363590;
        public static final int to_bank_scoring_page = 2131363656;
        public static final int to_bottom_sheet = 2131363657;
        public static final int to_cart_page = 2131363659;
        public static final int to_checkout_page = 2131363660;
        public static final int to_delivery_terms_dialog = 2131363662;
        public static final int to_document_verification = 2131363664;
        public static final int to_enter_phone_number_page = 2131363666;
        public static final int to_esim_setup_page = 2131363671;
        public static final int to_gift_details_page = 2131363673;
        public static final int to_iphone_lending = 2131363674;
        public static final int to_liveliness_page = 2131363676;
        public static final int to_order_details_page = 2131363678;
        public static final int to_orders_page = 2131363679;
        public static final int to_payment_process_page = 2131363680;
        public static final int to_payment_process_page_destination = 2131363681;
        public static final int to_pdf_viewer_page = 2131363683;
        public static final int to_product_characteristics_destination = 2131363684;
        public static final int to_product_details_page = 2131363685;
        public static final int to_product_filter_dialog = 2131363686;
        public static final int to_product_image_page = 2131363687;
        public static final int to_product_search = 2131363688;
        public static final int to_product_sort_dialog = 2131363689;
        public static final int to_rent_terms_dialog = 2131363691;
        public static final int to_select_city_page = 2131363695;
        public static final int to_select_delivery_option_page = 2131363696;
        public static final int to_select_payment_type_page = 2131363699;
        public static final int to_start_payment_page_destination = 2131363700;
        public static final int to_support_contacts_page = 2131363701;
        public static final int to_tariff_details_page = 2131363702;
        public static final int to_verification_destination = 2131363705;
        public static final int to_verification_permission_destination = 2131363706;
        public static final int to_web_view_page = 2131363707;
        public static final int verificationFragment = 2131363764;
        public static final int verificationPermissionFragment = 2131363765;
        public static final int web_view_page_destination = 2131363794;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_mnp_main_page = 2131558493;
        public static final int fragment_mnp_orders_details = 2131558494;
        public static final int fragment_mobile_numbers_catalogue = 2131558495;
        public static final int item_chips = 2131558522;
        public static final int item_document_info = 2131558524;
        public static final int item_eshop_faq = 2131558525;
        public static final int item_mobile_number = 2131558529;
        public static final int layout_banner = 2131558536;
        public static final int loading_foreground = 2131558562;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int eshop_info_web_view_nav_graph = 2131820579;
        public static final int eshop_main_nav_graph = 2131820580;
        public static final int eshop_mobile_numbers_nav_graph = 2131820583;
        public static final int eshop_verification_nav_graph = 2131820588;

        private navigation() {
        }
    }

    public static final class plurals {
        public static final int eshop_tariff_months_period = 2131886080;

        private plurals() {
        }
    }

    public static final class string {
        public static final int authorization_page_resend_button_with_timer_text = 2132017263;
        public static final int back_to_home_page_button_text = 2132017265;
        public static final int button_text_continue = 2132017291;
        public static final int cart_components_delivery_body = 2132017311;
        public static final int cart_components_delivery_title = 2132017312;
        public static final int cart_components_gift_details = 2132017313;
        public static final int cart_components_gift_title = 2132017314;
        public static final int cart_components_payment_body = 2132017315;
        public static final int cart_components_payment_title = 2132017316;
        public static final int cart_components_sim_body = 2132017317;
        public static final int cart_components_sim_title = 2132017318;
        public static final int cart_components_tariff_body = 2132017319;
        public static final int cart_components_tariff_body_custom = 2132017320;
        public static final int cart_components_tariff_title = 2132017321;
        public static final int cart_delivery_description_by_courier = 2132017322;
        public static final int cart_delivery_description_by_self_pickup = 2132017323;
        public static final int cart_fragment_toast_text = 2132017324;
        public static final int cart_make_payment_button_text = 2132017325;
        public static final int cart_total_price_label = 2132017326;
        public static final int dialog_bottom_sheet_with_list_cancel_button_text = 2132017459;
        public static final int dialog_delivery_terms_title = 2132017461;
        public static final int dialog_product_sort_title = 2132017462;
        public static final int dialog_select_tariff_button_text = 2132017464;
        public static final int eshop_cart_payment_title = 2132017496;
        public static final int eshop_cart_rent_button = 2132017497;
        public static final int eshop_change_payment_type = 2132017499;
        public static final int eshop_city_does_not_selected_text = 2132017500;
        public static final int eshop_constructor_tariff_amount = 2132017501;
        public static final int eshop_delivery_unavailable = 2132017503;
        public static final int eshop_device_cart_fill_in_cart_error = 2132017504;
        public static final int eshop_device_cart_fill_in_cart_hint = 2132017505;
        public static final int eshop_device_installment_text = 2132017507;
        public static final int eshop_device_subscription_title = 2132017508;
        public static final int eshop_enter_number = 2132017510;
        public static final int eshop_enter_number_policy_description = 2132017511;
        public static final int eshop_failure_state_button = 2132017527;
        public static final int eshop_failure_state_subtitle = 2132017528;
        public static final int eshop_failure_state_title = 2132017529;
        public static final int eshop_faq_title = 2132017530;
        public static final int eshop_iin_label = 2132017531;
        public static final int eshop_iin_lenght_error = 2132017532;
        public static final int eshop_number_sale_payment_hint = 2132017534;
        public static final int eshop_numbers_cart_number_activation_balance_label = 2132017535;
        public static final int eshop_numbers_cart_number_activation_balance_text = 2132017536;
        public static final int eshop_numbers_cart_number_activation_tariff_label = 2132017537;
        public static final int eshop_numbers_cart_number_activation_tariff_text = 2132017538;
        public static final int eshop_numbers_cart_select_number_activation = 2132017539;
        public static final int eshop_order_details_subtitle = 2132017542;
        public static final int eshop_order_payment = 2132017543;
        public static final int eshop_otp_verification_toolbar = 2132017546;
        public static final int eshop_phone_input_field_hint = 2132017550;
        public static final int eshop_phone_number_label = 2132017551;
        public static final int eshop_phone_validation_conditions_text = 2132017552;
        public static final int eshop_phone_validation_router_title = 2132017553;
        public static final int eshop_policy_description = 2132017554;
        public static final int eshop_preorder_details_subtitle = 2132017555;
        public static final int eshop_price_zero_text = 2132017556;
        public static final int eshop_product_catalogue_empty_subtitle = 2132017557;
        public static final int eshop_product_catalogue_empty_title = 2132017558;
        public static final int eshop_product_catalogue_select_city_button_text = 2132017559;
        public static final int eshop_product_catalogue_select_city_subtitle = 2132017560;
        public static final int eshop_product_catalogue_select_city_title = 2132017561;
        public static final int eshop_product_details_button = 2132017562;
        public static final int eshop_product_details_rent_terms = 2132017563;
        public static final int eshop_retry_payment_button_text = 2132017564;
        public static final int eshop_scoring_current_status = 2132017565;
        public static final int eshop_scoring_esign_subtitle = 2132017566;
        public static final int eshop_scoring_esign_title = 2132017567;
        public static final int eshop_scoring_esign_toolbar = 2132017568;
        public static final int eshop_scoring_result_button_error = 2132017569;
        public static final int eshop_search_text = 2132017570;
        public static final int eshop_something_went_wrong_warning = 2132017571;
        public static final int eshop_try_again_later = 2132017580;
        public static final int eshop_tariff_price = 2132017577;
        public static final int eshop_tariff_price_with_period = 2132017578;
        public static final int eshop_under_eighteen_message = 2132017581;
        public static final int eshop_unlim = 2132017582;
        public static final int eshop_verification = 2132017583;
        public static final int eshop_verification_button_text = 2132017584;
        public static final int eshop_verification_iin_error_message = 2132017585;
        public static final int eshop_verification_screen_header_title = 2132017587;
        public static final int eshop_wrong_operator_entered = 2132017589;
        public static final int esign_status_title = 2132017590;
        public static final int fragment_cart_title = 2132017666;
        public static final int fragment_mnp_main_page_catalogue_mnp_order_status = 2132017688;
        public static final int fragment_mnp_main_page_catalogue_sale_order_status = 2132017689;
        public static final int fragment_mnp_main_page_toolbar_title = 2132017690;
        public static final int fragment_mnp_order_details_continue_button = 2132017691;
        public static final int fragment_mnp_order_details_esim_setup_button_text = 2132017692;
        public static final int fragment_mnp_order_details_order_id_title = 2132017693;
        public static final int fragment_mnp_order_details_phone_number_title = 2132017694;
        public static final int fragment_mnp_order_details_sim_type_title = 2132017695;
        public static final int fragment_mnp_order_details_tariff_title = 2132017696;
        public static final int fragment_mnp_order_details_warning = 2132017697;
        public static final int fragment_mobile_numbers_catalogue_title = 2132017698;
        public static final int fragment_order_details_comment_label = 2132017699;
        public static final int fragment_order_details_date_label = 2132017700;
        public static final int fragment_order_details_delivery_label = 2132017701;
        public static final int fragment_order_details_delivery_with_address = 2132017702;
        public static final int fragment_order_details_gift_label = 2132017703;
        public static final int fragment_order_details_name_label = 2132017704;
        public static final int fragment_order_details_payment_label = 2132017705;
        public static final int fragment_order_details_phone_number_price_label = 2132017706;
        public static final int fragment_order_details_show_receipt_button_text = 2132017707;
        public static final int fragment_order_details_tariff_label = 2132017708;
        public static final int fragment_order_details_title = 2132017709;
        public static final int fragment_order_details_topAppBar_title_text = 2132017710;
        public static final int fragment_order_details_total_sum_label = 2132017711;
        public static final int fragment_orders_empty_list_description = 2132017712;
        public static final int fragment_orders_empty_list_text = 2132017713;
        public static final int fragment_orders_page_open_catalogue_button_text = 2132017714;
        public static final int fragment_phone_validation_confidentiality_agreement_text_conditions = 2132017720;
        public static final int fragment_phone_validation_confidentiality_agreement_text_continue = 2132017721;
        public static final int fragment_user_verification_failure_subtitle = 2132017723;
        public static final int fragment_user_verification_failure_title = 2132017724;
        public static final int main_bottom_navbar_orders_text = 2132017835;
        public static final int mnp_main_page_banner_button_text = 2132018258;
        public static final int mnp_main_page_order_already_exists_warning = 2132018259;
        public static final int mobile_number_sales_cart_contact_phone_warning = 2132018261;
        public static final int mobile_number_sales_phone_hint = 2132018262;
        public static final int mobile_number_sales_reserved_text = 2132018263;
        public static final int mobile_numbers_not_found_subtitle = 2132018264;
        public static final int mobile_numbers_not_found_title = 2132018265;
        public static final int open_camera_button_text = 2132018360;
        public static final int orders_page_order_id_label = 2132018361;
        public static final int phone_error_text = 2132018386;
        public static final int product_catalogue_page_found_item_count = 2132018447;
        public static final int product_catalogue_page_found_item_count_zero = 2132018448;
        public static final int product_catalogue_page_loan_duration = 2132018449;
        public static final int product_catalogue_page_sort_type_cheap_first = 2132018450;
        public static final int product_catalogue_page_sort_type_expensive_first = 2132018451;
        public static final int product_catalogue_page_sort_type_recent_first = 2132018452;
        public static final int product_details_page_characteristics_text = 2132018453;
        public static final int product_details_page_delivery_button_text = 2132018454;
        public static final int product_filter_dialog_apply_button_text = 2132018455;
        public static final int product_filter_dialog_brand_text = 2132018456;
        public static final int product_filter_dialog_category_text = 2132018457;
        public static final int product_filter_dialog_storage_text = 2132018458;
        public static final int product_filter_dialog_title = 2132018459;
        public static final int product_search_hint = 2132018460;
        public static final int product_search_not_found = 2132018461;
        public static final int product_search_not_found_hint = 2132018462;
        public static final int select_city_page_title_text = 2132018659;
        public static final int select_tariff_page_description = 2132018670;
        public static final int select_tariff_page_title = 2132018671;

        private string() {
        }
    }
}
