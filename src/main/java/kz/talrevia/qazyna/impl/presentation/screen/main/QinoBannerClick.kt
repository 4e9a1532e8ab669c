/*
 * Invoking it sends an OnQinoClicked action carrying the stored banner to the onAction handler.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import kz.talrevia.qazyna.impl.domain.model.Qino

/**
 * Click callback for a Qino banner.
 */
internal class QinoBannerClick(
  val onAction: (MainAction) -> Unit,
  val banner: Qino.Banner
) : () -> Unit {
  override fun invoke() {
    onAction(MainAction.OnQinoClicked(banner))
  }
}
