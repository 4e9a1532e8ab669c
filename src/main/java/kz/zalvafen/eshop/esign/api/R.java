package kz.zalvafen.eshop.esign.api;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int eshop_device_esign_init_nav_graph = 0x7f0a01bc;

    public static final int eshop_esign_init_nav_graph = 0x7f0a01bd;
  }

  public static final class navigation {
    private navigation() {}

    public static final int eshop_device_esign_init_nav_graph = 0x7f11001e;

    public static final int eshop_esign_init_nav_graph = 0x7f11001f;
  }
}
