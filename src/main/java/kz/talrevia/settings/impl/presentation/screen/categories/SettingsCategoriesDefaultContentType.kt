package kz.talrevia.settings.impl.presentation.screen.categories

/**
 * Default content type for the category list items: every item gets a `null` content type.
 */
val SettingsCategoriesDefaultContentType =
    { _: Any? -> null }
