package kz.zalvafen.mnp.api;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int eshop_mnp_info_nav_graph = 0x7f0a01c3;

    public static final int eshop_mnp_nav_graph = 0x7f0a01c4;
  }

  public static final class navigation {
    private navigation() {}

    public static final int eshop_mnp_info_nav_graph = 0x7f110025;

    public static final int eshop_mnp_nav_graph = 0x7f110026;
  }
}
