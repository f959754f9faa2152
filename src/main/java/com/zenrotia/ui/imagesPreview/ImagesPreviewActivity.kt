/*
 * Shows a Compose preview of image pages. Callers build the intent with newIntent, which attaches
 * a Payload of image strings and a start position as a parcelable extra. onCreate reads it back
 * through a lazy delegate and passes it to ImagesPreviewScreen inside PromTheme.
 */
package com.zenrotia.ui.imagesPreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.ui.imagesPreview.composables.ImagesPreviewScreen
import ua.midanor.b2b.core_ui.extensions.setWhiteStatusBar
import ua.midanor.b2c.core.design.theme.PromTheme

class ImagesPreviewActivity : AppCompatActivity() {

    /**
     * Read lazily from the intent on first use and looked up by this property's name, so it must
     * stay "payload" to match the extra key in newIntent; a missing extra throws.
     */
    private val payload: Payload by PayloadArgumentProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBar()
        setContent {
            PromTheme {
                ImagesPreviewScreen(payload = payload)
            }
        }
    }

    companion object {
        fun newIntent(context: Context, payload: Payload): Intent {
            return Intent(context, ImagesPreviewActivity::class.java)
                .putExtra("payload", payload)
        }
    }

    class Payload(val images: List<String>, val initialPosition: Int = 0) : Parcelable {

        /**
         * The list is written first and then the position, and createFromParcel reads them in that
         * same order; a null list there throws.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(images)
            parcel.writeInt(initialPosition)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Payload> {
            override fun createFromParcel(parcel: Parcel): Payload {
                return Payload(
                    parcel.createStringArrayList()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Payload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
