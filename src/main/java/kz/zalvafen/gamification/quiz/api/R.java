package kz.zalvafen.gamification.quiz.api;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int quiz_nav_graph = 2131362926;

    private id() {
    }
  }

  public static final class navigation {
    public static final int quiz_nav_graph = 2131820670;

    private navigation() {
    }
  }
}
