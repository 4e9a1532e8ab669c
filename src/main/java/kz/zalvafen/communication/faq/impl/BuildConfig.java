package kz.zalvafen.communication.faq.impl;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String LIBRARY_PACKAGE_NAME = "kz.zalvafen.communication.faq.impl";
    public static final String BUILD_TYPE = "release";
    public static final String BASE_URL = "https://operator.example/";
}
