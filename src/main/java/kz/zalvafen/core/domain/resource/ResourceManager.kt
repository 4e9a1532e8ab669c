package kz.zalvafen.core.domain.resource

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Reads app resources outside of a view, e.g. in view models and mappers.
 */
interface ResourceManager {

    fun getString(@StringRes resource: Int, vararg formatArgs: Any): String

    /**
     * The plural form for count, with count as its format argument.
     */
    fun getPluralString(@PluralsRes pluralsRes: Int, count: Int): String

    fun getStrings(@ArrayRes stringArrayRes: Int): List<String>

    fun getColor(@ColorRes resource: Int): Int
}
