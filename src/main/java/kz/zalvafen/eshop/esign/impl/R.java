package kz.zalvafen.eshop.esign.impl;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int ic_arrow_back = 0x7f080108;

    public static final int ic_doc = 0x7f08014e;
  }

  public static final class id {
    private id() {}

    public static final int device_esign_screen = 0x7f0a0182;

    public static final int eshop_device_esign_init_nav_graph = 0x7f0a01bc;

    public static final int eshop_esign_init_nav_graph = 0x7f0a01bd;

    public static final int eshop_esign_nav_graph = 0x7f0a01be;

    public static final int esignStatusFragment = 0x7f0a01cb;

    public static final int esignVlinkFragment = 0x7f0a01cc;

    public static final int esign_init_screen = 0x7f0a01cd;

    public static final int toEsignStatusScreen = 0x7f0a0650;

    public static final int toPaymentPage = 0x7f0a06b7;

    public static final int toScoringPaymentPage = 0x7f0a0704;

    public static final int to_esign_vlink_screen = 0x7f0a0753;
  }

  public static final class navigation {
    private navigation() {}

    public static final int eshop_device_esign_init_nav_graph = 0x7f11001e;

    public static final int eshop_esign_init_nav_graph = 0x7f11001f;

    public static final int eshop_esign_nav_graph = 0x7f110020;
  }

  public static final class string {
    private string() {}

    public static final int eshop_scoring_esign_subtitle = 0x7f14019e;

    public static final int eshop_scoring_esign_title = 0x7f14019f;

    public static final int eshop_scoring_esign_toolbar = 0x7f1401a0;

    public static final int eshop_start_esign_process = 0x7f1401a4;

    public static final int esign_status_title = 0x7f1401b6;
  }
}
