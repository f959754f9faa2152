/*
 * Holds two composable lambdas that lay out an icon set in an adaptive grid. lambda1 shows
 * PromIcons.Default.getAll() in cells at least 36dp wide with default tint, and lambda2 shows the
 * logo set in cells at least 64dp wide.
 */
package ua.midanor.b2c.core.design.icon

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Used to display icon pack content
 */
internal object ComposableSingletons {
  internal val lambda1: @Composable () -> Unit = {
    val icons = PromIcons.Default.getAll()
    LazyVerticalGrid(
      columns = GridCells.Adaptive(36.dp)
    ) {
      items(icons) {
        Icon(imageVector = it, contentDescription = null, modifier = Modifier
          .padding(4.dp),
        )
      }
    }
  }

  internal val lambda2: @Composable () -> Unit = {
    val icons = PromIcons.Logo.getAll()
    LazyVerticalGrid(
      columns = GridCells.Adaptive(64.dp)
    ) {
      // Color.Unspecified turns tinting off, so each logo keeps its own colors; the default tint
      // in lambda1 would paint a multicolor logo in one color.
      items(icons) { icon ->
        Icon(imageVector = icon,
          contentDescription = null,
          modifier = Modifier
          .padding(8.dp),
          tint = Color.Unspecified,
        )
      }
    }
  }
}
