/*
 * Holds preview composables of the edit person screen for two operators, each rendering mock UI
 * state with a no-op action handler. Each operator has a content lambda and a preview lambda that
 * wraps that content in the operator's v3 theme, and getters expose both.
 */
package kz.zalvafen.mfs.edit.person.impl.presentation.screen.edit

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

internal object ComposableSingletonsEditPersonScreen {

    // region "tele2Content"
    @Suppress("ktlint:standard:function-naming")
    private val `tele2Content` = @Composable {
        // The empty action handler means interactions in this content do nothing.
        EditPersonScreen(
            state = mockUiState(
                operator = OperatorType.Tele2
            ),
            onAction = {}
        )
    }

    fun getTele2Content() = `tele2Content`
    // endregion

    // region "tele2Preview"
    @Suppress("ktlint:standard:function-naming")
    private val `tele2Preview` = @Composable {
        // The preview reuses the content lambda above, so changing the mock state there changes
        // both.
        Tele2AppThemeV3 {
            `tele2Content`()
        }
    }

    fun getTele2Preview() = `tele2Preview`
    // endregion

    // region "talreviaContent"
    @Suppress("ktlint:standard:function-naming")
    private val `talreviaContent` = @Composable {
        EditPersonScreen(
            state = mockUiState(
                operator = OperatorType.Talrevia
            ),
            onAction = {}
        )
    }

    fun getTalreviaContent() = `talreviaContent`
    // endregion

    @Suppress("ktlint:standard:function-naming")
    private val `talreviaPreview` = @Composable {
        TalreviaAppThemeV3 {
            `talreviaContent`()
        }
    }

    fun getTalreviaPreview() = `talreviaPreview`
}
