/*
 * Gathers shared constants into nested objects by area: navigation transition keys, display and
 * resource type tags, formatting characters, timing values and query parameter names. Every member
 * is a compile-time constant, so its value is inlined at each use and a change reaches callers
 * only when they are recompiled.
 */
package kz.evtedor.talrevia.common

object Constants {
    const val MSISDN = "msisdn"
    const val VIRTUAL_NUMBER = "virtualNumber"
    const val LOGIN_TRANSITION_TO_REGISTRATION = "gotoRegisterPage"
    const val LOGIN_TRANSITION_TO_SETUP_PASSWORD = "goToSetPassword"
    const val LOGIN_TRANSITION_TO_ENTER_OTP = "gotoLoginPage"
    const val LOGIN_TRANSACTION_TO_ESHOP = "goToEshop"
    const val LOGIN_TRANSACTION_SHOW_MESSAGE = "showMessage"
    const val FILE_PDF_CONDITION_PERMISSION_CODE = 102
    const val VIRTUAL_NUMBER_SERVICE_ID = "409317"
    const val MESSAGE = "message"
    const val TITLE_AND_ICONS = "titleAndIcons"
    const val TITLE_AND_VALUE = "titleAndValue"
    const val TITLE_VALUE_SUBTITLE = "titleValueSubtitle"
    const val NONE = "none"
    const val KZ_CODE = "kaz"
    const val DAILY_PACKAGE = "dailyPackage"
    const val DRAWABLE = "drawable"

    /**
     * Values are millisecond counts held as Long; for example, TWO_SECONDS is 2000 and HALF_SECOND
     * is 500.
     */
    object Seconds {
        const val TWO_SECONDS = 2000L
        const val THREE_SECONDS = 3000L

        const val HALF_SECOND = 500L
    }

    object Currency {
        /**
         * Begins with a space so it can be appended straight after an amount; for example, "1500"
         * + TENGE gives "1500 ₸".
         */
        const val TENGE = " ₸"
        const val KZT = "kzt"
    }

    object Characters {
        const val DOT = "/"
        const val PERCENTAGE = "%"
        const val BOTTOM_SPACE = "_"
        const val HYPHEN = " - "
        const val QUOTE_WRITING_LEFT = "“"
        const val QUOTE_WRITING_RIGHT = "”"
        const val SPACE = " "
        const val AT = "@"
        const val PERSONAL_TARIFF_PRICE = "%@"
        const val STAR = "*"
        const val SLASH = "/"
        const val COMMA = ", "
        const val EMPTY = ""
        const val DOUBLE_DOT = ":"
    }

    object Detailing {
        const val WEEK_DAYS = 6L
        /**
         * Derived from WEEK_DAYS: 6 * 4 + 5 gives 29, and the result stays Long because both
         * operands are Long.
         */
        const val MONTH_DAYS = WEEK_DAYS * 4 + 5L
        const val DETAILING_TYPE_ALL = "all"
    }

    object ResourcesType {
        const val DAILY_PACK_INACTIVE = "dailyInactive"
        const val DAILY_PACK_ACTIVE = "dailyActive"
        /**
         * Same value as the top-level NONE, so either constant matches the same string.
         */
        const val NONE = "none"
        const val TYPE = "type"
        const val CIRCLED = "circled"
        const val LIMITED = "limited"
        const val LIMITED_DAY = "limitedDay"
        const val LIMITED_NIGHT = "limitedNight"
        const val LIMITED_SOLO = "limitedSolo"
        /**
         * Upper-case, unlike the camel-case tags around it, so any exact string comparison must
         * keep this case.
         */
        const val DATA = "DATA"
        const val VOICE = "VOICE"
        const val SMS = "SMS"
        const val LINED = "lined"
        const val INFO = "info"
        const val UNLIMITED = "unlimited"
        const val SAFE = "safe"
    }

    object PersonalTariffOptionsType {
        const val INTERNET_TYPE = "internet"
        const val CALLS_TYPE = "calls"
        const val ADDONS_TYPE = "addons"
        const val UNLIMITED_TYPE = "unlimited"
    }

    object OtherTariffsType {
        const val ROUTER_TYPE = "router"
        const val PERSONAL_TARIFF_TYPE = "smartphone"
        const val CALL_TYPE = "call"
        const val PRESET_TYPE = "preset"
    }

    /**
     * USER_SERVICE_MSISDN, PresetServiceQuery.USER_MSISDN and
     * ReRegisterDeviceQuery.DEVICE_MSISDN_PARAM all share the string "msisdn" with the top-level
     * MSISDN.
     */
    object UserServiceQuery {
        const val USER_SERVICE_MSISDN = "msisdn"
        const val USER_SERVICE_COUNTRY_CODE = "countryCode"
        const val USER_SERVICE_QUERY = "q"
    }

    object PresetServiceQuery {
        const val USER_MSISDN = "msisdn"
        const val PRESET_TARIFF_ID = "tariffId"
    }

    object FaqSearchQuery {
        const val FAQ_QUERY = "q"
    }

    object ReRegisterDeviceQuery {
        const val DEVICE_IMEI_PARAM = "imei"
        const val DEVICE_NAME_PARAM = "name"
        const val DEVICE_UIN_OLD_PARAM = "uinOld"
        const val DEVICE_UIN_NEW_PARAM = "uinNew"
        const val DEVICE_MSISDN_PARAM = "msisdn"
        const val DEVICE_MSISDN_NEW_PARAM = "msisdnNew"
    }

    /**
     * Parameter names for a detailing period request; DETALIZATION_TYPE_PARAM shares the value
     * "type" with ResourcesType.TYPE.
     */
    object DetailingStubQuery {
        const val DETALIZATION_PERIOD_START_PARAM = "periodStart"
        const val DETALIZATION_PERIOD_END_PARAM = "periodEnd"
        const val DETALIZATION_TYPE_PARAM = "type"
    }
}
