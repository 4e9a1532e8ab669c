package kz.zalvafen.eshop.tariff.impl;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int ic_eshop_tariff_info = 0x7f08015b;
  }

  public static final class id {
    private id() {}

    public static final int eshop_tariff_details_nav_graph = 0x7f0a01c8;

    public static final int eshop_tariff_nav_graph = 0x7f0a01c9;

    public static final int selectTariffDialog = 0x7f0a050c;

    public static final int tariffDetailsDialog = 0x7f0a05c6;

    public static final int to_tariff_details_page = 0x7f0a0776;
  }

  public static final class navigation {
    private navigation() {}

    public static final int eshop_tariff_details_nav_graph = 0x7f11002a;

    public static final int eshop_tariff_nav_graph = 0x7f11002b;
  }

  public static final class string {
    private string() {}

    public static final int dialog_select_tariff_button_text = 0x7f140138;

    public static final int eshop_something_went_wrong_warning = 0x7f1401a3;

    public static final int eshop_tariff_price = 0x7f1401a9;

    public static final int eshop_tariff_price_with_period = 0x7f1401aa;

    public static final int eshop_tariff_title = 0x7f1401ab;

    public static final int eshop_unlim = 0x7f1401ae;

    public static final int select_tariff_page_description = 0x7f1405ee;

    public static final int select_tariff_page_title = 0x7f1405ef;
  }
}
