/*
 * Gives an AndroidViewModel the application Context, which outlives any single Activity.
 */
package ua.midanor.b2c.core.utils.platform.ext

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

inline val AndroidViewModel.context: Context
    get() = getApplication<Application>().applicationContext
