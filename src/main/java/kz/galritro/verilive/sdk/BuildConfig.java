package kz.galritro.verilive.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  @Deprecated
  public static final String APPLICATION_ID = "kz.galritro.verilive.sdk";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 0;
  public static final String VERSION_NAME = "1.10.0";
  public static final String LIBRARY_PACKAGE_NAME = "kz.galritro.verilive.sdk";
}
