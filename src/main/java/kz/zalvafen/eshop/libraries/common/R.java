package kz.zalvafen.eshop.libraries.common;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int additional_aqua = 0x7f06001b;

    public static final int additional_bg_aqua = 0x7f06001c;

    public static final int talreviaColorAccent = 0x7f06001f;

    public static final int talreviaColorPrimary = 0x7f060020;

    public static final int talreviaColorPrimaryDark = 0x7f060021;

    public static final int bg_black = 0x7f060029;

    public static final int bg_light_gray = 0x7f06002a;

    public static final int bottom_nav_view_icon_tint = 0x7f06002d;

    public static final int bottom_nav_view_icon_tint_talrevia = 0x7f06002e;

    public static final int button_text_tint = 0x7f06003b;

    public static final int button_tint_talrevia = 0x7f06003c;

    public static final int button_tint_tele2 = 0x7f06003d;

    public static final int card_stoke_tint = 0x7f060040;

    public static final int card_tint = 0x7f060041;

    public static final int colorBlack = 0x7f06004b;

    public static final int colorBlue = 0x7f06004d;

    public static final int colorGrey = 0x7f06005d;

    public static final int colorGreyLighten = 0x7f06005f;

    public static final int colorMidGrey = 0x7f060061;

    public static final int colorPink = 0x7f060063;

    public static final int colorPrimaryText = 0x7f060068;

    public static final int colorWhite = 0x7f060074;

    public static final int element_line = 0x7f0600d0;

    public static final int eshop_bg_disabled = 0x7f0600d3;

    public static final int eshop_tab_item_text_tint = 0x7f0600d4;

    public static final int green_1 = 0x7f0600d7;

    public static final int green_7 = 0x7f0600d8;

    public static final int iconPositive = 0x7f0600df;

    public static final int icon_info = 0x7f0600e0;

    public static final int icon_secondary = 0x7f0600e1;

    public static final int radio_button_tint_talrevia = 0x7f06034d;

    public static final int radio_button_tint_tele2 = 0x7f06034e;

    public static final int stroke_dark_grey = 0x7f060364;

    public static final int text_primary = 0x7f06036c;

    public static final int text_secondary = 0x7f06036d;
  }

  public static final class dimen {
    private dimen() {}

    public static final int button_corner_radius = 0x7f070059;

    public static final int default_button_height = 0x7f07006b;

    public static final int default_card_corner_radius = 0x7f07006c;

    public static final int margin_12dp = 0x7f07019f;

    public static final int margin_16dp = 0x7f0701a0;

    public static final int margin_20dp = 0x7f0701a1;

    public static final int margin_24dp = 0x7f0701a2;

    public static final int margin_28dp = 0x7f0701a3;

    public static final int margin_32dp = 0x7f0701a4;

    public static final int margin_36dp = 0x7f0701a5;

    public static final int margin_40dp = 0x7f0701a6;

    public static final int margin_4dp = 0x7f0701a7;

    public static final int margin_8dp = 0x7f0701a8;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_button_talrevia = 0x7f080091;

    public static final int bg_button_tele2 = 0x7f080092;

    public static final int ic_server = 0x7f08020e;
  }

  public static final class font {
    private font() {}

    public static final int roboto_medium = 0x7f09000d;

    public static final int roboto_regular = 0x7f09000e;

    public static final int stratos_bold = 0x7f090012;

    public static final int tele2slab_bold = 0x7f090017;
  }

  public static final class string {
    private string() {}

    public static final int eshop_failure_state_button = 0x7f140177;

    public static final int eshop_failure_state_subtitle = 0x7f140178;

    public static final int eshop_failure_state_title = 0x7f140179;

    public static final int eshop_something_went_wrong_warning = 0x7f1401a3;

    public static final int eshop_verification_instruction_screen_title = 0x7f1401b2;
  }

  public static final class style {
    private style() {}

    public static final int BodyLight = 0x7f150126;

    public static final int EshopTalreviaBottomNavigationViewStyle = 0x7f15014c;

    public static final int EshopTalreviaButton = 0x7f15014d;

    public static final int EshopTalreviaProgressBarStyle = 0x7f15014e;

    public static final int EshopTalreviaRadioButtonStyle = 0x7f15014f;

    public static final int EshopTalreviaTabLayoutStyle = 0x7f150150;

    public static final int EshopBottomSheetDialogTheme = 0x7f150151;

    public static final int EshopBottomSheetStyle = 0x7f150152;

    public static final int EshopShapeAppearanceBottomSheetDialog = 0x7f150153;

    public static final int EshopTabTextTextAppearance = 0x7f150154;

    public static final int EshopTele2BottomNavigationViewStyle = 0x7f150155;

    public static final int EshopTele2Button = 0x7f150156;

    public static final int EshopTele2ButtonStyle = 0x7f150157;

    public static final int EshopTele2ProgressBarStyle = 0x7f150158;

    public static final int EshopTele2SnackbarTextView = 0x7f150159;

    public static final int EshopTele2TabLayoutStyle = 0x7f15015a;

    public static final int EshopToolbarStyle = 0x7f15015b;

    public static final int EshopToolbarTextAppearance = 0x7f15015c;

    public static final int Eshop_Theme_Talrevia = 0x7f15014a;

    public static final int Eshop_Theme_Tele2 = 0x7f15014b;
  }
}
