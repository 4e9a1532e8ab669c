package kz.zalvafen.change.esim.impl;

public final class R {
  private R() {}

  public static final class drawable {
    // aapt-generated IDs.
    public static final int empty_image = 2131230961;
    public static final int ic_eshop_credit_card_outlined = 2131231063;
    public static final int ic_no_sim_card = 2131231189;
    public static final int ic_server = 2131231246;
    public static final int ic_wifi = 2131231295;

    private drawable() {}
  }

  public static final class id {
    // aapt-generated IDs.
    public static final int bottom_sheet_nav_graph = 2131361996;
    public static final int confirmation_destination = 2131362086;
    public static final int eshop_esim_nav_graph = 2131362239;
    public static final int esim_main_destination = 2131362254;
    public static final int esim_processing_destination = 2131362255;
    public static final int toMfsBalance = 2131363457;
    public static final int toOtpFragment = 2131363499;
    public static final int to_bottom_sheet = 2131363657;
    public static final int to_confirmation_dialog = 2131363661;
    public static final int to_esim_processing = 2131363668;
    public static final int to_esim_setup = 2131363669;
    public static final int to_esim_setup_page = 2131363671;

    private id() {}
  }

  public static final class navigation {
    // aapt-generated IDs.
    public static final int eshop_esim_nav_graph = 2131820577;

    private navigation() {}
  }

  public static final class string {
    // aapt-generated IDs.
    public static final int authorization_page_phone_number_text = 2132017262;
    public static final int eshop_esim_main_confirmation_button = 2132017512;
    public static final int eshop_esim_main_confirmation_old_sim_text = 2132017513;
    public static final int eshop_esim_main_confirmation_old_sim_title = 2132017514;
    public static final int eshop_esim_main_confirmation_price_text = 2132017515;
    public static final int eshop_esim_main_confirmation_price_title = 2132017516;
    public static final int eshop_esim_main_confirmation_title = 2132017517;
    public static final int eshop_esim_main_confirmation_wifi_text = 2132017518;
    public static final int eshop_esim_main_confirmation_wifi_title = 2132017519;
    public static final int eshop_esim_main_screen_button_text = 2132017520;
    public static final int eshop_esim_main_screen_title = 2132017521;
    public static final int eshop_esim_processing_failure_waiting_button = 2132017522;
    public static final int eshop_esim_processing_pending_snackbar_message = 2132017523;
    public static final int eshop_esim_processing_title = 2132017524;
    public static final int eshop_esim_processing_waiting_subtitle = 2132017525;
    public static final int eshop_esim_processing_waiting_title = 2132017526;
    public static final int eshop_failure_state_subtitle = 2132017528;
    public static final int eshop_failure_state_title = 2132017529;
    public static final int eshop_something_went_wrong_warning = 2132017571;

    private string() {}
  }
}
