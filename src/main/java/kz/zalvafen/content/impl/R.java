package kz.zalvafen.content.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int pdf_viewer_destination = 0x7f0a040f;

    public static final int pdf_viewer_nav_graph = 0x7f0a0410;

    public static final int support_contacts_nav_graph = 0x7f0a05a5;

    public static final int support_contacts_page_destination = 0x7f0a05a6;

    private id() {
    }
  }

  public static final class navigation {
    public static final int pdf_viewer_nav_graph = 0x7f110077;

    public static final int support_contacts_nav_graph = 0x7f11009b;

    private navigation() {
    }
  }

  public static final class string {
    public static final int dialog_call_center_info = 0x7f140134;

    private string() {
    }
  }
}
