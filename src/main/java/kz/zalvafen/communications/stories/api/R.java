package kz.zalvafen.communications.stories.api;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int communication_stories_nav_graph = 0x7f0a011c;

    private id() {
    }
  }

  public static final class navigation {
    public static final int communication_stories_nav_graph = 0x7f110011;

    private navigation() {
    }
  }
}
