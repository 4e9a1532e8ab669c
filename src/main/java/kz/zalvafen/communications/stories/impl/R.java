package kz.zalvafen.communications.stories.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int communications_ic_close_dark = 0x7f0800e7;

    public static final int communications_stories_ic_close = 0x7f0800e8;

    private drawable() {
    }
  }

  public static final class id {
    public static final int communication_stories_nav_graph = 0x7f0a011c;

    public static final int storiesFragment = 0x7f0a0593;

    public static final int toOfferDetailsDialogFragment = 0x7f0a069e;

    private id() {
    }
  }

  public static final class navigation {
    public static final int communication_stories_nav_graph = 0x7f110011;

    private navigation() {
    }
  }
}
