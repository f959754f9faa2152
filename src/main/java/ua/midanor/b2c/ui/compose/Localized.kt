/*
 * Composable helpers that provide the global localisation object through a static composition
 * local, so that UI code can read strings, string arrays and plurals from it. The theme wrapper
 * and the preview wrapper both put their content inside that provider. The preview wrapper first
 * configures the global object with Ukrainian and String.format, so that previews can resolve
 * text.
 */
package ua.midanor.b2c.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.localisation.GlobalLocalisation
import ua.midanor.b2c.core.localisation.LocalisationLanguage
import ua.midanor.b2c.core.localisation.LocalisationLanguageProvider
import ua.midanor.b2c.core.localisation.LocalisationStringFormatter
import ua.midanor.b2c.core.localisation.resource.ArrayResource
import ua.midanor.b2c.core.localisation.resource.PluralsResource
import ua.midanor.b2c.core.localisation.resource.StringResource

/**
 * The default is the same global object, so reads outside a provider still resolve. Because the
 * local is static, providing a different value would recompose the whole subtree.
 */
private val LocalLocalisation: ProvidableCompositionLocal<GlobalLocalisation> =
    staticCompositionLocalOf { GlobalLocalisation }

@Composable
fun LocalizedPromTheme(
    content: @Composable () -> Unit,
) = LocalisationLocalProvider {
    PromTheme(content = content)
}

@Composable
fun LocalizedPreviewContainer(
    content: @Composable () -> Unit,
) {
    // This runs on every composition of the container, and it must come before the provider so
    // that lookups below see a configured object.
    GlobalLocalisation.init(
        localisationLanguageProvider = object : LocalisationLanguageProvider {
            override val language: LocalisationLanguage = LocalisationLanguage.UK
        },
        localisationStringFormatter = object : LocalisationStringFormatter {
            override fun format(text: String, vararg args: Any): String {
                return String.format(text, *args)
            }
        },
    )
    LocalisationLocalProvider {
        PreviewContainer(
            content = content,
        )
    }
}

@Composable
fun stringResource(
    resource: StringResource,
    vararg args: Any,
): String = LocalLocalisation.current.resource(resource, *args)

@Composable
fun arrayResource(
    resource: ArrayResource,
): List<String> = LocalLocalisation.current.array(resource)

@Composable
fun pluralsResource(
    resource: PluralsResource,
    quantity: Int,
    vararg args: Any,
): String = LocalLocalisation.current.plurals(resource, quantity, *args)

@Composable
private fun LocalisationLocalProvider(
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalLocalisation provides GlobalLocalisation,
        content = content,
    )
}
