package kz.zalvafen.otp.api;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String GITLAB_API_TOKEN = "YOUR_GITLAB_API_TOKEN";
    public static final String LIBRARY_PACKAGE_NAME = "kz.zalvafen.otp.api";
    public static final String ONE_LINK_API_KEY = "YOUR_ONE_LINK_API_KEY";
    public static final String YANDEX_CLIENT_ID = "";
}
