package kz.zalvafen.mfs.credit.car.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int mfs_credit_car_nav_graph = 0x7f0a034c;

    public static final int carLocationFragment = 0x7f0a00eb;

    public static final int carMainFragment = 0x7f0a00ec;

    public static final int carModelsFragment = 0x7f0a00ed;

    public static final int carOrderFragment = 0x7f0a00ee;

    public static final int toCarLocationFragment = 0x7f0a0615;

    public static final int toCarModelsFragment = 0x7f0a0616;

    public static final int toCarOrderFragment = 0x7f0a0617;

    public static final int toMfsCreditCarNavGraph = 0x7f0a0687;

    public static final int toOtpFragment = 0x7f0a06ab;

    public static final int toResultNavGraph = 0x7f0a06f1;

    private id() {
    }
  }

  public static final class navigation {
    public static final int mfs_credit_car_nav_graph = 0x7f11004b;

    private navigation() {
    }
  }

  public static final class string {
    public static final int mfs_city = 0x7f140310;

    public static final int mfs_dealership = 0x7f14031a;

    public static final int mfs_enter_full_name_error = 0x7f14032e;

    public static final int mfs_full_name = 0x7f14033b;

    public static final int mfs_phone_number = 0x7f14039f;

    public static final int mfs_select = 0x7f14040c;

    public static final int mfs_select_city = 0x7f14040d;

    public static final int mfs_select_city_error = 0x7f14040e;

    public static final int mfs_select_dealership = 0x7f14040f;

    private string() {
    }
  }
}
