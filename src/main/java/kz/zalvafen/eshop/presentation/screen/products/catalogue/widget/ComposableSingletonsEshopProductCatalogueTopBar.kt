/*
 * Two preview lambdas for the catalogue top bar pass the same city label and a no-op callback.
 * They differ only in the boolean second argument, which is true in the authorized preview and
 * false in the unauthorized one.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue.widget

import androidx.compose.runtime.Composable

internal object ComposableSingletonsEshopProductCatalogueTopBar {

    val authorizedTopBarPreview: @Composable () -> Unit = {
          EshopProductCatalogueTopBar(
              "Алматы",
              true,
              {

              },
          )

      }

    val unauthorizedTopBarPreview: @Composable () -> Unit = {
          EshopProductCatalogueTopBar(
              "Алматы",
              false,
              {

              },
          )

      }

}
