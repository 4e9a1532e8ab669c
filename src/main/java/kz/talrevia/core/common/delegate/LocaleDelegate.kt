package kz.talrevia.core.common.delegate

import android.content.Context
import android.os.Build
import kz.zalvafen.core.domain.util.ext.empty
import timber.log.Timber

private const val ZERO_VALUE = 0

/**
 * Поставщик информации о локали устройства.
 */
class LocaleDelegate(private val context: Context) {

    /**
     * Получение двухбуквенного кода определяющего язык языка на котором работает устройство,
     * например: ru/kk.
     */
    fun getLocale(): String = try {
        // Below API 24 the configuration holds a single locale. From 24 on, the first entry of the
        // list is the primary one.
        val locale = if (Build.VERSION.SDK_INT < 24) {
            context.resources.configuration.locale!!
        } else {
            context.resources.configuration.locales[ZERO_VALUE]!!
        }
        locale.language!!
    } catch (t: Throwable) {
        // Any failure, including a null hit by !!, is logged and yields an empty string instead of
        // throwing.
        Timber.tag("TALREVIA_TIMBER_TAG").e(t)
        String.empty
    }
}
