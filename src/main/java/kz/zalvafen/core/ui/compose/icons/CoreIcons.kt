package kz.zalvafen.core.ui.compose.icons

/**
 * The app's own vector icons, in the style of material's Icons: each icon is an extension
 * property of [Filled], e.g. `CoreIcons.Filled.ChevronDown`; [Default] is the same set.
 */
object CoreIcons {

    object Filled

    val Default = Filled
}
