/*
 * Hosts the grades screen: on creation the activity turns on edge-to-edge drawing and sets Compose
 * content that renders GradeScreen inside PromTheme, while other screens launch it through the
 * explicit Intent built by newIntent.
 */
package ua.midanor.b2b.feature.grades

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature.grades.compose.GradeScreen
import ua.midanor.b2c.core.design.theme.PromTheme

class GradeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            PromTheme {
                // The fixed test tag lets UI tests find the screen's root node by this exact
                // string.
                GradeScreen(modifier = Modifier.testTag("onCreate/GradeScreen"))
            }
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, GradeActivity::class.java)
        }
    }
}
