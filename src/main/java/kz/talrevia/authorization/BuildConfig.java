package kz.talrevia.authorization;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "kz.talrevia.authorization";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://operator.example/apigw/v1/";
  public static final String BUILD_APP_AUTHORIZATION_BASIC = "Basic YOUR_CLIENT_CREDENTIALS";
}
