package kz.zalvafen.mobile.number.impl;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "kz.zalvafen.mobile.number.impl";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://mobile-operator.example/";
}
