/*
 * Relative endpoint paths and query parameter names for the backend API, plus the set of paths
 * that skip the bearer token. The paths carry no leading slash, host or query string, so each one
 * is a suffix joined onto a base address elsewhere. Most start with "v1/"; CHECK_VERSION is the
 * only "v2" path. The list at the end reuses the same constants, so a path renamed here also
 * changes in that set.
 */
package kz.evtedor.talrevia.common.constant

object APIConstants {

    /**
     * Query parameter keys sent with the TARIFF_INFO request, kept apart from the path strings.
     */
    object GetTAriffInfoQuery {
        const val TARIFF_INFO_MSISDN = "msisdn"
        const val TARIFF_INFO_TARIFF_ID = "tariffId"
        const val TARIFF_INFO_PRESET_ID = "presetId"
    }

    const val GET_PROFILE = "v1/user/profile/me"
    const val USER_SAFE = "v1/user/safe"
    const val TARIFF_INFO = "v1/tariff/info"
    const val TARIFFS_AVAILABLE = "v1/tariff/tariffs-available"
    const val TARIFFS_PRESETS = "v1/tariff/presets"

    const val POST_DETALIZATION_SEND_EMAIL = "v1/user/costs/send"
    /**
     * Ends in a slash, so an identifier or segment is appended directly after it.
     */
    const val GET_DETALIZATION_DETAIL = "v1/user/costs/details/"
    /**
     * Also ends in a slash, so a trailing segment is joined on the same way as the detail path.
     */
    const val GET_DETALIZATION_SUMMARY = "v1/user/costs/summary/"
    const val REMOVE_NOTIFICATION_EMAIL = "v1/user/profile/notification-email"
    const val ADDITIONAL_PHONE_NUMBER = "v1/user/profile/contact-phone"
    const val CAN_SHOW_DETALIZATION = "v1/user/costs/can-show-details"

    const val GET_MANAGED_NUMBERS = "v1/user/multiuser/manager"
    const val GET_ATTACHED_NUMBERS = "v1/user/multiuser/attached"
    const val ADD_NUMBER_SEND_OTP = "v1/user/multiuser/send-otp"
    const val ADD_NUMBER_SET_NAME = "v1/user/multiuser/set-name"
    const val ADD_NUMBER_CONFIRM_OTP = "v1/user/multiuser/confirm-otp-and-attach"
    const val RENAME_USER_ATTACHED_OR_MANAGED_NUMBER = "v1/user/multiuser/rename"
    const val DELETE_USER_ATTACHED_OR_MANAGED_NUMBER = "v1/user/multiuser/delete"

    const val GET_PROMOTION = "v1/aux/promotion-mvivo"
    const val POST_PROMOTION = "v1/aux/promotion"
    const val VERIFY_PHOTOS = "v1/imei/verify-photos"
    const val TARIFF_CHANGE = "v1/tariff/change"

    const val GET_RENAME_ATTACHED_DEVICE  = "v1/imei/rename"
    const val REGISTER_DEVICE = "v1/imei/register"

    const val VERIFY_NUMBER_BELONGS_TO_OPERATOR = "v1/auth/client-status"
    const val VERIFY_CODE = "v1/auth/recovery-sms/confirm-otp"
    const val RESET_PASSWORD = "v1/auth/recovery-sms/send-otp"
    const val SET_PASSWORD = "v1/auth/recovery-sms/set-new-password"
    const val AUTH = "v1/auth/oauth/token"
    const val CHANGE_PASSWORD = "v1/auth/change-password"

    const val RECOVERY_BY_EMAIL = "v1/auth/recovery-email/send-email"
    const val RECOVERY_BY_EMAIL_CONFIRM_CODE = "v1/auth/recovery-email/confirm-code"
    const val RECOVERY_BY_EMAIL_SET_PASSWORD = "v1/auth/recovery-email/set-new-password"

    const val GET_FAQ = "v1/aux/faq"
    const val GET_FAQ_SEARCH = "v1/aux/faq/search"
    const val SEND_VOTE_FAQ = "v1/aux/faq/vote"

    const val GET_IMEI_ATTACHED_DEVICES = "v1/imei/attached"
    const val GET_IMEI_INFO = "v1/imei/info"
    const val CLIENT_REGISTRATION = "v1/imei/client-registration"
    const val CHECK_REGISTRATION = "v1/imei/check-registration"
    const val REREGISTER_ATTACHED_DEVICE = "v1/imei/change-owner"

    const val GET_VIRTUAL_NUMBER = "v1/aux/virtual-number"

    const val REMOVE_ATTACHED_DEVICE = "v1/imei/unregister"

    const val CHECK_VERSION = "v2/check-version"

    const val SERVICES_PLUG = "v1/service/plug"
    const val SERVICES_UNPLUG = "v1/service/unplug"
    const val SERVICE_SEARCH = "v1/service/search"
    const val MY_SERVICES_CATEGORY = "v1/service/catalog"

    const val CHANGE_NOTIFICATION_EMAIL = "v1/auth/change-notification-email/send-email"
    /**
     * Split over two lines only for length; the value is still one compile-time string.
     */
    const val CONFIRM_CHANGE_NOTIFICATION_EMAIL =
        "v1/auth/change-notification-email/confirm-code-and-set-email"

    const val SHARING_RESOURCES_HAS_DONORS_INVITES =
        "v1/tariff/sharing-resources/has-donors-invites"
    const val SHARING_RESOURCES_ACCEPT_INVITATION =
        "v1/tariff/sharing-resources/accept-invitation"
    const val SHARING_RESOURCES_REJECT_INVITATION =
        "v1/tariff/sharing-resources/reject-invitation"
    const val SHARING_RESOURCES_DONOR_PAGE =
        "v1/tariff/sharing-resources/donor-page"
    const val SHARING_RESOURCES_RECIPIENT_PAGE =
        "v1/tariff/sharing-resources/recipient-page"
    const val SHARING_RESOURCES_DELETE_DONOR =
        "v1/tariff/sharing-resources/delete-donor"
    const val SHARING_RESOURCES_DELETE_RECIPIENT =
        "v1/tariff/sharing-resources/delete-recipient"
    const val SHARING_RESOURCES_SEND_INVITATION =
        "v1/tariff/sharing-resources/send-invitation"
    const val SHARING_RESOURCES_WITHDRAW_INVITATION =
        "v1/tariff/sharing-resources/withdraw-invitation"

    const val REACTIVATE_TARIFF = "v1/tariff/reconnect"

    const val GET_ESHOP_MAIN_PAGE = "v1/eshop/main-page"
    const val ESHOP_GET_PROFILE = "v1/eshop/profile/me"
    const val ESHOP_CHANGE_PASSWORD = "v1/eshop/change-password"
    const val ESHOP_DO_MERGE = "v1/eshop/merge-accounts/merge"

    const val GET_DAILY_PACKAGE = "v1/tariff/daily-package"
    const val PUT_DAILY_PACKAGE_SETTINGS = "v1/tariff/daily-package-settings"

    /**
     * Built with listOf, so it cannot be const and is created when the object first initializes.
     * It holds nine exact paths: login, the SMS and email recovery steps, the client-status check
     * and the version check. CHANGE_PASSWORD and the change-notification-email paths share the
     * "v1/auth/" prefix but are left out, so only these nine exact strings are marked, not the
     * whole group. A matching check has to compare against this bare form, for example
     * "v1/auth/oauth/token", with no host or query.
     */
    val URLS_OF_UNNECESSARY_BEARER_TOKEN_ENDPOINTS = listOf(
        VERIFY_NUMBER_BELONGS_TO_OPERATOR,
        VERIFY_CODE,
        SET_PASSWORD,
        RESET_PASSWORD,
        AUTH,
        RECOVERY_BY_EMAIL,
        RECOVERY_BY_EMAIL_CONFIRM_CODE,
        RECOVERY_BY_EMAIL_SET_PASSWORD,
        CHECK_VERSION
    )
}
