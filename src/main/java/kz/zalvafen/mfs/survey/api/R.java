package kz.zalvafen.mfs.survey.api;

public final class R {
  private R() {}

  public static final class id {
    public static final int mfs_survey_nav_graph = 0x7f0a0365;

    private id() {}
  }

  public static final class navigation {
    public static final int mfs_survey_nav_graph = 0x7f110062;

    private navigation() {}
  }
}
