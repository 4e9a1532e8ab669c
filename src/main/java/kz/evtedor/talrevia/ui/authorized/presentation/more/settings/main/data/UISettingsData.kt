/*
 * Builds the ordered rows of a settings screen as one List<Any>, mixing plain rows, switch rows,
 * spacer markers and a logout marker. getData chooses which groups appear from account flags.
 * E-shop users get no email, devices, phone or control-number rows, and only main accounts get the
 * password row and a trailing security section. That section's content depends on whether a PIN
 * exists, and both variants end with the language and logout rows from getLangAndLogoutData, which
 * getDataWithError returns on its own.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.data

import android.content.Context
import com.an.biometric.utils.BiometricUtils
import java.lang.ref.WeakReference
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.SettingsActionType.*
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettings
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettingsEmpty
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettingsLogout
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettingsWithSwitch
import kz.evtedor.talrevia.utils.makeInFormatPhoneNumber

/**
 * The strong copy held in mContext keeps the context reachable until clear() runs, whatever the
 * weak reference does.
 */
class UISettingsData(
    private val contextReference: WeakReference<Context>
) {

    /**
     * Read once at construction and dropped by clear(). Every builder below checks this field, not
     * the weak reference, so after clear() getData returns an empty list.
     */
    var mContext: Context? = contextReference.get()

    /**
     * Drops both the weak reference and the strong copy, so the builders skip all rows until
     * mContext is assigned again.
     */
    fun clear() {
        contextReference.clear()
        mContext = null
    }

    /**
     * Rows come in a fixed order: email, password, devices, phone, control numbers, then the
     * security section. For example, a main, non-e-shop account without a PIN gets 5 rows plus 7
     * from the unprotected section, 12 in all.
     */
    fun getData(
        lang: String,
        isUserHasAccessPinCode: Boolean,
        isFaceIdEnabled: Boolean,
        isFingerPrintEnabled: Boolean,
        isPushEnabled: Boolean,
        notificationEmail: String?,
        isMain: Boolean,
        isEshopUser: Boolean,
        contactPhone: String?
    ): List<Any> {
        val mutableList = mutableListOf<Any>()

        // Shadows the field with a non-null local for the whole block, so each getString call
        // below uses the same context.
        mContext?.let { mContext ->
            var notifEmailTitle = mContext.getString(R.string.settings_change_notification_email)
            var notifEmail = notificationEmail
            // Title and value switch together: a null or empty email shows the "not specified"
            // text under the "set" title, and any other value shows the address under the "change"
            // title.
            if (notificationEmail.isNullOrEmpty()) {
                notifEmail = mContext.getString(R.string.settings_change_email_not_specified)
                notifEmailTitle = mContext.getString(R.string.settings_set_notification_email)
            }
            // The title and value above are computed for e-shop users as well, but only other
            // users get the row.
            if (!isEshopUser) {
                mutableList.add(
                    UISettings(
                        notifEmailTitle,
                        notifEmail,
                        CHANGE_NOTIFICATION_EMAIL
                    )
                )
            }

            if (isMain) {
                // The password itself is never shown, only a fixed mask
                mutableList.add(
                    UISettings(
                        mContext.getString(R.string.settings_change_password),
                        "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022",
                        CHANGE_PASSWORD
                    )
                )
            }

            if (!isEshopUser) {
                mutableList.add(
                    UISettings(
                        mContext.getString(R.string.settings_devices),
                        mContext.getString(R.string.settings_addition_device),
                        MY_DEVICES
                    )
                )
                // This formatted value is replaced whenever contactPhone is null or empty, so only
                // the placeholder text is shown then.
                var number = makeInFormatPhoneNumber(contactPhone)
                if (contactPhone.isNullOrEmpty()) {
                    number = mContext.getString(R.string.settings_additional_number_not_specified)
                }
                mutableList.add(
                    UISettings(
                        mContext.getString(R.string.settings_additional_phone_number),
                        number,
                        ADDITIONAL_PHONE_NUMBER
                    )
                )
                mutableList.add(
                    UISettings(
                        mContext.getString(R.string.settings_control_numbers),
                        mContext.getString(R.string.settings_change_account),
                        CONTROL_NUMBERS
                    )
                )
            }
            // A non-main account leaves this block out, so getData gives it no language or logout
            // rows.
            if (isMain) {
                if (isUserHasAccessPinCode) {
                    val settingsForProtectedMainAccount = getSettingsForProtectedMainAccount(
                        isFaceIdEnabled,
                        isFingerPrintEnabled,
                        isPushEnabled,
                        lang
                    )
                    mutableList.addAll(settingsForProtectedMainAccount)
                } else {
                    val settingsForUnprotectAccount =
                        getSettingsForUnprotectedMainAccount(isPushEnabled, lang)
                    mutableList.addAll(settingsForUnprotectAccount)
                }
            }
        }
        return mutableList
    }

    /**
     * Returns three items (spacer, language, logout) while a context is held, and an empty list
     * otherwise.
     */
    fun getDataWithError(lang: String): List<Any> = mutableListOf<Any>().apply {
        mContext?.let {
            addAll(getLangAndLogoutData(lang))
        }
    }

    /**
     * Precondition: lang must be "kk" or "ru". Any other value throws while the language row is
     * built.
     */
    private fun getLangAndLogoutData(lang: String): List<Any> {
        val mutableList = mutableListOf<Any>()
        mContext?.let { mContext ->
            mutableList.add(UISettingsEmpty())
            mutableList.add(
                UISettings(
                    mContext.getString(R.string.settings_language),
                    mContext.getString(
                        when (lang) {
                            "kk" -> R.string.settings_language_kz
                            "ru" -> R.string.settings_language_ru
                            else -> throw Exception("Wrong language exception")
                        }
                    ),
                    LANGUAGE
                )
            )
            // The logout marker is always the last item of this group, and so the last item of
            // every security section.
            mutableList.add(UISettingsLogout())
        }
        return mutableList
    }

    /**
     * Returns 7 to 9 items: spacer, an optional face row, push switch, an optional fingerprint
     * row, change PIN, disable PIN, spacer, then the three language and logout items.
     */
    private fun getSettingsForProtectedMainAccount(
        isFaceIdEnabled: Boolean,
        isFingerPrintEnabled: Boolean,
        isPushEnabled: Boolean,
        lang: String,
    ): List<Any> {
        val mutableList = mutableListOf<Any>()
        mContext?.let { mContext ->
            mutableList.add(UISettingsEmpty())
            // The face row is added only when BiometricUtils reports a face sensor for this
            // context, so the row count depends on the device.
            if (BiometricUtils.isFaceLockSensorAvailable(mContext)) {
                mutableList.add(
                    UISettingsWithSwitch(
                        mContext.getString(R.string.settings_face_id),
                        mContext.getString(R.string.settings_fast_access),
                        isFaceIdEnabled,
                        LOGIN_BY_FACE_ID
                    )
                )
            }
            mutableList.add(
                UISettingsWithSwitch(
                    mContext.getString(R.string.settings_push),
                    mContext.getString(R.string.settings_on_off_push),
                    isPushEnabled,
                    CHANGE_PUSH_STATE
                )
            )

            // The fingerprint row comes after the push switch, so the push row's position shifts
            // when the face row is missing.
            if (BiometricUtils.isFingerPrintSensorAvailable(mContext)) {
                mutableList.add(
                    UISettingsWithSwitch(
                        mContext.getString(R.string.settings_fingerprint_id),
                        mContext.getString(R.string.settings_fast_access),
                        isFingerPrintEnabled,
                        LOGIN_BY_FINGERPRINT
                    )
                )
            }
            mutableList.add(
                UISettings(
                    mContext.getString(R.string.settings_change_password_pin),
                    mContext.getString(R.string.settings_change_pin),
                    CHANGE_FAST_ACCESS_CODE
                )
            )
            mutableList.add(
                UISettings(
                    mContext.getString(R.string.settings_off_pin),
                    mContext.getString(R.string.settings_pin_helps),
                    OFF_FAST_ACCESS_CODE
                )
            )
            // Together with the spacer that getLangAndLogoutData adds first, this puts two spacers
            // in a row before the language row.
            mutableList.add(UISettingsEmpty())
            mutableList.addAll(getLangAndLogoutData(lang))
        }
        return mutableList
    }

    /**
     * Always returns 7 items. A create-PIN row takes the place of the change and disable PIN rows,
     * and no biometric switches are offered because they belong only to the protected section.
     */
    private fun getSettingsForUnprotectedMainAccount(
        isPushEnabled: Boolean,
        lang: String
    ): List<Any> {
        val mutableList = mutableListOf<Any>()
        mContext?.let { mContext ->
            mutableList.add(UISettingsEmpty())
            mutableList.add(
                UISettingsWithSwitch(
                    mContext.getString(R.string.settings_push),
                    mContext.getString(R.string.settings_on_off_push),
                    isPushEnabled,
                    CHANGE_PUSH_STATE
                )
            )
            mutableList.add(
                UISettings(
                    mContext.getString(R.string.settings_create_pin),
                    mContext.getString(R.string.settings_create_pin_description),
                    CREATE_FAST_ACCESS_CODE
                )
            )
            mutableList.add(UISettingsEmpty())
            mutableList.addAll(getLangAndLogoutData(lang))
        }
        return mutableList
    }

}
