package kz.zalvafen.trustoptions.impl;

public final class R {
  private R() {}

  public static final class id {
    private id() {
    }

    public static final int mfs_trust_options_nav_graph = 2131362664;

    public static final int toTrustGigabytesNavGraph = 2131363634;

    public static final int toTrustOptionsNavGraph = 2131363635;

    public static final int toTrustPaymentNavGraph = 2131363638;

    public static final int trustOptionsFragment = 2131363727;
  }

  public static final class navigation {
    private navigation() {
    }

    public static final int mfs_trust_options_nav_graph = 2131820645;
  }
}
