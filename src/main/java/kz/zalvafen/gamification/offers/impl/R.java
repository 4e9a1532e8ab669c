package kz.zalvafen.gamification.offers.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_foryou_arrow_down = 2131231078;

    public static final int ic_foryou_cloud_off_outlined = 2131231079;

    public static final int ic_foryou_copy = 2131231080;

    public static final int ic_foryou_empty_history = 2131231081;

    public static final int ic_foryou_filter_list = 2131231082;

    public static final int lock = 2131231329;

    private drawable() {
    }
  }

  public static final class id {
    public static final int bottomSheetFragment = 2131361994;

    public static final int browser_nav_graph = 2131362013;

    public static final int forYouFragment = 2131362317;

    public static final int loyalty_nav_graph = 2131362579;

    public static final int loyalty_onboarding_nav_graph = 2131362580;

    public static final int offerDetailFragment = 2131362770;

    public static final int offerStatusFragment = 2131362772;

    public static final int offer_detail_nav_graph = 2131362777;

    public static final int offersHistoryFragment = 2131362786;

    public static final int offers_history_nav_graph = 2131362787;

    public static final int toBlocksBottomSheetFragment = 2131363334;

    public static final int toBrowser = 2131363342;

    public static final int toConfirmationBottomSheet = 2131363367;

    public static final int toHistoryFilterBottomSheet = 2131363424;

    public static final int toOfferDetail = 2131363485;

    public static final int toOfferStatusScreen = 2131363489;

    private id() {
    }
  }

  public static final class navigation {
    public static final int offer_detail_nav_graph = 2131820657;

    public static final int offers_history_nav_graph = 2131820659;

    private navigation() {
    }
  }

  public static final class string {
    public static final int catching_promo_code = 2132017327;

    public static final int copy_and_navigate = 2132017396;

    public static final int for_you_back_to_offer = 2132017634;

    public static final int for_you_connect = 2132017636;

    public static final int for_you_error_description = 2132017637;

    public static final int for_you_error_title = 2132017638;

    public static final int for_you_error_update = 2132017639;

    public static final int foryou_attempts_history_empty_subtitle = 2132017656;

    public static final int foryou_attempts_history_empty_title = 2132017657;

    public static final int foryou_connect_error = 2132017658;

    public static final int foryou_offers_history = 2132017659;

    public static final int foryou_offers_history_detail_title = 2132017660;

    public static final int foryou_offers_history_filter = 2132017661;

    public static final int foryou_save = 2132017662;

    public static final int offers_history_bottom_sheet_show_all = 2132018350;

    public static final int offers_history_bottom_sheet_show_button = 2132018351;

    public static final int offers_history_bottom_sheet_show_with_promocode = 2132018352;

    public static final int offers_history_bottom_sheet_show_without_promocode = 2132018353;

    public static final int offers_history_bottom_sheet_title = 2132018354;

    public static final int promo_code_copied = 2132018465;

    private string() {
    }
  }
}
