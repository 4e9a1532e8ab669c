package kz.zalvafen.eshop.tariff.impl;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "kz.zalvafen.eshop.tariff.impl";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://eshop.example/";
}
