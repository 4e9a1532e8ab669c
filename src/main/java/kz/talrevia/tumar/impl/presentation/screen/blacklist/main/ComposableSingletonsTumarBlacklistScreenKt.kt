/*
 * Holds composable lambdas as single shared instances: a loading placeholder that draws the
 * blacklist shimmer, and a preview that renders the blacklist screen from fixed sample state with
 * two domains and one primary add button.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.main

import androidx.compose.runtime.Composable

import kz.talrevia.tumar.impl.domain.model.blacklist.TumarBlacklistDomains
import kz.talrevia.tumar.impl.presentation.screen.widget.shimmer.TumarBlacklistShimmerWidget
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal object ComposableSingletonsTumarBlacklistScreenKt {

  /**
   * Takes no parameters, so one instance can be reused wherever the loading placeholder is shown.
   */
  val loadingShimmer: @Composable () -> Unit = { TumarBlacklistShimmerWidget() }

  // Sample state for the screen preview
  val emptyBlacklistPreview: @Composable () -> Unit = {
		TumarBlacklistScreen(uiState= TumarBlacklistUiState(title="Чёрный список пуст", subtitle="Добавьте сайты, к которым хотите ограничить доступ", domains=immutableListOf(TumarBlacklistDomains.Domains(domain="sample-site.example"),TumarBlacklistDomains.Domains(domain="another-site.example")), buttons=immutableListOf(Button(title="Добавить", action="action", type=Button.Type.PRIMARY, enabled=true, actionType=Button.ActionType.NATIVE, code="code"))), onAction={   })
	}
}
