package kz.zalvafen.mnp.impl;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int background_cart_component = 0x7f08007e;

    public static final int ic_delivery = 0x7f08014a;

    public static final int ic_sim = 0x7f08021d;

    public static final int ic_tariff = 0x7f080231;
  }

  public static final class id {
    private id() {}

    public static final int action_mnp_cart_to_select_delivery_option = 0x7f0a0050;

    public static final int action_mnp_cart_to_select_sim_type_page = 0x7f0a0051;

    public static final int action_mnp_cart_to_select_tariff_dialog = 0x7f0a0052;

    public static final int action_mnp_info_to_phone_number_porting = 0x7f0a0054;

    public static final int action_phone_number_porting_to_mnp_cart = 0x7f0a0063;

    public static final int eshop_mnp_info_nav_graph = 0x7f0a01c3;

    public static final int eshop_mnp_nav_graph = 0x7f0a01c4;

    public static final int fragment_cart_phone_number_label = 0x7f0a020f;

    public static final int fragment_cart_phone_number_text = 0x7f0a0210;

    public static final int fragment_mnp_cart_contact_phone_input_field = 0x7f0a0212;

    public static final int fragment_mnp_cart_loading = 0x7f0a0213;

    public static final int fragment_mnp_cart_page_ok_button = 0x7f0a0214;

    public static final int fragment_mnp_cart_porting_price = 0x7f0a0215;

    public static final int fragment_mnp_cart_porting_price_label = 0x7f0a0216;

    public static final int fragment_mnp_cart_price_group = 0x7f0a0217;

    public static final int fragment_mnp_cart_select_delivery_option_button = 0x7f0a0218;

    public static final int fragment_mnp_cart_select_sim_type_button = 0x7f0a0219;

    public static final int fragment_mnp_cart_select_tariff_button = 0x7f0a021a;

    public static final int fragment_mnp_cart_tariff_price = 0x7f0a021b;

    public static final int fragment_mnp_cart_tariff_price_label = 0x7f0a021c;

    public static final int fragment_mnp_cart_topAppBar = 0x7f0a021d;

    public static final int fragment_mnp_cart_total_price = 0x7f0a021e;

    public static final int fragment_mnp_cart_total_price_label = 0x7f0a021f;

    public static final int fragment_mnp_info_icon = 0x7f0a0220;

    public static final int fragment_mnp_info_ok_button = 0x7f0a0221;

    public static final int fragment_mnp_info_requirements = 0x7f0a0222;

    public static final int fragment_mnp_info_title = 0x7f0a0223;

    public static final int fragment_mnp_info_topAppBar = 0x7f0a0224;

    public static final int fragment_phone_number_porting_body_text = 0x7f0a0247;

    public static final int fragment_phone_number_porting_confidentiality_agreement = 0x7f0a0248;

    public static final int fragment_phone_number_porting_continue_button = 0x7f0a0249;

    public static final int fragment_phone_number_porting_loading = 0x7f0a024a;

    public static final int fragment_phone_number_porting_phone_number_input_field = 0x7f0a024b;

    public static final int fragment_phone_number_porting_topAppBar = 0x7f0a024c;

    public static final int mnp_cart_destination = 0x7f0a036d;

    public static final int mnp_info_destination = 0x7f0a036e;

    public static final int mnp_main_page_destination = 0x7f0a036f;

    public static final int phone_number_porting_destination = 0x7f0a041a;

    public static final int progressBar = 0x7f0a0435;

    public static final int toOtpFragment = 0x7f0a06ab;

    public static final int to_document_verification = 0x7f0a0750;

    public static final int to_pdf_viewer_page = 0x7f0a0763;
  }

  public static final class layout {
    private layout() {}

    public static final int fragment_mnp_cart = 0x7f0d005b;

    public static final int fragment_mnp_info = 0x7f0d005c;

    public static final int fragment_phone_number_porting = 0x7f0d0064;

    public static final int loading_foreground = 0x7f0d00a2;
  }

  public static final class navigation {
    private navigation() {}

    public static final int eshop_mnp_info_nav_graph = 0x7f110025;

    public static final int eshop_mnp_nav_graph = 0x7f110026;
  }

  public static final class string {
    private string() {}

    public static final int button_text_continue = 0x7f14008b;

    public static final int cart_components_delivery_body = 0x7f14009f;

    public static final int cart_components_delivery_title = 0x7f1400a0;

    public static final int cart_components_sim_body = 0x7f1400a5;

    public static final int cart_components_sim_title = 0x7f1400a6;

    public static final int cart_components_tariff_body = 0x7f1400a7;

    public static final int cart_components_tariff_title = 0x7f1400a9;

    public static final int cart_delivery_description_by_courier = 0x7f1400aa;

    public static final int cart_delivery_description_by_self_pickup = 0x7f1400ab;

    public static final int cart_total_price_label = 0x7f1400ae;

    public static final int eshop_phone_input_field_hint = 0x7f14018e;

    public static final int eshop_price_zero_text = 0x7f140194;

    public static final int eshop_something_went_wrong_warning = 0x7f1401a3;

    public static final int eshop_tariff_price = 0x7f1401a9;

    public static final int eshop_tariff_price_with_period = 0x7f1401aa;

    public static final int fragment_cart_title2 = 0x7f140203;

    public static final int fragment_mnp_cart_contact_phone_warning = 0x7f140213;

    public static final int fragment_mnp_cart_porting_price_label = 0x7f140214;

    public static final int fragment_mnp_cart_tariff_price_label = 0x7f140215;

    public static final int fragment_mnp_info_ok_button_text = 0x7f140216;

    public static final int fragment_mnp_info_title = 0x7f140217;

    public static final int fragment_phone_number_porting_body_text = 0x7f140236;

    public static final int fragment_phone_number_porting_continue_button_text = 0x7f140237;

    public static final int fragment_phone_validation_confidentiality_agreement_text_conditions = 0x7f140238;

    public static final int fragment_phone_validation_confidentiality_agreement_text_continue = 0x7f140239;

    public static final int mnp_otp_send_to_number = 0x7f140454;

    public static final int mobile_number_sales_phone_hint = 0x7f140456;

    public static final int phone_error_text = 0x7f1404d2;
  }
}
