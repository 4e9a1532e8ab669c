package kz.zalvafen.communication.faq.impl;

public final class R {
    private R() {
    }

    public static final class id {

        public static final int detailsFragment = 2131362174;
        public static final int faq_detail_nav_graph = 2131362273;
        public static final int faqCategoriesFragment = 2131362271;

        public static final int contactsFragment = 2131362093;
        public static final int faq_nav_graph = 2131362274;
        public static final int questionsFragment = 2131362918;
        public static final int toContacts = 2131363372;
        public static final int toDetails = 2131363387;
        public static final int toQuestions = 2131363533;

        private id() {
        }
    }

    public static final class navigation {

        public static final int faq_detail_nav_graph = 2131820591;
        public static final int faq_nav_graph = 2131820592;

        private navigation() {
        }
    }

    public static final class style {

        public static final int BodyLight = 2132082982;
        public static final int BottomNavigationViewTextStyle = 2132082983;
        public static final int CommunicationTalreviaBottomNavigationViewStyle = 2132082997;
        public static final int CommunicationTalreviaButton = 2132082998;
        public static final int CommunicationTalreviaProgressBarStyle = 2132082999;
        public static final int CommunicationTalreviaRadioButtonStyle = 2132083000;
        public static final int Communication_Theme_Talrevia = 2132082995;
        public static final int CommunicationTalreviaTabLayoutStyle = 2132083001;
        public static final int CommunicationBottomSheetDialogTheme = 2132083002;
        public static final int CommunicationBottomSheetStyle = 2132083003;
        public static final int CommunicationCustomFontTextInputLayout = 2132083004;
        public static final int CommunicationShapeAppearanceBottomSheetDialog = 2132083005;
        public static final int CommunicationTabTextTextAppearance = 2132083006;

        public static final int Communication_Theme_Tele2 = 2132082996;
        public static final int CommunicationTele2BottomNavigationViewStyle = 2132083007;
        public static final int CommunicationTele2Button = 2132083008;
        public static final int CommunicationTele2ButtonStyle = 2132083009;
        public static final int CommunicationTele2ProgressBarStyle = 2132083010;
        public static final int CommunicationTele2SnackbarTextView = 2132083011;
        public static final int CommunicationTele2TabLayoutStyle = 2132083012;
        public static final int CommunicationToolbarStyle = 2132083013;
        public static final int CommunicationToolbarTextAppearance = 2132083014;
        public static final int CommunicationVerificationFragmentTheme = 2132083015;

        private style() {
        }
    }

    public static final class color {

        public static final int additional_aqua = 2131099675;
        public static final int additional_bg_aqua = 2131099676;
        public static final int additional_blue = 2131099677;
        public static final int additional_text_lime = 2131099678;
        public static final int talreviaColorAccent = 2131099679;
        public static final int talreviaColorPrimary = 2131099680;
        public static final int talreviaColorPrimaryDark = 2131099681;
        public static final int bg_black = 2131099689;
        public static final int bg_light_gray = 2131099690;
        public static final int bottom_nav_view_icon_tint = 2131099693;
        public static final int bottom_nav_view_icon_tint_talrevia = 2131099694;
        public static final int button_text_tint = 2131099707;
        public static final int button_tint_talrevia = 2131099708;
        public static final int button_tint_tele2 = 2131099709;
        public static final int colorBlack = 2131099723;
        public static final int colorBlue = 2131099725;
        public static final int colorBlueLighten = 2131099726;
        public static final int colorGreen = 2131099739;
        public static final int colorGreenLighten = 2131099740;
        public static final int colorGrey = 2131099741;
        public static final int colorGreyButton = 2131099742;
        public static final int colorGreyLighten = 2131099743;
        public static final int colorMidGrey = 2131099745;
        public static final int colorPink = 2131099747;
        public static final int colorPrimaryText = 2131099752;
        public static final int colorRed = 2131099753;
        public static final int colorRedLighten = 2131099754;
        public static final int colorScarlet = 2131099755;
        public static final int colorSecondary = 2131099756;
        public static final int colorShadow = 2131099757;
        public static final int communication_tab_item_text_tint = 2131099812;
        public static final int colorWhite = 2131099764;
        public static final int colorYellow = 2131099765;
        public static final int element_line = 2131099856;
        public static final int green_1 = 2131099863;
        public static final int green_7 = 2131099864;
        public static final int iconPositive = 2131099871;
        public static final int icon_info = 2131099872;
        public static final int icon_secondary = 2131099873;
        public static final int radio_button_tint_talrevia = 2131100493;
        public static final int radio_button_tint_tele2 = 2131100494;
        public static final int stroke_dark_grey = 2131100516;
        public static final int text_error = 2131100523;
        public static final int text_primary = 2131100524;
        public static final int text_secondary = 2131100525;

        private color() {
        }
    }

    public static final class dimen {

        public static final int button_corner_radius = 2131165273;
        public static final int chips_corner_radius = 2131165278;
        public static final int default_button_height = 2131165291;
        public static final int default_card_corner_radius = 2131165292;
        public static final int default_corner_radius = 2131165293;
        public static final int margin_4dp = 2131165607;
        public static final int margin_8dp = 2131165608;
        public static final int margin_12dp = 2131165599;
        public static final int margin_16dp = 2131165600;
        public static final int margin_20dp = 2131165601;
        public static final int margin_24dp = 2131165602;
        public static final int margin_28dp = 2131165603;
        public static final int margin_32dp = 2131165604;
        public static final int margin_36dp = 2131165605;
        public static final int margin_40dp = 2131165606;
        public static final int rectangular_corner_radius = 2131165860;

        private dimen() {
        }
    }

    public static final class string {

        public static final int faq_help = 2132017600;
        public static final int faq_is_answer_help = 2132017601;
        public static final int faq_no = 2132017602;
        public static final int faq_send = 2132017604;
        public static final int faq_support = 2132017605;
        public static final int faq_thanks_for_feedback = 2132017606;
        public static final int faq_yes = 2132017607;

        private string() {
        }
    }

    public static final class font {

        public static final int roboto_medium = 2131296269;
        public static final int roboto_regular = 2131296270;
        public static final int stratos_700 = 2131296273;
        public static final int stratos_bold = 2131296274;
        public static final int stratos_medium = 2131296275;
        public static final int tele2slab_bold = 2131296279;

        private font() {
        }
    }

    public static final class drawable {

        public static final int bg_button_talrevia = 2131230865;
        public static final int bg_button_tele2 = 2131230866;
        public static final int faq_ic_chevron_right = 2131230962;
        public static final int ic_arrow_back_color_white = 2131230985;

        private drawable() {
        }
    }
}
