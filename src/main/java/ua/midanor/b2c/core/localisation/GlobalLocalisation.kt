/*
 * Process-wide singleton that forwards every Localisation call to a delegate set by one of two
 * init overloads, and hands out locale-adjusted contexts through a stored RuntimeLocaleChanger.
 * Both fields start null, so init must run before resource, array, plurals or localizedContext;
 * until then each of these throws UninitializedPropertyAccessException. The second init builds
 * both delegates from the same language provider, so strings and context locale follow one
 * language. Calling init again replaces both delegates.
 */
package ua.midanor.b2c.core.localisation

import android.content.Context

import ua.midanor.b2c.core.localisation.resource.ArrayResource
import ua.midanor.b2c.core.localisation.resource.PluralsResource
import ua.midanor.b2c.core.localisation.resource.StringResource

object GlobalLocalisation : Localisation {

    private var delegate: Localisation? = null
    private var delegateRuntimeLocaleChanger: RuntimeLocaleChanger? = null

    fun init(localisation: Localisation, runtimeLocaleChanger: RuntimeLocaleChanger) {
        delegate = localisation
        delegateRuntimeLocaleChanger = runtimeLocaleChanger
    }

    /**
     * Builds the delegate through Localisation's companion invoke, which supplies the default
     * localiser and plurals processor around the given formatter.
     */
    fun init(
        localisationLanguageProvider: LocalisationLanguageProvider,
        localisationStringFormatter: LocalisationStringFormatter
    ) {
        delegate = Localisation(localisationLanguageProvider, localisationStringFormatter)
        delegateRuntimeLocaleChanger = RuntimeLocaleChanger(localisationLanguageProvider)
    }

    /**
     * LocalizedActivity.attachBaseContext calls this, so init has to run before the first such
     * activity attaches.
     */
    fun localizedContext(context: Context): Context {
        return delegateRuntimeLocaleChanger
            ?.localizedContext(context)
            ?: throw UninitializedPropertyAccessException(
                "You should call GlobalLocalisation.init before reaching localized context"
            )
    }

    override fun resource(
        resource: StringResource,
        vararg args: Any
    ): String {
        return delegate?.resource(
            resource = resource,
            args = *args
        ) ?: throw UninitializedPropertyAccessException(
            "You should call GlobalLocalisation.init before accessing resources"
        )
    }

    override fun array(
        resource: ArrayResource
    ): List<String> {
        return delegate?.array(
            resource = resource
        ) ?: throw UninitializedPropertyAccessException(
            "You should call GlobalLocalisation.init before accessing resources"
        )
    }

    override fun plurals(
        resource: PluralsResource,
        quantity: Int,
        vararg args: Any
    ): String {
        return delegate?.plurals(
            resource = resource,
            quantity = quantity,
            args = *args
        ) ?: throw UninitializedPropertyAccessException(
            "You should call GlobalLocalisation.init before accessing resources"
        )
    }
}
