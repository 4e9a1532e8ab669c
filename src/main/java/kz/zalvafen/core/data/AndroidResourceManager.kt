/*
 * Implements ResourceManager by forwarding each call to Android Resources.
 */
package kz.zalvafen.core.data

import android.content.res.Resources
import kz.zalvafen.core.domain.resource.ResourceManager

internal class AndroidResourceManager(
    private val resources: Resources,
) : ResourceManager {
    override fun getString(resource: Int, vararg formatArgs: Any): String =
        resources.getString(resource, *formatArgs)

    /**
     * The count both picks the plural form and is passed as the only format argument, so a count
     * of 3 fills %d with 3.
     */
    override fun getPluralString(pluralsRes: Int, count: Int): String =
        resources.getQuantityString(pluralsRes, count, count)

    override fun getStrings(stringArrayRes: Int): List<String> =
        resources.getStringArray(stringArrayRes).toList()

    override fun getColor(resource: Int): Int =
        resources.getColor(resource)
}
