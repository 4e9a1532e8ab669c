/*
 * Two stored composable lambdas render ContactMenuScreenPreview, one for the Talrevia operator
 * type and one for Tele2, each exposed through an internal property with a default getter.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.menu

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.type.OperatorType

private val talreviaPreviewContent = @Composable { ContactMenuScreenPreview(OperatorType.Talrevia) }
internal val talrevia_Preview: @Composable () -> Unit = talreviaPreviewContent
    get
private val tele2PreviewContent = @Composable { ContactMenuScreenPreview(OperatorType.Tele2) }
internal val tele2_Preview: @Composable () -> Unit = tele2PreviewContent
    get
