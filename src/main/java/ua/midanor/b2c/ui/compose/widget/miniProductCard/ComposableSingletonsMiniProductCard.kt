/*
 * Holds four fixed composable lambdas, each rendering MiniProductCard with a different
 * MiniProductCardUiModel. All share product id 0, no image, and the same prices and unit, so each
 * variant differs only in the fields its lambda sets.
 */
package ua.midanor.b2c.ui.compose.widget.miniProductCard

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.theme.PromTheme

@org.jetbrains.annotations.ApiStatus.Internal
object ComposableSingletonsMiniProductCard {
/**
 * Sets a custom label with violet theme colors and a long status; the colors are read from
 * PromTheme inside the lambda, so they resolve on composition.
 */
@kotlin.jvm.JvmField
val lambda1: @Composable () -> Unit = { MiniProductCard(MiniProductCardUiModel(productId = 0L, imageUrl = null, name = "Мобільний телефон з сенсорним екраном і чохлом, а ще камерою та склом", price = "100.50 ₴", oldPrice = "150 ₴", customLabel = MiniProductCardUiModel.LabelUiModel(text = "Toп", textColor = PromTheme.colors.violet.primary, backgroundColor = PromTheme.colors.violet.shade50), isAvailable = true, status = "Під замовлення, 14 днів і ще багато головного болю", isBorderVisible = false, quantity = 1.0, measureUnit = "шт.")) }

/**
 * Sets the label and status to null, with the border hidden.
 */
@kotlin.jvm.JvmField
val lambda2: @Composable () -> Unit = { MiniProductCard(MiniProductCardUiModel(productId = 0L, imageUrl = null, name = "Мобільний телефон з сенсорним екраном і чохлом, а ще камерою та склом", price = "100.50 ₴", oldPrice = "150 ₴", customLabel = null, isAvailable = true, status = null, isBorderVisible = false, quantity = 1.0, measureUnit = "шт.")) }

/**
 * Shows the border and sets quantity to null.
 */
@kotlin.jvm.JvmField
val lambda3: @Composable () -> Unit = { MiniProductCard(MiniProductCardUiModel(productId = 0L, imageUrl = null, name = "Мобільний телефон з сенсорним екраном і чохлом, а ще камерою та склом", price = "100.50 ₴", oldPrice = "150 ₴", customLabel = null, isAvailable = true, status = null, isBorderVisible = true, quantity = null, measureUnit = "шт.")) }

/**
 * Uses a shorter name and marks the product unavailable.
 */
@kotlin.jvm.JvmField
val lambda4: @Composable () -> Unit = { MiniProductCard(MiniProductCardUiModel(productId = 0L, imageUrl = null, name = "Мобільний телефон з сенсорним екраном і чохлом", price = "100.50 ₴", oldPrice = "150 ₴", customLabel = null, isAvailable = false, status = null, isBorderVisible = false, quantity = 1.0, measureUnit = "шт.")) }

}
