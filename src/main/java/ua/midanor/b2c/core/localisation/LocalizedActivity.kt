/*
 * Base activity that swaps its base context for one in the current language before attaching it;
 * GlobalLocalisation.init must run first or attaching throws.
 */
package ua.midanor.b2c.core.localisation

import android.content.Context

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

abstract class LocalizedActivity : AppCompatActivity {

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun attachBaseContext(newBase: Context) {
        val localizedContext = GlobalLocalisation.localizedContext(newBase)
        super.attachBaseContext(localizedContext)
    }
}
