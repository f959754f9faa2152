/*
 * Exposes one stored composable lambda that draws the Youtube logo icon inside the logo preview
 * container. The lambda is created once through composableLambdaInstance with a fixed key and
 * tracking turned off.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer

public object `ComposableSingletons$YoutubeKt` {
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -2098352470,
    false,
    @Composable {
      LogoIconPreviewContainer(PromIcons.Logo.Youtube)
    }
  ) as Function2<Composer, Int, Unit>
}
