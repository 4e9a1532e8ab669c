package kz.zalvafen.change.esim.api;

public final class R {
  private R() {}

  public static final class id {
    // aapt-generated IDs.
    public static final int eshop_esim_nav_graph = 2131362239;

    private id() {}
  }

  public static final class navigation {
    // aapt-generated IDs.
    public static final int eshop_esim_nav_graph = 2131820577;

    private navigation() {}
  }
}
