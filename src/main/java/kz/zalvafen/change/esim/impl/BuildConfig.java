package kz.zalvafen.change.esim.impl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "kz.zalvafen.change.esim.impl";
  public static final String BASE_URL = "https://operator.example/";
  public static final String BUILD_TYPE = "release";
}
