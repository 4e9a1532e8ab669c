package kz.zalvafen.mfs.survey.impl;

public final class R {
  private R() {}

  public static final class id {
    public static final int mfs_survey_nav_graph = 0x7f0a0365;

    public static final int surveyFragment = 0x7f0a05aa;

    public static final int toResultNavGraph = 0x7f0a06f1;

    public static final int toSurveyNavGraph = 0x7f0a0728;

    private id() {}
  }

  public static final class navigation {
    public static final int mfs_survey_nav_graph = 0x7f110062;

    private navigation() {}
  }

  public static final class drawable {
    public static final int ic_mfs_star = 0x7f0801be;

    private drawable() {}
  }

  public static final class string {
    public static final int mfs_survey_step = 0x7f14041e;

    private string() {}
  }
}
