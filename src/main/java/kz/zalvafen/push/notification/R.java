package kz.zalvafen.push.notification;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int badgeVisible = 2130968663;
        public static final int balance = 2130968666;
        public static final int bgColor = 2130968691;
        public static final int categoryIcon = 2130968808;
        public static final int categorySubtitleText = 2130968809;
        public static final int categoryTitleText = 2130968810;
        public static final int categoryTotalPrice = 2130968811;
        public static final int circleFillColor = 2130968851;
        public static final int circleRadius = 2130968852;
        public static final int currentProgress = 2130968973;
        public static final int dailyPacketIcon = 2130968997;
        public static final int dailyPacketLeftText = 2130968998;
        public static final int dailyPacketProgressColor = 2130968999;
        public static final int dailyPacketTotalText = 2130969000;
        public static final int headerBackground = 2130969173;
        public static final int hintValue = 2130969189;
        public static final int leftIcon = 2130969354;
        public static final int leftIconVisibility = 2130969355;
        public static final int max = 2130969448;
        public static final int min = 2130969465;
        public static final int mrbBarWeight = 2130969523;
        public static final int mrbConnectingLineColor = 2130969524;
        public static final int mrbConnectingLineColors = 2130969525;
        public static final int mrbConnectingLineWeight = 2130969526;
        public static final int mrbLeftThumbColor = 2130969527;
        public static final int mrbMinThumbDistance = 2130969528;
        public static final int mrbOnlyOnDrag = 2130969529;
        public static final int mrbPinColor = 2130969530;
        public static final int mrbPinMaxFont = 2130969531;
        public static final int mrbPinMinFont = 2130969532;
        public static final int mrbPinPadding = 2130969533;
        public static final int mrbPinRadius = 2130969534;
        public static final int mrbPinTextColor = 2130969535;
        public static final int mrbRangeBar = 2130969536;
        public static final int mrbRangeBarColor = 2130969537;
        public static final int mrbRangeBarPaddingBottom = 2130969538;
        public static final int mrbRangeBarRounded = 2130969539;
        public static final int mrbRightThumbColor = 2130969540;
        public static final int mrbTemporaryPins = 2130969541;
        public static final int mrbThumbBoundaryColor = 2130969542;
        public static final int mrbThumbBoundarySize = 2130969543;
        public static final int mrbThumbColor = 2130969544;
        public static final int mrbThumbSize = 2130969545;
        public static final int mrbTickBottomLabels = 2130969546;
        public static final int mrbTickColors = 2130969547;
        public static final int mrbTickDefaultColor = 2130969548;
        public static final int mrbTickDefaultLabel = 2130969549;
        public static final int mrbTickEnd = 2130969550;
        public static final int mrbTickHeight = 2130969551;
        public static final int mrbTickInterval = 2130969552;
        public static final int mrbTickLabelColor = 2130969553;
        public static final int mrbTickLabelSelectedColor = 2130969554;
        public static final int mrbTickLabelSize = 2130969555;
        public static final int mrbTickStart = 2130969556;
        public static final int mrbTickTopLabels = 2130969557;
        public static final int myServiceItemCost = 2130969559;
        public static final int myServiceItemCostPostText = 2130969560;
        public static final int myServiceItemSubtitle = 2130969561;
        public static final int myServiceItemTitle = 2130969562;
        public static final int packetLeftMeasure = 2130969585;
        public static final int packetText = 2130969586;
        public static final int packetTotalMeasure = 2130969587;
        public static final int packetValidDate = 2130969588;
        public static final int primaryText = 2130969645;
        public static final int progressBackgroundAlpha = 2130969646;
        public static final int progressBackgroundColor = 2130969647;
        public static final int progressBarThickness = 2130969650;
        public static final int progressColor = 2130969651;
        public static final int progressCount = 2130969652;
        public static final int progressbarColor = 2130969653;
        public static final int r2ColorCenter = 2130969660;
        public static final int r2ColorEnd = 2130969661;
        public static final int r2ColorStart = 2130969662;
        public static final int r2CurrentMaxValue = 2130969663;
        public static final int r2CurrentMinValue = 2130969664;
        public static final int r2barHeight = 2130969665;
        public static final int r2maxValue = 2130969666;
        public static final int r2maxValueStep = 2130969667;
        public static final int r2minValue = 2130969668;
        public static final int r2minValueStep = 2130969669;
        public static final int ratingBackgroundColor = 2130969672;
        public static final int ratingProgress = 2130969676;
        public static final int resourceText = 2130969687;
        public static final int resourceValue = 2130969688;
        public static final int rightIcon = 2130969691;
        public static final int rightIconVisibility = 2130969692;
        public static final int secondaryText = 2130969711;
        public static final int serviceIcon = 2130969717;
        public static final int serviceListItemIcon = 2130969718;
        public static final int serviceListItemTitle = 2130969719;
        public static final int serviceMoreInfoFooterCost = 2130969720;

        public static final int serviceMoreInfoFooterCurrency = 2130969721;
        public static final int serviceMoreInfoPostText = 2130969722;
        public static final int shimmerBiggerText = 2130969735;
        public static final int shimmerNumber = 2130969736;
        public static final int shimmerPostText = 2130969737;
        public static final int shimmerText = 2130969738;
        public static final int showBackIcon = 2130969762;
        public static final int showDivisions = 2130969768;
        public static final int tariffIcon = 2130969876;
        public static final int tariffLeftText = 2130969877;
        public static final int tariffProgressColor = 2130969878;
        public static final int tariffServiceIcon = 2130969879;
        public static final int tariffServiceText = 2130969880;
        public static final int tariffTotalText = 2130969881;
        public static final int title = 2130969972;
        public static final int titleColor = 2130969975;
    }

    public static final class color {
        private color() {}

        public static final int notifications_button_background_tint_talrevia = 2131100386;
        public static final int notifications_button_background_tint_tele2 = 2131100387;
        public static final int notifications_button_text_tint = 2131100388;

        public static final int push_notifications_talrevia_magenta = 2131100398;
        public static final int push_notifications_black_pearl = 2131100399;
        public static final int push_notifications_color_accent = 2131100400;
        public static final int push_notifications_color_auth_tabicon_dark = 2131100401;
        public static final int push_notifications_color_background_loading = 2131100402;
        public static final int push_notifications_color_balance = 2131100403;
        public static final int push_notifications_color_black = 2131100404;
        public static final int push_notifications_color_blue = 2131100405;
        public static final int push_notifications_color_blue_main_stories_recycler = 2131100406;
        public static final int push_notifications_color_calendar = 2131100407;
        public static final int push_notifications_color_calendar_gray = 2131100408;
        public static final int push_notifications_color_correct = 2131100409;
        public static final int push_notifications_color_dark_gray = 2131100410;
        public static final int push_notifications_color_dark_header = 2131100411;
        public static final int push_notifications_color_dark_opacity = 2131100412;
        public static final int push_notifications_color_dark_player_frame = 2131100413;
        public static final int push_notifications_color_error = 2131100414;
        public static final int push_notifications_color_facebook = 2131100415;
        public static final int push_notifications_color_gray = 2131100416;
        public static final int push_notifications_color_gray_dark = 2131100417;
        public static final int push_notifications_color_gray_faq_detail_background = 2131100418;
        public static final int push_notifications_color_gray_hint = 2131100419;
        public static final int push_notifications_color_gray_light = 2131100420;
        public static final int push_notifications_color_gray_light_second = 2131100421;
        public static final int push_notifications_color_gray_light_shadow = 2131100422;
        public static final int push_notifications_color_gray_line = 2131100423;
        public static final int push_notifications_color_gray_main_stories_recycler = 2131100424;
        public static final int push_notifications_color_gray_shimmer = 2131100425;
        public static final int push_notifications_color_gray_tariff_detailbox = 2131100426;
        public static final int push_notifications_color_green_isolation = 2131100427;
        public static final int push_notifications_color_green_main_stories_recycler = 2131100428;
        public static final int push_notifications_color_grey_darker = 2131100429;
        public static final int push_notifications_color_hint_gray = 2131100430;
        public static final int push_notifications_color_instagram = 2131100431;
        public static final int push_notifications_color_light_blue = 2131100432;
        public static final int push_notifications_color_light_gray = 2131100433;
        public static final int push_notifications_color_link_blue = 2131100434;
        public static final int push_notifications_color_no_gifts_gray = 2131100435;
        public static final int push_notifications_color_odnoklassniki = 2131100436;
        public static final int push_notifications_color_orange_isolation = 2131100437;
        public static final int push_notifications_color_pin_blue = 2131100438;
        public static final int push_notifications_color_pin_gray_light = 2131100439;
        public static final int push_notifications_color_pin_red = 2131100440;
        public static final int push_notifications_color_pin_text = 2131100441;
        public static final int push_notifications_color_pin_white = 2131100442;
        public static final int push_notifications_color_pink = 2131100443;
        public static final int push_notifications_color_pink_click = 2131100444;
        public static final int push_notifications_color_pink_main_stories_recycler = 2131100445;
        public static final int push_notifications_color_pink_with_alpha = 2131100446;
        public static final int push_notifications_color_primary = 2131100447;
        public static final int push_notifications_color_primary_dark = 2131100448;
        public static final int push_notifications_color_progress_gray = 2131100449;
        public static final int push_notifications_color_purple_main_stories_recycler = 2131100450;
        public static final int push_notifications_color_red = 2131100451;
        public static final int push_notifications_color_red_isolation = 2131100452;
        public static final int push_notifications_color_scarlet = 2131100453;
        public static final int push_notifications_color_shimmer_dark = 2131100454;
        public static final int push_notifications_color_shimmer_text_view = 2131100455;
        public static final int push_notifications_color_shimmer_type_gray_light = 2131100456;
        public static final int push_notifications_color_shimmer_type_second = 2131100457;
        public static final int push_notifications_color_shimmer_type_third = 2131100458;
        public static final int push_notifications_color_sky_blue = 2131100459;
        public static final int push_notifications_color_snackbar_error = 2131100460;
        public static final int push_notifications_color_snackbar_success = 2131100461;
        public static final int push_notifications_color_statusbar_light = 2131100462;
        public static final int push_notifications_color_tariff_call = 2131100463;
        public static final int push_notifications_color_tariff_ethernet = 2131100464;
        public static final int push_notifications_color_tariff_sms = 2131100465;
        public static final int push_notifications_color_telegram = 2131100466;
        public static final int push_notifications_color_text = 2131100467;
        public static final int push_notifications_color_text_secondary = 2131100468;
        public static final int push_notifications_color_text_with_opacity = 2131100469;
        public static final int push_notifications_color_tiktok = 2131100470;
        public static final int push_notifications_color_transparent = 2131100471;
        public static final int push_notifications_color_twitch = 2131100472;
        public static final int push_notifications_color_viber = 2131100473;
        public static final int push_notifications_color_vk = 2131100474;
        public static final int push_notifications_color_whatsapp = 2131100475;
        public static final int push_notifications_color_white = 2131100476;
        public static final int push_notifications_color_white_light = 2131100477;
        public static final int push_notifications_color_yellow_isolation = 2131100478;
        public static final int push_notifications_color_yellow_main_stories_recycler = 2131100479;
        public static final int push_notifications_color_youtube = 2131100480;
        public static final int push_notifications_dim_gray = 2131100481;
        public static final int push_notifications_disabled_bg_color = 2131100482;
        public static final int push_notifications_game_background = 2131100483;
        public static final int push_notifications_olor_bestseller = 2131100484;
        public static final int push_notifications_opacity_black_color = 2131100485;
        public static final int push_notifications_qr_code_frame_color = 2131100486;
        public static final int push_notifications_qr_code_success_frame_color = 2131100487;
        public static final int push_notifications_snack_bar_error = 2131100488;
        public static final int push_notifications_stocks_gray_background = 2131100489;
        public static final int push_notifications_stroke_dark_grey = 2131100490;

        public static final int radio_button_tint_talrevia = 2131100493;
        public static final int radio_button_tint_tele2 = 2131100494;
    }

    public static final class dimen {
        private dimen() {}

        public static final int bottom_nav_menu_height = 2131165270;

        public static final int close_button_height = 2131165280;
        public static final int close_button_margin = 2131165281;
        public static final int close_button_with = 2131165282;

        public static final int dp_169 = 2131165353;
        public static final int dp_26 = 2131165358;
        public static final int dp_36 = 2131165362;
        public static final int dp_44 = 2131165365;

        public static final int header_height = 2131165379;

        public static final int pin_code_title_bottom_margin = 2131165856;
        public static final int pin_code_title_end_padding = 2131165857;
        public static final int pin_code_title_start_padding = 2131165858;
        public static final int pin_code_title_top_margin = 2131165859;
        public static final int social_network_margin = 2131165863;

        public static final int sp_14 = 2131165865;
        public static final int sp_16 = 2131165866;
    }

    public static final class drawable {
        private drawable() {}

        public static final int baseline_delete_outline_24 = 2131230851;

        public static final int bg_talrevia_default_button = 2131230853;
        public static final int bg_talrevia_primary_button = 2131230854;
        public static final int bg_talrevia_secondary_button = 2131230855;
        public static final int bg_talrevia_solid_button = 2131230856;

        public static final int bg_badge_count_talrevia = 2131230859;
        public static final int bg_badge_count_tele2 = 2131230860;

        public static final int bg_snackbar_error = 2131230911;

        public static final int bg_tele2_default_button = 2131230913;
        public static final int bg_tele2_primary_button = 2131230914;
        public static final int bg_tele2_secondary_button = 2131230915;
        public static final int bg_tele2_solid_button = 2131230916;

        public static final int ic_talrevia = 2131230982;

        public static final int ic_arrow_back = 2131230984;

        public static final int ic_bell_categories = 2131231009;

        public static final int ic_close_menu = 2131231035;
        public static final int ic_copy_menu = 2131231041;
        public static final int ic_copy_paper = 2131231042;

        public static final int ic_delete_menu = 2131231049;

        public static final int ic_notifications_delete = 2131231193;
        public static final int ic_notifications_turn_off = 2131231194;
        public static final int ic_notifications_turn_on = 2131231195;

        public static final int ic_reject = 2131231231;

        public static final int ic_send_plane_paper = 2131231245;
        public static final int ic_share_menu = 2131231253;
        public static final int ic_snackbar_error = 2131231264;
        public static final int ic_success_mark = 2131231277;
        public static final int ic_tele2 = 2131231283;
        public static final int ic_x_red = 2131231296;

        public static final int notifications_bg_button_talrevia = 2131231400;
        public static final int notifications_bg_button_tele2 = 2131231401;
        public static final int notifications_sim_card_icon = 2131231402;

        public static final int push_notification_bg_messages_item = 2131231408;

        public static final int push_notifications_bg_add_phone_number = 2131231409;
        public static final int push_notifications_bg_header_view_clickable = 2131231410;
        public static final int push_notifications_bg_line_divider = 2131231411;
        public static final int push_notifications_bg_roaming_status_connected = 2131231412;
        public static final int push_notifications_bg_service_connect_dialog_btn_selector = 2131231413;
        public static final int push_notifications_bg_service_tab_bottom_line = 2131231414;
        public static final int push_notifications_bg_shimmer_primary = 2131231415;
        public static final int push_notifications_bg_shimmer_type_rounded_light = 2131231416;
        public static final int push_notifications_ic_talrevia_delete_notification = 2131231417;
        public static final int push_notifications_ic_talrevia_off_notification = 2131231418;
        public static final int push_notifications_ic_talrevia_on_notification = 2131231419;
        public static final int push_notifications_ic_arrow_right = 2131231420;
        public static final int push_notifications_ic_back_arrow = 2131231421;
        public static final int push_notifications_ic_back_black = 2131231422;
        public static final int push_notifications_ic_disable_day = 2131231423;
        public static final int push_notifications_ic_disable_month = 2131231424;
        public static final int push_notifications_ic_disable_week = 2131231425;
        public static final int push_notifications_ic_empty = 2131231426;
        public static final int push_notifications_ic_empty_layout_icon = 2131231427;
        public static final int push_notifications_ic_error_outlined = 2131231428;
        public static final int push_notifications_ic_reaction_thumbs_down = 2131231429;
        public static final int push_notifications_ic_reaction_thumbs_up = 2131231430;
        public static final int push_notifications_ic_sound_off = 2131231431;
        public static final int push_notifications_line_divider = 2131231432;
    }

    public static final class font {
        private font() {}

        public static final int altelpro_bold = 2131296256;
        public static final int altelpro_book = 2131296257;
        public static final int altelpro_medium = 2131296258;

        public static final int open_sans_bold = 2131296261;
        public static final int open_sans_regular = 2131296262;
        public static final int open_sans_semibold = 2131296263;

        public static final int roboto_medium = 2131296269;
        public static final int roboto_regular = 2131296270;

        public static final int sfpro_text_regular = 2131296271;
        public static final int sfpro_text_semibold = 2131296272;

        public static final int stratos_700 = 2131296273;
        public static final int stratos_medium = 2131296275;

        public static final int tele2slab_bold = 2131296279;
        public static final int tele2slab_bold_italic = 2131296280;
        public static final int tele2slab_heavy = 2131296281;
        public static final int tele2slab_italic = 2131296282;
        public static final int tele2slab_regular = 2131296283;
    }

    public static final class id {
        private id() {}

        public static final int buttonViewGroup = 2131362015;
        public static final int buttonViewGroup1 = 2131362016;
        public static final int buttonViewGroup2 = 2131362017;

        public static final int copy = 2131362105;
        public static final int costLayout = 2131362108;
        public static final int costLayout1 = 2131362109;
        public static final int costLayout2 = 2131362110;

        public static final int costShimmerLayout = 2131362111;
        public static final int costShimmerLayout1 = 2131362112;
        public static final int costShimmerLayout2 = 2131362113;

        public static final int costShimmerView = 2131362114;
        public static final int costShimmerView1 = 2131362115;
        public static final int costShimmerView2 = 2131362116;

        public static final int delete = 2131362156;

        public static final int empty_list_group = 2131363824;

        public static final int exchange_form_toolbar = 2131362260;

        public static final int header_container = 2131362426;
        public static final int header_left_icon = 2131362427;
        public static final int header_right_icon = 2131362429;
        public static final int header_title = 2131362431;

        public static final int image_view = 2131362467;

        public static final int internetServiceSubtitleTextView = 2131362494;
        public static final int internetServiceSubtitleTextView1 = 2131362495;
        public static final int internetServiceSubtitleTextView2 = 2131362496;
        public static final int internetServiceTitleTextView = 2131362497;
        public static final int internetServiceTitleTextView1 = 2131362498;
        public static final int internetServiceTitleTextView2 = 2131362499;

        public static final int menu_push = 2131362613;

        public static final int messageOfferBottomSheet = 2131362615;
        public static final int messagesFragment = 2131362618;
        public static final int messages_header = 2131362619;
        public static final int messages_share_image_view = 2131362620;
        public static final int messages_share_text_view = 2131362621;

        public static final int moreInfoTextView = 2131362687;
        public static final int moreInfoTextView1 = 2131362688;
        public static final int moreInfoTextView2 = 2131362689;
        public static final int muteNotificationsPage = 2131362718;

        public static final int offer_banner = 2131362773;
        public static final int offer_cancel = 2131362774;
        public static final int offer_connect = 2131362775;
        public static final int offer_description = 2131362776;
        public static final int offer_result_status_image = 2131362779;
        public static final int offer_result_status_icon = 2131363825;
        public static final int offer_result_status_subtitle = 2131362780;
        public static final int offer_result_status_title = 2131362781;
        public static final int offer_result_toolbar = 2131362782;
        public static final int offer_result_toolbar_layout = 2131362783;
        public static final int offer_title = 2131362784;
        public static final int offer_toolbar_layout = 2131362785;
        public static final int offers_result_status_btn = 2131362788;

        public static final int pull_to_load_view = 2131362878;

        public static final int pushCategoriesFragment = 2131362879;
        public static final int push_categories_merge_shimmer_my_service = 2131362880;
        public static final int push_categories_header = 2131363826;
        public static final int push_categories_recycler_view = 2131363827;
        public static final int push_categories_refresh = 2131363828;
        public static final int push_category_badge_text_view = 2131362881;
        public static final int push_category_body_text_view = 2131362882;
        public static final int push_category_date_text_view = 2131362883;
        public static final int push_category_image_view = 2131362884;
        public static final int push_category_name_text_view = 2131362885;
        public static final int push_category_sound_off_image_view = 2131362886;
        public static final int push_icon_image_view = 2131362887;
        public static final int push_message_body = 2131362888;
        public static final int push_message_custom_fields_layout = 2131362889;
        public static final int push_message_layout = 2131362890;
        public static final int push_message_separator = 2131362891;
        public static final int push_message_text_view = 2131362892;
        public static final int push_message_time = 2131362893;
        public static final int push_notification_navigation = 2131362894;
        public static final int push_settings_switch_talrevia = 2131362895;
        public static final int push_settings_switch_talrevia_subtitle = 2131362896;
        public static final int push_settings_switch_talrevia_title = 2131362897;
        public static final int push_title_text_view = 2131362898;

        public static final int share = 2131363125;

        public static final int systemNotificationAlertBottomSheet = 2131363245;

        public static final int toBrowser = 2131363342;
        public static final int toMessageOfferBottomSheet = 2131363452;
        public static final int toMessagesFragment = 2131363453;
        public static final int toMuteNotificationsPage = 2131363476;

        public static final int try_again_empty_list_message = 2131363731;
        public static final int try_again_error_text = 2131363732;
        public static final int try_again_group = 2131363733;
        public static final int try_again_image = 2131363734;
        public static final int try_again_text = 2131363735;

        public static final int web_view_layout = 2131363792;
    }

    public static final class layout {
        private layout() {}

        public static final int custom_popup_menu_layout = 2131558451;

        public static final int dialog_fragment_web_view = 2131558471;

        public static final int fragment_offer_result = 2131558497;
        public static final int fragment_offers = 2131558498;
        public static final int fragment_push_categories = 2131558823;

        public static final int fragment_push_messages = 2131558501;
        public static final int fragment_push_settings_switch_talrevia = 2131558502;
        public static final int item_push_category = 2131558530;
        public static final int item_push_message = 2131558531;
        public static final int item_push_message_separator = 2131558532;

        public static final int layout_push_categories_try_again = 2131558552;
        public static final int layout_push_shimmer_my_service = 2131558553;
        public static final int push_notification_layout_view_header = 2131558618;
        public static final int view_push_shimmer_my_service_item = 2131558631;
        public static final int view_push_snackbar_error = 2131558632;
    }

    public static final class menu {
        private menu() {}

        public static final int menu_push_notification = 2131689475;
    }

    public static final class navigation {
        private navigation() {}

        public static final int push_notification_navigation = 2131820668;
    }

    public static final class raw {
        private raw() {}

        public static final int push_notifications_bell_shaking_animation = 2131951627;
    }

    public static final class string {
        private string() {}

        public static final int push_messages_error = 2132018466;
        public static final int push_messages_message = 2132018467;

        public static final int push_notification_categories_date_today = 2132018470;
        public static final int push_notification_categories_date_yesterday = 2132018471;
        public static final int push_notification_categories_delete_failed = 2132018472;
        public static final int push_notification_categories_delete_success = 2132018473;
        public static final int push_notification_categories_disabled_push_bottomsheet_description = 2132018474;
        public static final int push_notification_categories_disabled_push_bottomsheet_primary_button = 2132018475;
        public static final int push_notification_categories_disabled_push_bottomsheet_secondary_button = 2132018476;
        public static final int push_notification_categories_disabled_push_bottomsheet_title = 2132018477;
        public static final int push_notification_categories_empty_screen_description = 2132018478;
        public static final int push_notification_categories_empty_screen_title = 2132018479;
        public static final int push_notification_categories_mute_failed = 2132018480;
        public static final int push_notification_categories_toolbar_title = 2132018481;
        public static final int push_notification_categories_unmute_failed = 2132018482;

        public static final int push_notification_connect = 2132018483;
        public static final int push_notification_deny = 2132018484;
        public static final int push_notification_offer = 2132018485;
        public static final int push_notification_to_main_page = 2132018486;
        public static final int push_notifications_app_name = 2132018487;
        public static final int push_notifications_ask_to_send_push_notifications_dialog_allow_button_text = 2132018488;
        public static final int push_notifications_ask_to_send_push_notifications_dialog_body = 2132018489;
        public static final int push_notifications_ask_to_send_push_notifications_dialog_dont_allow_button_text = 2132018490;
        public static final int push_notifications_ask_to_send_push_notifications_dialog_title = 2132018491;

        public static final int push_notifications_categories_return_back = 2132018492;
        public static final int push_notifications_categories_secondary_number_error_description = 2132018493;
        public static final int push_notifications_categories_secondary_number_error_title = 2132018494;
        public static final int push_notifications_copy = 2132018495;
        public static final int push_notifications_delete = 2132018496;
        public static final int push_notifications_disable_notifications = 2132018497;
        public static final int push_notifications_empty_push = 2132018498;
        public static final int push_notifications_error_desc = 2132018499;
        public static final int push_notifications_error_occurred_message = 2132018500;
        public static final int push_notifications_error_try_again = 2132018501;

        public static final int push_notifications_mute_error = 2132018502;
        public static final int push_notifications_new_messages = 2132018503;
        public static final int push_notifications_notifications_enabled = 2132018504;
        public static final int push_notifications_notifications_muted_for_one_day = 2132018505;
        public static final int push_notifications_notifications_muted_for_one_month = 2132018506;
        public static final int push_notifications_notifications_muted_for_one_week = 2132018507;

        public static final int push_notifications_one_day = 2132018508;
        public static final int push_notifications_one_month = 2132018509;
        public static final int push_notifications_one_week = 2132018510;

        public static final int push_notifications_push_info = 2132018511;
        public static final int push_notifications_push_notification_turn_off = 2132018512;
        public static final int push_notifications_push_notification_turn_on = 2132018513;
        public static final int push_notifications_push_title = 2132018514;
        public static final int push_notifications_reaction_error = 2132018515;
        public static final int push_notifications_share = 2132018516;
        public static final int push_notifications_yesterday = 2132018517;

        public static final int push_notificaiotns_connect_offer_failure = 2132018468;

        public static final int push_notificaiotns_connect_offer_success = 2132018469;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 2132082697;
        public static final int AppTheme_AppBarOverlay = 2132082698;
        public static final int AuthMenuChevronIconStyle = 2132082699;
        public static final int BaseTabStyle = 2132082977;
        public static final int BaseTabTextStyle = 2132082978;
        public static final int LabelTextStyle = 2132083050;
        public static final int MenuTextAppearance = 2132083071;
        public static final int PhoneNumberEvStyle = 2132083085;
        public static final int RoamingConnectedStatusStyle = 2132083105;
        public static final int SplashTheme = 2132083174;
        public static final int SwitchCompatDefaultStyle = 2132083179;
        public static final int TabLayoutStyle = 2132083180;
        public static final int TabTextStyle = 2132083181;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2132083412;
        public static final int ToolbarTitleAppearance = 2132083512;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] BalanceView = {R.attr.balance};

        public static final int[] CircleProgressBar = {
                R.attr.currentProgress,
                R.attr.max,
                R.attr.min,
                R.attr.progressBackgroundAlpha,
                R.attr.progressBarThickness,
                R.attr.progressbarColor
        };

        public static final int BalanceView_balance = 0;
        public static final int CircleProgressBar_currentProgress = 0;
        public static final int CircleProgressBar_max = 1;
        public static final int CircleProgressBar_min = 2;
        public static final int CircleProgressBar_progressBackgroundAlpha = 3;
        public static final int CircleProgressBar_progressBarThickness = 4;
        public static final int CircleProgressBar_progressbarColor = 5;

        public static final int[] CustomCircleView = {
                R.attr.circleFillColor,
                R.attr.circleRadius
        };

        public static final int CustomCircleView_circleFillColor = 0;
        public static final int CustomCircleView_circleRadius = 1;

        public static final int[] DailyPacketInfoView = {
                R.attr.dailyPacketIcon,
                R.attr.dailyPacketLeftText,
                R.attr.dailyPacketProgressColor,
                R.attr.dailyPacketTotalText
        };

        public static final int DailyPacketInfoView_dailyPacketIcon = 0;
        public static final int DailyPacketInfoView_dailyPacketLeftText = 1;
        public static final int DailyPacketInfoView_dailyPacketProgressColor = 2;
        public static final int DailyPacketInfoView_dailyPacketTotalText = 3;

        public static final int[] DetalizationCategoryItemView = {
                R.attr.categoryIcon,
                R.attr.categorySubtitleText,
                R.attr.categoryTitleText,
                R.attr.categoryTotalPrice
        };

        public static final int DetalizationCategoryItemView_categoryIcon = 0;
        public static final int DetalizationCategoryItemView_categorySubtitleText = 1;
        public static final int DetalizationCategoryItemView_categoryTitleText = 2;
        public static final int DetalizationCategoryItemView_categoryTotalPrice = 3;

        public static final int[] DoubleValueSeekBarView = {
                R.attr.r2ColorCenter,
                R.attr.r2ColorEnd,
                R.attr.r2ColorStart,
                R.attr.r2CurrentMaxValue,
                R.attr.r2CurrentMinValue,
                R.attr.r2barHeight,
                R.attr.r2maxValue,
                R.attr.r2maxValueStep,
                R.attr.r2minValue,
                R.attr.r2minValueStep
        };

        public static final int DoubleValueSeekBarView_r2ColorCenter = 0;
        public static final int DoubleValueSeekBarView_r2ColorEnd = 1;
        public static final int DoubleValueSeekBarView_r2ColorStart = 2;
        public static final int DoubleValueSeekBarView_r2CurrentMaxValue = 3;
        public static final int DoubleValueSeekBarView_r2CurrentMinValue = 4;
        public static final int DoubleValueSeekBarView_r2barHeight = 5;
        public static final int DoubleValueSeekBarView_r2maxValue = 6;
        public static final int DoubleValueSeekBarView_r2maxValueStep = 7;
        public static final int DoubleValueSeekBarView_r2minValue = 8;
        public static final int DoubleValueSeekBarView_r2minValueStep = 9;

        public static final int[] HeaderView = {
                R.attr.bgColor,
                R.attr.leftIcon,
                R.attr.leftIconVisibility,
                R.attr.rightIcon,
                R.attr.rightIconVisibility,
                R.attr.showBackIcon,
                R.attr.title,
                R.attr.titleColor
        };

        public static final int HeaderView_bgColor = 0;
        public static final int HeaderView_leftIcon = 1;
        public static final int HeaderView_leftIconVisibility = 2;
        public static final int HeaderView_rightIcon = 3;
        public static final int HeaderView_rightIconVisibility = 4;
        public static final int HeaderView_showBackIcon = 5;
        public static final int HeaderView_title = 6;
        public static final int HeaderView_titleColor = 7;

        public static final int[] IsolationRatingCardView = {
                R.attr.ratingBackgroundColor,
                R.attr.ratingProgress
        };

        public static final int IsolationRatingCardView_ratingBackgroundColor = 0;
        public static final int IsolationRatingCardView_ratingProgress = 1;

        public static final int[] IsolationRatingHeaderView = {
                R.attr.headerBackground
        };

        public static final int IsolationRatingHeaderView_headerBackground = 0;

        public static final int[] MyServiceItemView = {
                R.attr.myServiceItemCost,
                R.attr.myServiceItemCostPostText,
                R.attr.myServiceItemSubtitle,
                R.attr.myServiceItemTitle
        };

        public static final int MyServiceItemView_myServiceItemCost = 0;
        public static final int MyServiceItemView_myServiceItemCostPostText = 1;
        public static final int MyServiceItemView_myServiceItemSubtitle = 2;
        public static final int MyServiceItemView_myServiceItemTitle = 3;

        public static final int[] PacketSourceView = {
                R.attr.packetLeftMeasure,
                R.attr.packetText,
                R.attr.packetTotalMeasure,
                R.attr.packetValidDate
        };

        public static final int PacketSourceView_packetLeftMeasure = 0;
        public static final int PacketSourceView_packetText = 1;
        public static final int PacketSourceView_packetTotalMeasure = 2;
        public static final int PacketSourceView_packetValidDate = 3;

        public static final int[] RangeBar = {
                R.attr.mrbBarWeight,
                R.attr.mrbConnectingLineColor,
                R.attr.mrbConnectingLineColors,
                R.attr.mrbConnectingLineWeight,
                R.attr.mrbLeftThumbColor,
                R.attr.mrbMinThumbDistance,
                R.attr.mrbOnlyOnDrag,
                R.attr.mrbPinColor,
                R.attr.mrbPinMaxFont,
                R.attr.mrbPinMinFont,
                R.attr.mrbPinPadding,
                R.attr.mrbPinRadius,
                R.attr.mrbPinTextColor,
                R.attr.mrbRangeBar,
                R.attr.mrbRangeBarColor,
                R.attr.mrbRangeBarPaddingBottom,
                R.attr.mrbRangeBarRounded,
                R.attr.mrbRightThumbColor,
                R.attr.mrbTemporaryPins,
                R.attr.mrbThumbBoundaryColor,
                R.attr.mrbThumbBoundarySize,
                R.attr.mrbThumbColor,
                R.attr.mrbThumbSize,
                R.attr.mrbTickBottomLabels,
                R.attr.mrbTickColors,
                R.attr.mrbTickDefaultColor,
                R.attr.mrbTickDefaultLabel,
                R.attr.mrbTickEnd,
                R.attr.mrbTickHeight,
                R.attr.mrbTickInterval,
                R.attr.mrbTickLabelColor,
                R.attr.mrbTickLabelSelectedColor,
                R.attr.mrbTickLabelSize,
                R.attr.mrbTickStart,
                R.attr.mrbTickTopLabels,
                R.attr.showDivisions
        };

        public static final int RangeBar_mrbBarWeight = 0;
        public static final int RangeBar_mrbConnectingLineColor = 1;
        public static final int RangeBar_mrbConnectingLineColors = 2;
        public static final int RangeBar_mrbConnectingLineWeight = 3;
        public static final int RangeBar_mrbLeftThumbColor = 4;
        public static final int RangeBar_mrbMinThumbDistance = 5;
        public static final int RangeBar_mrbOnlyOnDrag = 6;
        public static final int RangeBar_mrbPinColor = 7;
        public static final int RangeBar_mrbPinMaxFont = 8;
        public static final int RangeBar_mrbPinMinFont = 9;
        public static final int RangeBar_mrbPinPadding = 10;
        public static final int RangeBar_mrbPinRadius = 11;
        public static final int RangeBar_mrbPinTextColor = 12;
        public static final int RangeBar_mrbRangeBar = 13;
        public static final int RangeBar_mrbRangeBarColor = 14;
        public static final int RangeBar_mrbRangeBarPaddingBottom = 15;
        public static final int RangeBar_mrbRangeBarRounded = 16;
        public static final int RangeBar_mrbRightThumbColor = 17;
        public static final int RangeBar_mrbTemporaryPins = 18;
        public static final int RangeBar_mrbThumbBoundaryColor = 19;
        public static final int RangeBar_mrbThumbBoundarySize = 20;
        public static final int RangeBar_mrbThumbColor = 21;
        public static final int RangeBar_mrbThumbSize = 22;
        public static final int RangeBar_mrbTickBottomLabels = 23;
        public static final int RangeBar_mrbTickColors = 24;
        public static final int RangeBar_mrbTickDefaultColor = 25;
        public static final int RangeBar_mrbTickDefaultLabel = 26;
        public static final int RangeBar_mrbTickEnd = 27;
        public static final int RangeBar_mrbTickHeight = 28;
        public static final int RangeBar_mrbTickInterval = 29;
        public static final int RangeBar_mrbTickLabelColor = 30;
        public static final int RangeBar_mrbTickLabelSelectedColor = 31;
        public static final int RangeBar_mrbTickLabelSize = 32;
        public static final int RangeBar_mrbTickStart = 33;
        public static final int RangeBar_mrbTickTopLabels = 34;
        public static final int RangeBar_showDivisions = 35;

        public static final int[] ResourceDropDownEditTextView = {
                R.attr.hintValue
        };

        public static final int ResourceDropDownEditTextView_hintValue = 0;

        public static final int[] ResourceView = {
                R.attr.resourceText,
                R.attr.resourceValue
        };

        public static final int ResourceView_resourceText = 0;
        public static final int ResourceView_resourceValue = 1;

        public static final int[] ServiceItemView = {
                R.attr.badgeVisible,
                R.attr.primaryText,
                R.attr.secondaryText,
                R.attr.serviceIcon
        };

        public static final int ServiceItemView_badgeVisible = 0;
        public static final int ServiceItemView_primaryText = 1;
        public static final int ServiceItemView_secondaryText = 2;
        public static final int ServiceItemView_serviceIcon = 3;

        public static final int[] ServiceListItemView = {
                R.attr.serviceListItemIcon,
                R.attr.serviceListItemTitle
        };

        public static final int ServiceListItemView_serviceListItemIcon = 0;
        public static final int ServiceListItemView_serviceListItemTitle = 1;

        public static final int[] ServiceMoreInfoFooterView = {
                R.attr.serviceMoreInfoFooterCost,
                R.attr.serviceMoreInfoFooterCurrency,
                R.attr.serviceMoreInfoPostText
        };

        public static final int ServiceMoreInfoFooterView_serviceMoreInfoFooterCost = 0;
        public static final int ServiceMoreInfoFooterView_serviceMoreInfoFooterCurrency = 1;
        public static final int ServiceMoreInfoFooterView_serviceMoreInfoPostText = 2;

        public static final int[] ShimmerPostTextView = {
                R.attr.shimmerNumber,
                R.attr.shimmerPostText
        };

        public static final int ShimmerPostTextView_shimmerNumber = 0;
        public static final int ShimmerPostTextView_shimmerPostText = 1;

        public static final int[] ShimmerSimpleBiggerTextView = {
                R.attr.shimmerBiggerText
        };

        public static final int ShimmerSimpleBiggerTextView_shimmerBiggerText = 0;

        public static final int[] ShimmerSimpleTextView = {
                R.attr.shimmerText
        };

        public static final int ShimmerSimpleTextView_shimmerText = 0;

        public static final int[] StoriesProgressView = {
                R.attr.progressBackgroundColor,
                R.attr.progressColor,
                R.attr.progressCount
        };

        public static final int StoriesProgressView_progressBackgroundColor = 0;
        public static final int StoriesProgressView_progressColor = 1;
        public static final int StoriesProgressView_progressCount = 2;

        public static final int[] TariffInfoView = {
                R.attr.tariffIcon,
                R.attr.tariffLeftText,
                R.attr.tariffProgressColor,
                R.attr.tariffTotalText
        };

        public static final int TariffInfoView_tariffIcon = 0;
        public static final int TariffInfoView_tariffLeftText = 1;
        public static final int TariffInfoView_tariffProgressColor = 2;
        public static final int TariffInfoView_tariffTotalText = 3;

        public static final int[] TariffServiceItemView = {
                R.attr.tariffServiceIcon,
                R.attr.tariffServiceText
        };

        public static final int TariffServiceItemView_tariffServiceIcon = 0;
        public static final int TariffServiceItemView_tariffServiceText = 1;
    }
}
