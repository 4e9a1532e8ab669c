package kz.zalvafen.payment.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "kz.zalvafen.payment.api";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://operator.example/";
}
