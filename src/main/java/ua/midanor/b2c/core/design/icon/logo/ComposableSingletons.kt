/*
 * Keeps composable lambdas for each logo icon as object fields, so every use shares one instance
 * instead of building a new lambda on each composition. Each nested object holds a lambda that
 * shows one PromIcons.Logo entry in LogoIconPreviewContainer. Most objects also hold a second
 * lambda that places the first one inside PreviewContainer. The second lambda reaches the first
 * through its getter each time it runs, so the two are linked when they are called, not when they
 * are initialized.
 */
package ua.midanor.b2c.core.design.icon.logo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.LogoIconPreviewContainer
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * One nested object per logo lets the names lambda_1 and lambda_2 repeat without clashing, and
 * each object sets up its fields only on its own first access.
 */
object ComposableSingletons {
    object GoogleKt {
        /**
         * The integer key passed to composableLambdaInstance identifies this lambda's group in the
         * composition. Every key in this file is different, so a copied block needs a key of its
         * own. Each lambda here is created with tracked = false.
         */
        @JvmField
        var lambda_1: @Composable () -> Unit = composableLambdaInstance(
            key = 1414446210,
            tracked = false,
        ) @Composable {
            LogoIconPreviewContainer(icon = PromIcons.Logo.Google)
        } as @Composable () -> Unit

        @JvmField
        var lambda_2: @Composable () -> Unit = composableLambdaInstance(
            key = 21382120,
            tracked = false,
        ) @Composable {
            // getLambda_1() is read each time this lambda runs, not when the field is set, so it
            // returns whatever lambda_1 holds at that moment. Because lambda_1 is a public var,
            // assigning it a new value changes what this wrapper shows.
            PreviewContainer(content = getLambda_1())
        } as @Composable () -> Unit

        /**
         * Returns the current field value; lambda_2 goes through this getter to reach the icon
         * lambda.
         */
        internal fun getLambda_1(): @Composable () -> Unit = lambda_1

        internal fun getLambda_2(): @Composable () -> Unit = lambda_2
    }

    object FacebookKt {
        @JvmField
        var lambda_1: @Composable () -> Unit = composableLambdaInstance(
            key = -883533867,
            tracked = false,
        ) @Composable {
            LogoIconPreviewContainer(icon = PromIcons.Logo.Facebook)
        } as @Composable () -> Unit

        @JvmField
        var lambda_2: @Composable () -> Unit = composableLambdaInstance(
            key = 411671995,
            tracked = false,
        ) @Composable {
            PreviewContainer(content = getLambda_1())
        } as @Composable () -> Unit

        internal fun getLambda_1(): @Composable () -> Unit = lambda_1

        internal fun getLambda_2(): @Composable () -> Unit = lambda_2
    }

    object InstagramKt {
        @JvmField
        var lambda_1: @Composable () -> Unit = composableLambdaInstance(
            key = 811241313,
            tracked = false,
        ) @Composable {
            LogoIconPreviewContainer(icon = PromIcons.Logo.Instagram)
        } as @Composable () -> Unit

        @JvmField
        var lambda_2: @Composable () -> Unit = composableLambdaInstance(
            key = -1987049925,
            tracked = false,
        ) @Composable {
            PreviewContainer(content = getLambda_1())
        } as @Composable () -> Unit

        internal fun getLambda_1(): @Composable () -> Unit = lambda_1

        internal fun getLambda_2(): @Composable () -> Unit = lambda_2
    }

    object DeliveryAutoKt {
        @JvmField
        var lambda_1: @Composable () -> Unit = composableLambdaInstance(
            key = -609886280,
            tracked = false,
        ) @Composable {
            LogoIconPreviewContainer(icon = PromIcons.Logo.DeliveryAuto)
        } as @Composable () -> Unit

        @JvmField
        var lambda_2: @Composable () -> Unit = composableLambdaInstance(
            key = 811057822,
            tracked = false,
        ) @Composable {
            PreviewContainer(content = getLambda_1())
        } as @Composable () -> Unit

        internal fun getLambda_1(): @Composable () -> Unit = lambda_1

        internal fun getLambda_2(): @Composable () -> Unit = lambda_2
    }

    /**
     * Declares only the bare icon lambda, with no PreviewContainer wrapper, so it has no lambda_2
     * and no getLambda_2.
     */
    object BiglKt {
        @JvmField
        var lambda_1: @Composable () -> Unit = composableLambdaInstance(
            key = 853815381,
            tracked = false,
        ) @Composable {
            LogoIconPreviewContainer(icon = PromIcons.Logo.Bigl)
        } as @Composable () -> Unit

        internal fun getLambda_1(): @Composable () -> Unit = lambda_1
    }

    object InternationalDeliveryKt {
        @JvmField
        var lambda_1: @Composable () -> Unit = composableLambdaInstance(
            key = 1773057649,
            tracked = false,
        ) @Composable {
            LogoIconPreviewContainer(icon = PromIcons.Logo.InternationalDelivery)
        } as @Composable () -> Unit

        @JvmField
        var lambda_2: @Composable () -> Unit = composableLambdaInstance(
            key = 469153355,
            tracked = false,
        ) @Composable {
            PreviewContainer(content = getLambda_1())
        } as @Composable () -> Unit

        internal fun getLambda_1(): @Composable () -> Unit = lambda_1
    }
}
