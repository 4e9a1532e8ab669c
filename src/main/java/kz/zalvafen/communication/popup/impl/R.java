package kz.zalvafen.communication.popup.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int communications_ic_close_dark = 0x7f0800e7;

    private drawable() {
    }
  }

  public static final class id {
    public static final int popupBottomSheetFragment = 0x7f0a0427;

    public static final int popup_nav_graph = 0x7f0a0428;

    public static final int toOfferDetailsDialogFragment = 0x7f0a069e;

    private id() {
    }
  }

  public static final class navigation {
    public static final int popup_nav_graph = 0x7f11007a;

    private navigation() {
    }
  }

  public static final class style {
    public static final int BaseBottomSheetDialog = 0x7f150120;

    public static final int BottomSheetDialogTheme = 0x7f15012b;

    private style() {
    }
  }
}
