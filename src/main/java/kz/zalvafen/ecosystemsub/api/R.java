package kz.zalvafen.ecosystemsub.api;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int ecosystem_sub_nav_graph = 2131362209;

    private id() {
    }
  }

  public static final class navigation {
    public static final int ecosystem_sub_nav_graph = 2131820570;

    private navigation() {
    }
  }
}
