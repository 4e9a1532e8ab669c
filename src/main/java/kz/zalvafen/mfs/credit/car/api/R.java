package kz.zalvafen.mfs.credit.car.api;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int mfs_credit_car_nav_graph = 0x7f0a034c;

    private id() {
    }
  }

  public static final class navigation {
    public static final int mfs_credit_car_nav_graph = 0x7f11004b;

    private navigation() {
    }
  }
}
