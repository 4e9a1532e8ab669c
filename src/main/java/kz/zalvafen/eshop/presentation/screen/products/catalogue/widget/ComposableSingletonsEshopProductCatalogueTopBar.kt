package kz.zalvafen.eshop.presentation.screen.products.catalogue.widget

import androidx.compose.runtime.Composable

/**
 * The two previews differ only in the boolean argument, covering both of its states.
 */
internal object ComposableSingletonsEshopProductCatalogueTopBar {

    val `topBarPreview1`: @Composable () -> Unit = {
          EshopProductCatalogueTopBar(
              "Алматы",
              true,
              {

              },
          )

      }

    val `topBarPreview2`: @Composable () -> Unit = {
          EshopProductCatalogueTopBar(
              "Алматы",
              false,
              {

              },
          )

      }

}
