package kz.talrevia.more.impl;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "kz.talrevia.more.impl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";

  public static final String AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY";
  public static final String APPSFLYER_KEY = "YOUR_APPSFLYER_KEY";
  public static final String BASIC_AUTH_HEADER = "Basic QU5EUk9JRDo=";
  public static final String DEVTODEV_API_KEY = "YOUR_DEVTODEV_API_KEY";
  public static final String FACEBOOK_APPLICATION_ID_TALREVIA = "YOUR_FACEBOOK_APPLICATION_ID";
  public static final String ONE_LINK_API_KEY = "YOUR_ONE_LINK_API_KEY";
  public static final String TECH_WINDOW_URL = "images/platform/remote-config-talrevia/remote-cache-config-android.json";
  public static final String YANDEX_CLIENT_ID = "YOUR_YANDEX_CLIENT_ID";
}
