package kz.zalvafen.mfs.finance.impl.presentation.navigation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Данные для получения результата со следующего экрана
 *
 * @property requestKey ключ запроса
 * @property resultKey ключ результата
 */
@Parcelize
data class ResultData(
    val requestKey: String,
    val resultKey: String
) : Parcelable
