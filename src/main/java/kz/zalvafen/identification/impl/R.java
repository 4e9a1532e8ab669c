package kz.zalvafen.identification.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int identificationFaqFragment = 2131362457;

    public static final int identificationWebViewFragment = 2131362458;

    public static final int mfs_identification_nav_graph = 2131362642;

    public static final int toIdentificationNavGraph = 2131363430;

    public static final int toIdentificationWebViewFragment = 2131363431;

    public static final int toResultNavGraph = 2131363569;

    private id() {
    }
  }

  public static final class navigation {
    public static final int mfs_identification_nav_graph = 2131820625;

    private navigation() {
    }
  }

  public static final class string {
    public static final int mfs_identification_result_error = 2132017984;

    public static final int mfs_identity_already_identified_subtitle = 2132017986;

    public static final int mfs_identity_already_identified_title = 2132017987;

    public static final int mfs_identity_just_identified_subtitle = 2132017988;

    public static final int mfs_identity_just_identified_title = 2132017989;

    public static final int mfs_identity_result_btn = 2132017990;

    public static final int mfs_identity_verification = 2132017991;

    private string() {
    }
  }
}
