/*
 * Holds two composable lambdas as object fields, so each is built only once and reused, to show
 * one SeeAllCard inside a horizontal row.
 */
package ua.midanor.b2c.ui.compose.widget.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public object ComposableSingletonsSeeAllCard {
  /**
   * Draws SeeAllCard at a fixed 160 by 260 dp inside a lazy list item.
   */
  internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    SeeAllCard(modifier = Modifier.height(260.dp).width(160.dp))
  }

  /**
   * Fills the width with a LazyRow whose single item reuses lambda1 instead of creating a new
   * lambda.
   */
  internal val lambda2: @Composable () -> Unit = {
    LazyRow(
      modifier = Modifier.fillMaxWidth(),
      content = {
        item(content = lambda1)
      },
    )
  }
}
