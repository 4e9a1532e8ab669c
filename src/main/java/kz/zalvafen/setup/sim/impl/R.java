package kz.zalvafen.setup.sim.impl;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int background_blue_circle = 0x7f08007c;

    public static final int ic_arrow_back = 0x7f080108;

    public static final int ic_verified = 0x7f08023a;
  }

  public static final class id {
    private id() {}

    public static final int eshop_esim_setup_nav_graph = 0x7f0a01c0;

    public static final int eshop_select_sim_type_nav_graph = 0x7f0a01c7;

    public static final int esim_setup_by_qr_page = 0x7f0a01d0;

    public static final int esim_setup_page = 0x7f0a01d1;

    public static final int esim_setup_route_resolver = 0x7f0a01d2;

    public static final int select_sim_type_page_destination = 0x7f0a051b;

    public static final int to_esim_setup_by_qr_page = 0x7f0a0756;

    public static final int to_esim_setup_page = 0x7f0a0757;
  }

  public static final class navigation {
    private navigation() {}

    public static final int eshop_esim_setup_nav_graph = 0x7f110022;

    public static final int eshop_select_sim_type_nav_graph = 0x7f110029;
  }

  public static final class string {
    private string() {}

    public static final int dialog_select_sim_type_top_app_bar_title = 0x7f140137;

    public static final int eshop_verification_instruction_screen_title = 0x7f1401b2;

    public static final int esim_highlighted = 0x7f1401b7;

    public static final int fragment_esim_setup_auto_setup = 0x7f140204;

    public static final int fragment_esim_setup_first_step_description = 0x7f140205;

    public static final int fragment_esim_setup_fourth_step_description = 0x7f140206;

    public static final int fragment_esim_setup_lpa_text = 0x7f140207;

    public static final int fragment_esim_setup_lpa_title = 0x7f140208;

    public static final int fragment_esim_setup_page_share_file_description = 0x7f140209;

    public static final int fragment_esim_setup_page_share_file_error = 0x7f14020a;

    public static final int fragment_esim_setup_second_step_description = 0x7f14020b;

    public static final int fragment_esim_setup_setup_by_qr = 0x7f14020c;

    public static final int fragment_esim_setup_third_step_description = 0x7f14020d;

    public static final int fragment_esim_setup_toolbar_text = 0x7f14020f;

    public static final int fragment_esim_setup_title = 0x7f14020e;

    public static final int ok_button_text = 0x7f1404b5;

    public static final int share_button_text = 0x7f140642;
  }
}
