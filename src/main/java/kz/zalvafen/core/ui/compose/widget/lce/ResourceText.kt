package kz.zalvafen.core.ui.compose.widget.lce

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

/**
 * Text for the UI that is either ready ([String]) or a string resource with its format arguments
 * ([Res]), resolved only when it is shown, in the current locale.
 */
@Immutable
sealed class ResourceText {

    data class String(val value: kotlin.String) : ResourceText()

    /**
     * The format arguments come as one array (`Res(id, arrayOf(a))`, `Res(id, args = arrayOf(a))`)
     * or one by one (`Res(id, a, b)`), as the callers write them.
     * Two values are equal when the resource and every argument are equal.
     */
    class Res(
        @StringRes val id: Int,
        val args: Array<out Any> = emptyArray(),
    ) : ResourceText() {

        constructor(@StringRes id: Int, arg: Any, vararg more: Any) : this(id, arrayOf(arg, *more))

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Res) return false
            return id == other.id && args.contentEquals(other.args)
        }

        override fun hashCode(): Int = 31 * id + args.contentHashCode()

        override fun toString(): kotlin.String = "Res(id=$id, args=${args.contentToString()})"
    }
}
