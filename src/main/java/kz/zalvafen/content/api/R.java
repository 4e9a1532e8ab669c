package kz.zalvafen.content.api;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int pdf_viewer_nav_graph = 0x7f0a0410;

    public static final int support_contacts_nav_graph = 0x7f0a05a5;

    private id() {
    }
  }

  public static final class navigation {
    public static final int pdf_viewer_nav_graph = 0x7f110077;

    public static final int support_contacts_nav_graph = 0x7f11009b;

    private navigation() {
    }
  }
}
