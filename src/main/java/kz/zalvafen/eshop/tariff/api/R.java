package kz.zalvafen.eshop.tariff.api;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int eshop_tariff_nav_graph = 0x7f0a01c9;
  }

  public static final class navigation {
    private navigation() {}

    public static final int eshop_tariff_nav_graph = 0x7f11002b;
  }
}
