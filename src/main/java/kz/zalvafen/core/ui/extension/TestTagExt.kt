package kz.zalvafen.core.ui.extension

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Sets [tag] as the test tag and exposes it as the view's resource id, so UI tests that look for
 * resource ids (UiAutomator, Appium) find the node by this tag.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.testTagAsId(tag: String): Modifier =
    this
        .semantics { testTagsAsResourceId = true }
        .testTag(tag)
