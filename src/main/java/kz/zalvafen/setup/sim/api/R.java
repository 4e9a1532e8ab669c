package kz.zalvafen.setup.sim.api;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int ic_correct = 0x7f080143;

    public static final int ic_failure = 0x7f08015f;
  }

  public static final class id {
    private id() {}

    public static final int eshop_esim_setup_nav_graph = 0x7f0a01c0;

    public static final int eshop_select_sim_type_nav_graph = 0x7f0a01c7;
  }

  public static final class navigation {
    private navigation() {}

    public static final int eshop_esim_setup_nav_graph = 0x7f110022;

    public static final int eshop_select_sim_type_nav_graph = 0x7f110029;
  }

  public static final class string {
    private string() {}

    public static final int eshop_device_does_not_support_esim_text = 0x7f140162;

    public static final int eshop_device_supports_esim_text = 0x7f140165;

    public static final int sim_type_physical_sim_name = 0x7f140646;

    public static final int sim_type_virtual_sim_name = 0x7f140647;
  }
}
