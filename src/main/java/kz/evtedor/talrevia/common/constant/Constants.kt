/*
 * App-wide constants: a shared preferences file name, integer request and result codes, login
 * grant types and parts of a system resource lookup. It also holds cookie keys with their fixed
 * values, web page addresses, the session length, tab indices, service codes and action type
 * strings. Most entries are compile-time const values. The service ID array cannot be const, so it
 * is a plain val.
 */
package kz.evtedor.talrevia.common.constant

object Constants {
    const val GLOBAL_KEY_PREF = "TalreviaAndroidAlabsTeamShrdPref"
    /**
     * Request codes only tell requests apart, so each value must stay distinct from the other
     * request codes used at the same call site.
     */
    const val VERIFICATION_CODE_REQUEST = 782
    const val REQUEST_TOKEN = 777
    const val VERIDOC_REQUEST_CODE = 6
    const val VERILIVE_REQUEST_CODE = 7
    const val AGREEMENT_FILE_NAME_KK = "https://operator.example//uploads/2021/2/26/640f92d356323dd1e3ac39af3fe4d27f_original.81512.pdf"
    const val AGREEMENT_FILE_NAME_RU = "https://operator.example//uploads/2021/2/26/8a209befd4e7cd1fe9ae81a3e730a88a_original.83671.pdf"

    /**
     * Grant type strings sent with the login request, one for each credential kind.
     */
    const val GRANT_TYPE_PASSWORD = "msisdn_password"
    const val GRANT_TYPE_EMAIL_PASSWORD = "email_password"
    const val GRANT_TYPE_ESHOP_PASSWORD = "eshop_password"

    /**
     * Together with the next two constants, this forms the name, type and package of a system
     * resource lookup for the status bar height in the "android" package.
     */
    const val SYSTEM_STATUS_BAR_HEIGHT_IDENTIFIER = "status_bar_height"
    const val SYSTEM_RESOURCE_TYPE_IDENTIFIER = "dimen"
    const val SYSTEM_PACKAGE_TYPE_IDENTIFIER = "android"

    const val HELP_TABLE_TEXT_ZOOM = 128
    const val HELP_TABLE_SCALE = 139
    const val HELP_TABLE_TAG = "table"
    const val SCHEME_HTTPS = "https"
    const val SCHEME_FILE = "file"

    /**
     * Cookie names; the last two constants are the fixed values set for the mode and clientType
     * keys.
     */
    const val COOKIE_ACCESS_TOKEN_KEY = "accessToken"
    const val COOKIE_CLIENT_TYPE_KEY = "clientType"
    const val COOKIE_VERSION_KEY = "version"
    const val COOKIE_LANG_KEY = "i18next_lang"
    const val COOKIE_MODE_TYPE_KEY = "mode"
    const val COOKIE_MSISDN_TYPE_KEY = "msisdn"
    const val COOKIE_MODE_TYPE_VALUE = "Galritro"
    const val COOKIE_CLIENT_TYPE_VALUE = "MOBILE"

    const val ESHOP_HOME_URL = "https://operator.example/shop/home"

    /**
     * Fields are separated only by hyphens and end in milliseconds, so the text has no spaces or
     * colons.
     */
    const val DATE_WITH_TIME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"

    const val RESULT_FAILED = 10

    const val PROMO_CODE_BUFFER_LABEL = "promoCode"

    const val INTENT_ACTION_TEL = "tel"

    /**
     * 1000 * 60 * 15 gives 900000 milliseconds, or 15 minutes; the L suffix makes the constant a
     * Long.
     */
    const val USER_SESSION_MILLISEC = 1000 * 60 * 15L

    const val NOTIFICATION_TOPIC = "pushInfoTalrevia"
    const val KEY_PUSH_NOTIFICATION_STATE = "KEY_PUSH_NOTIFICATION_STATE"

    const val DEEPLINK_APPSFLYER = "https://click.operator.example"
    const val STOCK_STATUS_CODE_ACCEPTED = "ACCEPTED"
    const val STOCK_STATUS_CODE_EXPIRED = "EXPIRED"

    const val HOST_TELEGRAM_SHORT = "t.me"
    const val HOST_WHATSAPP_SHORT = "wa.me"
    const val HOST_WHATSAPP_API = "api.whatsapp.com"
    const val PERMISSION_CAMERA_REQUEST_CODE = 5

    const val STOCK_TYPE_ACTIVE = "ACTIVE"
    const val STOCK_TYPE_ARCHIVED = "ARCHIVED"

    const val STOCK_IMAGE_RESOLUTION = "480px"

    /**
     * Arrays cannot be const, so this holds one service ID as a runtime array.
     */
    val SERVICES_WITHOUT_BUTTONS_ID = arrayOf("409097")

    /**
     * Zero-based tab indices: all services come first at 0, and the user's own services come at 1.
     */
    const val ALL_SERVICES_TAB_POSITION = 0
    const val MY_SERVICES_TAB_POSITION = 1
    const val SERVICE_ROAMING_CATEGORY = "roaming"
    const val SERVICE_DISCONNECT = "disconnectService"
    const val SERVICE_CONNECT = "connectService"

    /**
     * Action type strings; each one is compared against an incoming action to choose the tariff
     * screen.
     */
    const val ACTION_TYPE_TARIFF_CONNECT = "connectTariff"
    const val ACTION_TYPE_TARIFF_DETAIL = "showMyTariff"
    const val ACTION_TYPE_SHOW_PRESETS_TARIFF = "showPresets"
    const val ACTION_TYPE_TARIFF_CONSTRUCT_PERSONAL_TARIFF = "constructPersonalTariff"
    const val ACTION_TYPE_TARIFF_NEW_CONSTRUCT_PERSONAL_TARIFF = "constructPersonalTariffV2"

    const val ALGA_SERVICE_CODE = "414564"
    const val TALREVIA_BIRTHDAY_SERVICE_CODE = "414842"

    const val HUAWEI_APPGALLERY_PACKAGE_NAME = "com.huawei.appmarket"

    const val CALLS_DETAILING = "calls"

    const val NOTIFICATION_EMAIL_SOURCE_DETAILING = "NOTIFICATION_EMAIL_SOURCE_DETAILING"

    const val NEWS_URL = "https://operator.example/news"
    const val PUBLIC_CONTRACT_URL = "https://operator.example/about/public-contracts/"
    const val ABOUT_US__URL = "https://operator.example/about"
    const val OFFICES_MAP_URL = "https://operator.example/map/1"
    const val GO_TO_TALREVIA_URL = "https://operator.example/shop/mnp"
    const val MORE_TAB_NEWS = "MORE_TAB_NEWS"
    const val MORE_TAB_ABOUT_US = "MORE_TAB_ABOUT_US"
    const val MORE_TAB_OFFICES = "MORE_TAB_OFFICES"
    const val MORE_TAB_GO_TALREVIA = "MORE_TAB_GO_TALREVIA"
    const val MORE_TAB_VACANCIES = "MORE_TAB_VACANCIES"
}
