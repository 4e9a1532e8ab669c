package kz.zalvafen.roaming.impl;

public final class R {
    private R() {}

    public static final class color {

        public static final int color_gray = 2131099766;

        public static final int color_gray_text = 2131099767;

        public static final int color_light_black = 2131099768;

        public static final int color_light_cyan = 2131099769;

        public static final int color_light_lime = 2131099770;

        public static final int color_lime = 2131099771;

        public static final int roaming_color_blue = 2131100497;

        public static final int roaming_color_gray_dark = 2131100498;

        public static final int roaming_color_grey_light = 2131100499;

        public static final int roaming_color_secondary_text = 2131100500;

        public static final int roaming_color_selector_grey = 2131100501;

        public static final int roaming_grey_btn_color = 2131100502;

        private color() {}
    }

    public static final class drawable {

        public static final int bg_cancel_service_button = 2131230867;

        public static final int bg_item_selector = 2131230872;

        public static final int bg_roaming_status_connected = 2131230893;

        public static final int bg_round_gray = 2131230894;

        public static final int bg_round_green = 2131230895;

        public static final int bg_round_light_black = 2131230896;

        public static final int bg_round_light_cyan = 2131230897;

        public static final int bg_rounded_grey_btn = 2131230901;

        public static final int bg_rounded_light_gray = 2131230902;

        public static final int bg_secondary_active_button = 2131230903;

        public static final int bg_select_country_input = 2131230904;

        public static final int ic_arrow_backward_black = 2131230986;

        public static final int ic_arrow_backward_white = 2131230987;

        public static final int ic_arrow_down_black = 2131230990;

        public static final int ic_arrow_right_blue = 2131230993;

        public static final int ic_chevron_right = 2131231028;

        public static final int ic_country_selected = 2131231045;

        public static final int ic_info_outlined_blue = 2131231104;

        public static final int ic_not_selected = 2131231190;

        public static final int ic_repeat = 2131231233;

        public static final int ic_roaming_arrow_down = 2131231234;

        public static final int ic_roaming_arrow_right = 2131231235;

        public static final int ic_roaming_globus = 2131231236;

        public static final int ic_search_dark_grey = 2131231242;

        public static final int ic_travels = 2131231287;

        public static final int white_circle_progress_bar = 2131231457;

        private drawable() {}
    }

    public static final class id {

        public static final int action_roaming_form_fragment_to_suggestion_dialog = 2131361896;

        public static final int countryChooseFragment = 2131362118;

        public static final int country_choose_nav_graph = 2131362119;

        public static final int country_field_edit_text = 2131362120;

        public static final int country_not_selected_image = 2131362121;

        public static final int country_not_selected_text = 2131362122;

        public static final int country_not_selected_title = 2131362123;

        public static final int country_text_input_layout = 2131362124;

        public static final int error_screen = 2131362234;

        public static final int fast_access_internet_abroad_group = 2131362276;

        public static final int fast_access_internet_description = 2131362277;

        public static final int fast_access_internet_how_it_works = 2131362278;

        public static final int fast_access_internet_switch = 2131362279;

        public static final int fast_access_internet_title = 2131362280;

        public static final int fast_access_roaming_description = 2131362281;

        public static final int fast_access_roaming_how_it_works = 2131362282;

        public static final int fast_access_roaming_switch = 2131362283;

        public static final int fast_access_roaming_title = 2131362284;

        public static final int fragment_roaming_form_image_view = 2131362381;

        public static final int fragment_roaming_form_relative_layout = 2131362382;

        public static final int fragment_roaming_form_swipeRefreshLayout = 2131362383;

        public static final int fragment_roaming_form_toolbar = 2131362384;

        public static final int instructionsFragment = 2131362487;

        public static final int instructions_nav_graph = 2131362488;

        public static final int roamingTalreviaScreenFragment = 2131362989;

        public static final int roamingFormFragment = 2131362990;

        public static final int roaming_talrevia_nav_graph = 2131362991;

        public static final int roaming_country_selector = 2131362992;

        public static final int roaming_details_group = 2131362993;

        public static final int roaming_details_nav_graph = 2131362994;

        public static final int roaming_fast_access = 2131362995;

        public static final int roaming_field_input_wrapper = 2131362996;

        public static final int roaming_loader = 2131362997;

        public static final int roaming_nav_graph = 2131362998;

        public static final int roaming_not_selected_group = 2131362999;

        public static final int roaming_pack_gb = 2131363000;

        public static final int roaming_pack_gb_image_view = 2131363001;

        public static final int roaming_pack_min = 2131363002;

        public static final int roaming_pack_min_image_view = 2131363003;

        public static final int roaming_pack_more_text = 2131363004;

        public static final int roaming_pack_payment = 2131363005;

        public static final int roaming_pack_payment_image_view = 2131363006;

        public static final int roaming_pack_title = 2131363007;

        public static final int roaming_packs = 2131363008;

        public static final int roaming_packs_available_countries = 2131363009;

        public static final int roaming_packs_title = 2131363010;

        public static final int roaming_resource_name = 2131363011;

        public static final int roaming_resource_value = 2131363012;

        public static final int roaming_resources = 2131363013;

        public static final int roaming_resources_title = 2131363014;

        public static final int serviceDetailFragment = 2131363104;

        public static final int serviceSuggestionBottomSheetFragment = 2131363110;

        public static final int suggestion_negative_btn = 2131363232;

        public static final int suggestion_positive_btn = 2131363233;

        public static final int suggestion_subtitle = 2131363234;

        public static final int suggestion_title = 2131363235;

        public static final int toBottomSheetScreen = 2131363337;

        public static final int toBrowserFragment = 2131363343;

        public static final int toCountryBottomSheetScreen = 2131363374;

        public static final int toCountryChoose = 2131363375;

        public static final int toDiscountCountryScreen = 2131363392;

        public static final int toInstructions = 2131363436;

        public static final int toResult = 2131363568;

        public static final int toRoamingDetails = 2131363578;

        public static final int toRoamingServiceDetail = 2131363580;

        private id() {}
    }

    public static final class layout {

        public static final int fragment_roaming_form = 2131558509;

        public static final int fragment_service_suggestion = 2131558512;

        public static final int layout_country_not_selected = 2131558539;

        public static final int layout_fast_access_block = 2131558544;

        public static final int layout_roaming_pack_item = 2131558555;

        public static final int layout_roaming_resource_item = 2131558556;

        public static final int layout_select_country = 2131558557;

        private layout() {}
    }

    public static final class navigation {

        public static final int country_choose_nav_graph = 2131820564;

        public static final int instructions_nav_graph = 2131820601;

        public static final int roaming_talrevia_nav_graph = 2131820676;

        public static final int roaming_details_nav_graph = 2131820677;

        public static final int roaming_nav_graph = 2131820678;

        private navigation() {}
    }


    public static final class string
    {
        private string() {}
        public static final int roaming = 2132018617;
        public static final int roaming_cancel = 2132018618;
        public static final int roaming_country_not_found_description = 2132018620;
        public static final int roaming_country_not_found_title = 2132018621;
        public static final int roaming_how_it_works = 2132018623;
        public static final int roaming_internet_title = 2132018624;
        public static final int roaming_layout_select_country_hint = 2132018625;
        public static final int roaming_more_text = 2132018626;
        public static final int roaming_package_available_country = 2132018627;
        public static final int roaming_select_country = 2132018628;
        public static final int roaming_select_country_secondary_text = 2132018629;
        public static final int roaming_standard_tariff_text = 2132018630;
        public static final int roaming_tariff_packs = 2132018631;
        public static final int roaming_title = 2132018632;
        public static final int search = 2132018650;
    }

}
