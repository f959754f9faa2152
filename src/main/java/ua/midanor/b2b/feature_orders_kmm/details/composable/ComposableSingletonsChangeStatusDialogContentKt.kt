/*
 * Provides two reusable composable lambdas that take a LazyItemScope, so they can serve as items
 * of a lazy list. The first is a header on a white background with rounded top corners. It stacks
 * spacers, a centered drag handle and a centered title. The second is a single medium gap.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.DragNDrop

object `ComposableSingletons$ChangeStatusDialogContentKt` {
  // Sticky header of the status list: drag handle and title.
  internal val `lambda-1`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(-135945399, false, @Composable { _: LazyItemScope ->
      Column(
      modifier = Modifier
              .fillMaxWidth()
              .background(
          color = PromTheme.colors.white,
          shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
          )
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
        // The small gap keeps the drag handle clear of the rounded top edge.
        Spacer(Modifier.height(PromTheme.spaces.small).testTag("ChangeStatusDialogContent/Spacer")
        )
        // align is available because this runs inside the Column's scope. Centering here overrides
        // the column's Start alignment for this child only.
        DragNDrop(modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("ChangeStatusDialogContent/DragNDrop")
        )
        // The big gap separates the handle from the title.
        Spacer(Modifier.height(PromTheme.spaces.big).testTag("ChangeStatusDialogContent/Spacer1"))
        // The title is centered like the handle. Its text comes from the module's string
        // resources, so it follows the device locale.
        Text(
        modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("ChangeStatusDialogContent/Text"),
        text = stringResource(
          R.string.change_status_label
        ),
        color = PromTheme.colors.black.shade900,
        style = PromTheme.typography.h1
      )
        // The medium gap below the title ends the header.
        Spacer(Modifier.height(PromTheme.spaces.medium).testTag("ChangeStatusDialogContent/Spacer2")
        )
      }
    }) as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * The LazyItemScope receiver is ignored. The tag suffix Spacer3 continues the numbering above,
   * so each spacer in this file has its own test tag.
   */
  internal val `lambda-2`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(1422389062, false, @Composable { _: LazyItemScope ->
      Spacer(Modifier.height(PromTheme.spaces.medium).testTag("ChangeStatusDialogContent/Spacer3"))
  }) as Function3<LazyItemScope, Composer, Int, Unit>
}
