package kz.zalvafen.core.ui;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int common_hold_enter_animation = 2130772011;
        public static final int common_hold_exit_animation = 2130772012;
        public static final int common_slide_in_right = 2130772013;
        public static final int common_slide_out_right = 2130772014;

        private anim() {
        }
    }

    public static final class array {
        public static final int calendar_month;
        public static final int calendar_short_month;

        private array() {
        }

        static {
            calendar_month = 2130903041;
            calendar_short_month = 2130903042;
        }
    }

    public static final class attr {
        public static final int balance = 2130968666;
        public static final int pinAnimationType = 2130969612;
        public static final int pinBackgroundDrawable = 2130969613;
        public static final int pinBackgroundIsSquare = 2130969614;
        public static final int pinCharacterMask = 2130969615;
        public static final int pinCharacterSpacing = 2130969616;
        public static final int pinLineColors = 2130969617;
        public static final int pinLineStroke = 2130969618;
        public static final int pinLineStrokeSelected = 2130969619;
        public static final int pinRepeatedHint = 2130969620;
        public static final int pinTextBottomPadding = 2130969621;

        private attr() {
        }
    }

    public static final class color {
        public static final int banner_wrapper_subtitle_text_tint = 2131099688;
        public static final int chips_text_tint = 2131099719;
        public static final int chips_tint = 2131099720;
        public static final int common_additional_aqua;
        public static final int common_additional_light_aqua;
        public static final int common_additional_light_lime;
        public static final int common_additional_light_magenta;
        public static final int common_additional_light_orange;
        public static final int common_additional_light_red;
        public static final int common_additional_lime;
        public static final int common_additional_magenta;
        public static final int common_additional_orange;
        public static final int common_additional_red;
        public static final int common_background_yellow;
        public static final int common_bg_black = 2131099783;
        public static final int common_bg_mid_grey = 2131099784;
        public static final int common_bg_primary_dark = 2131099785;
        public static final int common_button_secondary_active = 2131099786;
        public static final int common_color_accent = 2131099787;
        public static final int common_color_dark_grey = 2131099788;
        public static final int common_color_grey = 2131099789;
        public static final int common_hint_grey = 2131099801;
        public static final int common_input_field_bg_color = 2131099802;
        public static final int common_input_field_hint_text_color;
        public static final int common_stroke_dark_grey = 2131099804;
        public static final int common_text_primary;
        public static final int common_text_secondary = 2131099806;
        public static final int common_text_white;
        public static final int common_tooltip_dark_background_color;
        public static final int common_tooltip_pink_background_color;
        public static final int common_tooltip_transparent;
        public static final int common_tooltip_white_background_color;
        public static final int input_field_bg_color = 2131099874;
        public static final int input_field_hint_text_color = 2131099875;
        public static final int pin_line_colors = 2131100389;
        public static final int radio_button_tint = 2131100492;

        private color() {
        }

        static {
            common_additional_aqua = 2131099772;
            common_additional_light_aqua = 2131099773;
            common_additional_light_lime = 2131099774;
            common_additional_light_magenta = 2131099775;
            common_additional_light_orange = 2131099776;
            common_additional_light_red = 2131099777;
            common_additional_lime = 2131099778;
            common_additional_magenta = 2131099779;
            common_additional_orange = 2131099780;
            common_additional_red = 2131099781;
            common_background_yellow = 2131099782;
            common_input_field_hint_text_color = 2131099803;
            common_text_primary = 2131099805;
            common_text_white = 2131099807;
            common_tooltip_dark_background_color = 2131099808;
            common_tooltip_pink_background_color = 2131099809;
            common_tooltip_transparent = 2131099810;
            common_tooltip_white_background_color = 2131099811;
        }
    }

    public static final class dimen {
        public static final int button_corner_radius = 2131165273;
        public static final int chips_corner_radius = 2131165278;
        public static final int default_card_corner_radius = 2131165292;
        public static final int margin_12dp = 2131165599;
        public static final int margin_16dp = 2131165600;
        public static final int margin_20dp = 2131165601;
        public static final int margin_24dp = 2131165602;
        public static final int margin_36dp = 2131165605;
        public static final int margin_40dp = 2131165606;
        public static final int margin_4dp = 2131165607;
        public static final int margin_8dp = 2131165608;
        public static final int rectangular_corner_radius = 2131165860;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int arrow_backward;
        public static final int background_banner_wrapper = 2131230843;
        public static final int background_chips = 2131230847;
        public static final int bg_dark;
        public static final int bg_grey_button = 2131230870;
        public static final int bg_grey_icon = 2131230871;
        public static final int bg_pink;
        public static final int bg_primary_button = 2131230891;
        public static final int bg_rounded_error;
        public static final int bg_rounded_grey_8;
        public static final int bg_service_tab_bottom_line = 2131230907;
        public static final int bg_white;
        public static final int chevron_right;
        public static final int ic_arrow_forward;
        public static final int ic_autorenew;
        public static final int ic_balance_plus;
        public static final int ic_cached_72;
        public static final int ic_check_white;
        public static final int ic_checkmark_circle_72;
        public static final int ic_chevron_up = 2131231029;
        public static final int ic_clear_circle_72;
        public static final int ic_close_dark;
        public static final int ic_close_white = 2131231037;
        public static final int ic_cloud_off_outlined;
        public static final int ic_dismiss = 2131231053;
        public static final int ic_doc;
        public static final int ic_exclamationmark = 2131231068;
        public static final int ic_info_24;
        public static final int ic_info_72;
        public static final int ic_info_outlined;
        public static final int ic_mobile_data_low;
        public static final int ic_no_internet_connection_common = 2131231188;
        public static final int ic_profile = 2131231218;
        public static final int ic_warning;
        public static final int ic_watch_later_72;

        private drawable() {
        }

        static {
            arrow_backward = 2131230836;
            bg_dark = 2131230869;
            bg_pink = 2131230889;
            bg_rounded_error = 2131230899;
            bg_rounded_grey_8 = 2131230900;
            bg_white = 2131230917;
            chevron_right = 2131230929;
            ic_arrow_forward = 2131230991;
            ic_autorenew = 2131230996;
            ic_balance_plus = 2131231008;
            ic_cached_72 = 2131231013;
            ic_check_white = 2131231022;
            ic_checkmark_circle_72 = 2131231024;
            ic_clear_circle_72 = 2131231030;
            ic_close_dark = 2131231033;
            ic_cloud_off_outlined = 2131231038;
            ic_doc = 2131231054;
            ic_info_24 = 2131231098;
            ic_info_72 = 2131231099;
            ic_info_outlined = 2131231103;
            ic_mobile_data_low = 2131231172;
            ic_warning = 2131231293;
            ic_watch_later_72 = 2131231294;
        }
    }

    public static final class font {
        public static final int roboto_medium = 2131296269;
        public static final int roboto_regular = 2131296270;
        public static final int tele2slab_bold = 2131296279;

        private font() {
        }
    }

    public static final class id {
        public static final int base_snackbar_end_icon;
        public static final int base_snackbar_root;
        public static final int base_snackbar_start_icon;
        public static final int base_snackbar_text;
        public static final int bottomTextView;
        public static final int closeIcon;
        public static final int containerView = 2131362096;
        public static final int decimalPartTv;
        public static final int default_tooltip_container;
        public static final int default_tooltip_text;
        public static final int fromBottom = 2131362398;
        public static final int input_field_action_icon;
        public static final int input_field_count_text;
        public static final int input_field_data_holder;
        public static final int input_field_edit_text;
        public static final int input_field_extra_text;
        public static final int input_field_input_wrapper;
        public static final int input_field_secondary_icon;
        public static final int item_product_title = 2131362513;
        public static final int layout_badge;
        public static final int layout_banner_wrapper_continue_button;
        public static final int layout_banner_wrapper_icon;
        public static final int layout_banner_wrapper_sub_value;
        public static final int layout_banner_wrapper_subtitle;
        public static final int layout_banner_wrapper_title;
        public static final int layout_banner_wrapper_value;
        public static final int load_view_error_view;
        public static final int load_view_progress_bar;
        public static final int load_view_recycler_view;
        public static final int load_view_swipe_refresh_layout;
        public static final int money_field_data_holder;
        public static final int money_field_extra_text;
        public static final int money_input_field_edit_text;
        public static final int money_input_field_layout;
        public static final int none = 2131362760;
        public static final int popIn = 2131362854;
        public static final int progress_bar_limiter;
        public static final int smallButton;
        public static final int tooltipTextView;
        public static final int wholePartTv;

        private id() {
        }

        static {
            base_snackbar_end_icon = 2131361981;
            base_snackbar_root = 2131361982;
            base_snackbar_start_icon = 2131361983;
            base_snackbar_text = 2131361984;
            bottomTextView = 2131361995;
            closeIcon = 2131362060;
            decimalPartTv = 2131362146;
            default_tooltip_container = 2131362154;
            default_tooltip_text = 2131362155;
            input_field_action_icon = 2131362479;
            input_field_count_text = 2131362480;
            input_field_data_holder = 2131362481;
            input_field_edit_text = 2131362482;
            input_field_extra_text = 2131362483;
            input_field_input_wrapper = 2131362484;
            input_field_secondary_icon = 2131362485;
            layout_badge = 2131362532;
            layout_banner_wrapper_continue_button = 2131362538;
            layout_banner_wrapper_icon = 2131362539;
            layout_banner_wrapper_sub_value = 2131362540;
            layout_banner_wrapper_subtitle = 2131362541;
            layout_banner_wrapper_title = 2131362542;
            layout_banner_wrapper_value = 2131362543;
            load_view_error_view = 2131362571;
            load_view_progress_bar = 2131362572;
            load_view_recycler_view = 2131362573;
            load_view_swipe_refresh_layout = 2131362574;
            money_field_data_holder = 2131362676;
            money_field_extra_text = 2131362677;
            money_input_field_edit_text = 2131362678;
            money_input_field_layout = 2131362679;
            progress_bar_limiter = 2131362870;
            smallButton = 2131363172;
            tooltipTextView = 2131363710;
            wholePartTv = 2131363796;
        }
    }

    public static final class layout {
        public static final int layout_badge;
        public static final int layout_balance_view;
        public static final int layout_banner_wrapper;
        public static final int layout_base_snackbar;
        public static final int layout_default_tooltip;
        public static final int layout_input_field;
        public static final int layout_money_input_field;
        public static final int layout_onboarding_tooltip;
        public static final int layout_pull_to_load_view;

        private layout() {
        }

        static {
            layout_badge = 2131558534;
            layout_balance_view = 2131558535;
            layout_banner_wrapper = 2131558537;
            layout_base_snackbar = 2131558538;
            layout_default_tooltip = 2131558542;
            layout_input_field = 2131558545;
            layout_money_input_field = 2131558547;
            layout_onboarding_tooltip = 2131558548;
            layout_pull_to_load_view = 2131558551;
        }
    }

    public static final class string {
        public static final int common_balance_tenge;
        public static final int common_connection_error_message;
        public static final int common_general_error = 2132017362;
        public static final int progress_dialog_title = 2132018944;
        public static final int common_parse_error_message;
        public static final int common_retry_unknown_error_message;
        public static final int common_server_error_message;
        public static final int common_session_expired_error_message;
        public static final int error_message_no_internet;
        public static final int error_message_server_frozen;
        public static final int error_message_unknown_what_the_happened;
        public static final int mfs_refill_balance_return_to_main;
        public static final int refill_balance_text = 2132018545;
        public static final int result_error_1_description;
        public static final int result_error_1_title;
        public static final int result_error_2_description;
        public static final int result_error_2_title;
        public static final int result_error_3_description;
        public static final int result_error_3_title;
        public static final int result_error_default_button;

        private string() {
        }

        static {
            common_balance_tenge = 2132017357;
            common_connection_error_message = 2132017360;
            common_parse_error_message = 2132017379;
            common_retry_unknown_error_message = 2132017380;
            common_server_error_message = 2132017381;
            common_session_expired_error_message = 2132017382;
            error_message_no_internet = 2132017490;
            error_message_server_frozen = 2132017491;
            error_message_unknown_what_the_happened = 2132017492;
            mfs_refill_balance_return_to_main = 2132018120;
            result_error_1_description = 2132018610;
            result_error_1_title = 2132018611;
            result_error_2_description = 2132018612;
            result_error_2_title = 2132018613;
            result_error_3_description = 2132018614;
            result_error_3_title = 2132018615;
            result_error_default_button = 2132018616;
        }
    }

    public static final class style {
        public static final int BaseBottomSheetDialog = 2132082976;
        public static final int Body1 = 2132082979;
        public static final int Body2Medium = 2132082980;
        public static final int Body2Regular = 2132082981;
        public static final int BottomSheetDialogTheme;
        public static final int Button = 2132082988;
        public static final int CaptionMedium = 2132082989;
        public static final int CaptionRegular = 2132082990;
        public static final int ChipsStyle = 2132082994;
        public static final int ConfirmButtonStyle = 2132083016;
        public static final int H1 = 2132083040;
        public static final int H1Heading = 2132083041;
        public static final int H2 = 2132083042;
        public static final int H2Heading = 2132083043;
        public static final int H3 = 2132083044;
        public static final int H3Heading = 2132083045;
        public static final int H4 = 2132083046;
        public static final int H4Heading = 2132083047;
        public static final int HintTextAppearance = 2132083048;
        public static final int InputTextAppearance;
        public static final int OverLine = 2132083084;
        public static final int PlaceHolderTextAppearance = 2132083086;
        public static final int PullToLoad = 2132083101;
        public static final int PullToLoad_ErrorView = 2132083102;
        public static final int PullToLoad_ProgressBar = 2132083103;
        public static final int RadioButtonStyle = 2132083104;
        public static final int RobotoMediumText = 2132083106;
        public static final int RobotoRegularText = 2132083107;
        public static final int Subtitle1Medium = 2132083175;
        public static final int Subtitle1Regular = 2132083176;
        public static final int Subtitle2Medium = 2132083177;
        public static final int Subtitle2Regular = 2132083178;
        public static final int TabLayoutStyle = 2132083180;
        public static final int TabTextStyle = 2132083181;
        public static final int Tele2SLabsBoldText = 2132083182;

        private style() {
        }

        static {
            BottomSheetDialogTheme = 2132082987;
            InputTextAppearance = 2132083049;
        }
    }

    public static final class styleable {
        public static final int BalanceView_balance;
        public static final int VerifyCodeEntryEditText_pinAnimationType;
        public static final int VerifyCodeEntryEditText_pinBackgroundDrawable;
        public static final int VerifyCodeEntryEditText_pinBackgroundIsSquare;
        public static final int VerifyCodeEntryEditText_pinCharacterMask;
        public static final int VerifyCodeEntryEditText_pinCharacterSpacing;
        public static final int VerifyCodeEntryEditText_pinLineColors;
        public static final int VerifyCodeEntryEditText_pinLineStroke;
        public static final int VerifyCodeEntryEditText_pinLineStrokeSelected;
        public static final int VerifyCodeEntryEditText_pinRepeatedHint;
        public static final int VerifyCodeEntryEditText_pinTextBottomPadding;
        public static final int[] BalanceView;
        public static final int[] VerifyCodeEntryEditText;

        private styleable() {
        }

        static {
            BalanceView_balance = 0;
            VerifyCodeEntryEditText_pinAnimationType = 0;
            VerifyCodeEntryEditText_pinBackgroundDrawable = 1;
            VerifyCodeEntryEditText_pinBackgroundIsSquare = 2;
            VerifyCodeEntryEditText_pinCharacterMask = 3;
            VerifyCodeEntryEditText_pinCharacterSpacing = 4;
            VerifyCodeEntryEditText_pinLineColors = 5;
            VerifyCodeEntryEditText_pinLineStroke = 6;
            VerifyCodeEntryEditText_pinLineStrokeSelected = 7;
            VerifyCodeEntryEditText_pinRepeatedHint = 8;
            VerifyCodeEntryEditText_pinTextBottomPadding = 9;
            BalanceView = new int[]{2130968666};
            VerifyCodeEntryEditText = new int[]{2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621};
        }
    }
}
