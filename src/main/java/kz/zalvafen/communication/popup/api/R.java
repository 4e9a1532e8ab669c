package kz.zalvafen.communication.popup.api;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int popup_nav_graph = 0x7f0a0428;

    private id() {
    }
  }

  public static final class navigation {
    public static final int popup_nav_graph = 0x7f11007a;

    private navigation() {
    }
  }
}
