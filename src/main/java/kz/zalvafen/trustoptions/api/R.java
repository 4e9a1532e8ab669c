package kz.zalvafen.trustoptions.api;

public final class R {
  private R() {}

  public static final class id {
    private id() {
    }

    public static final int mfs_trust_options_nav_graph = 2131362664;
  }

  public static final class navigation {
    private navigation() {
    }

    public static final int mfs_trust_options_nav_graph = 2131820645;
  }
}
