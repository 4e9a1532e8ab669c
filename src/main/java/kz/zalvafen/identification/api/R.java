package kz.zalvafen.identification.api;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int mfs_identification_nav_graph = 2131362642;

    private id() {
    }
  }

  public static final class navigation {
    public static final int mfs_identification_nav_graph = 2131820625;

    private navigation() {
    }
  }
}
