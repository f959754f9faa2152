/*
 * Exercises the product catalogue screens end to end under Robolectric against the stub backend:
 * listing, search, pick mode for orders, editing each product setting, deletion, copying,
 * translation and images. Each test resets the shared server state and its goods data, signs in,
 * and usually opens the roses product from the goods tab. It then drives the sub-screens the
 * details screen starts and passes their results back by hand through returnResult. Finally it
 * presses save and polls the stub's goods data until the change appears. The tap, openRow and
 * toolbarWith helpers find views by visible text, list position or menu item.
 */
package com.zenrotia.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.screenTexts
import com.zenrotia.testing.signedInMain
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.tapNode
import com.zenrotia.testing.viewTexts
import com.zenrotia.testing.waitUntil
import com.zenrotia.ui.goods.GoodsListActivity
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.imagesPreview.ImagesPreviewActivity
import com.zenrotia.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.goods
import ua.midanor.b2b.core_ui.navigation.PromBottomNavigationView
import ua.midanor.b2b.feature_orders_kmm.di.OrderDetailsRouter
import java.io.File

/** Products, the image picker and the gallery from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProductsTest {
    private val server = StubBackend.server
    /**
     * Id of the roses product in the stub's goods data. product() looks up this id by default.
     */
    private val roses = 300001L

    @Before
    fun setUp() {
        server.state.reset()
        // The goods data has its own reset in addition to the general state reset.
        server.state.goods().reset()
        startContentProviders()
    }

    @After
    fun tearDown() = stopKoin()

    // ---- helpers ----

    private fun goodsTab(main: MainActivity, expect: String = "Букет з 25 червоних троянд") {
        // Waits up to fifteen seconds for any rendered text containing expect, and puts the screen
        // texts in the failure message.
        main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.goodsFragment
        assertTrue("list: ${screenTexts(main)}", waitUntil(15_000) { screenTexts(main).any { expect in it } })
    }

    /** Taps the first shown view whose text contains [text] (or its nearest clickable parent). */
    private fun tap(root: View, text: String) {
        // Depth-first search that skips a view that is not VISIBLE together with its whole
        // subtree. It returns the first TextView whose text contains the search string.
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && text in v.text.toString()) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: error("no \"$text\" in ${viewTexts(root)}")
        // Climbs from the found label to its first clickable ancestor, because a row usually takes
        // the click rather than its text. The !! fails if nothing up to the root is clickable.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    private fun openRoses(main: MainActivity): ProductDetailsActivity {
        goodsTab(main)
        tap(main.window.decorView, "Букет з 25 червоних троянд")
        // The cast fails if the tap started some other screen.
        val details = startNext(main).get() as ProductDetailsActivity
        // The name field is filled only after the product loads, so an empty name means loading is
        // still under way.
        assertTrue(waitUntil { details.findViewById<TextView>(R.id.textProductName).text.isNotEmpty() })
        return details
    }

    /** Opens the settings row [index] of the product screen (0 description, 1 price, 2 presence, 3 placement, 4 discount). */
    private fun openRow(details: Activity, index: Int): Activity {
        val rows = details.findViewById<RecyclerView>(R.id.recyclerViewProductPreferences)
        // The row may not be bound yet, so the test waits for its holder before clicking.
        waitUntil { rows.findViewHolderForAdapterPosition(index) != null }
        rows.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        return startNext(details).get()
    }

    /** What the host does when [child] finishes: its result goes back to [parent]. */
    private fun returnResult(parent: Activity, child: Activity) {
        // Only a finished child has a final result, so this guards against delivering a result too
        // early.
        assertTrue(child.isFinishing)
        // Delivers the child's result code and data to the parent, using the child's own intent as
        // the request.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    private fun toolbarWith(v: View, item: Int): Toolbar? {
        // Recursively returns the first toolbar in depth-first order whose menu contains the item.
        if (v is Toolbar && v.menu.findItem(item) != null) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) toolbarWith(v.getChildAt(i), item)?.let { return it }
        return null
    }

    private fun save(details: Activity) = details.findViewById<View>(R.id.saveButton).performClick()

    /**
     * Returns null once the product is gone from the stub, which the deletion tests rely on.
     */
    private fun product(id: Long = roses) = server.state.goods().products.firstOrNull { it.id == id }

    // ---- search and pick mode ----

    @Test
    fun searchFindsProductByName() {
        val main = signedInMain(server)
        goodsTab(main)
        // Runs the search menu action programmatically. The !! fails if no toolbar carries that
        // item.
        toolbarWith(main.window.decorView, R.id.search_goods)!!.menu.performIdentifierAction(R.id.search_goods, 0)
        val search = startNext(main).get()
        search.findViewById<TextView>(R.id.editSearch).text = "монстера"
        assertTrue(waitUntil { screenTexts(search).any { "Монстера Делікатеса" in it } })
        // Checks that the roses item is filtered out as well as that the match is shown.
        assertTrue(screenTexts(search).none { "троянд" in it })
    }

    @Test
    fun pickModeReturnsChosenProductsToOrderCreation() {
        val main = signedInMain(server)
        val router = getKoin().get<OrderDetailsRouter>()
        // Takes the intent that the orders feature uses to pick products, starting with no
        // selection.
        val intent = router.getSelectedProductsIntent(main, emptyList())
        val picker = Robolectric.buildActivity(GoodsListActivity::class.java, intent).setup().get()
        assertTrue(waitUntil(15_000) { screenTexts(picker).any { "Букет з 25 червоних троянд" in it } })
        tap(picker.window.decorView, "Букет з 25 червоних троянд")
        picker.findViewById<View>(R.id.buttonAddPositions).performClick()
        assertTrue(picker.isFinishing)
        // The selected ids come back as a long-array extra.
        assertEquals(listOf(roses), shadowOf(picker).resultIntent.getLongArrayExtra("KEY_SELECTED_IDS")!!.toList())
    }

    // ---- name, description and price ----

    @Test
    fun editNameAndDescriptionIsSaved() {
        val main = signedInMain(server)
        val details = openRoses(main)
        // The name is changed on the details screen before the description editor opens, and both
        // changes are sent on save.
        details.findViewById<TextView>(R.id.textProductName).text = "Букет із 25 троянд"
        val editor = openRow(details, 0)
        val web = editor.findViewById<WebView>(R.id.wvMain)
        // The description editor loads its page from the stub.
        assertEquals(server.baseUrl + "/util/ckeditor", shadowOf(web).lastLoadedUrl)
        // The editor page hands its HTML to the app through the "Android" interface.
        val bridge = shadowOf(web).getJavascriptInterface("Android")
        // Calls the bridge method by reflection because its type is not visible here. The HTML
        // passed is what the editor page would send back.
        bridge.javaClass.getMethod("processHTML", String::class.java).invoke(bridge, "<head></head><body><p>Свіжі троянди.</p></body>")
        returnResult(details, editor)
        save(details)
        assertTrue(waitUntil { product()!!.name == "Букет із 25 троянд" })
        assertTrue("<p>Свіжі троянди.</p>" in product()!!.description)
    }

    @Test
    fun editedPriceIsSavedAndShownInTheList() {
        val main = signedInMain(server)
        val details = openRoses(main)
        val saleType = openRow(details, 1)
        saleType.findViewById<TextView>(R.id.editRetailPrice).text = "1300"
        saleType.findViewById<View>(R.id.saveButton).performClick()
        returnResult(details, saleType)
        // Saving writes the price, after which the details screen is expected to close.
        save(details)
        assertTrue(waitUntil { product()!!.price == "1300" })
        assertTrue(waitUntil { details.isFinishing })
        // Switching to another tab and back makes the goods list load again, so the new price can
        // appear.
        main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.ordersFragment
        waitUntil(1_000) { false }
        goodsTab(main, "1300 грн")
    }

    // ---- presence, group and discount ----

    @Test
    fun presenceIsSaved() {
        val main = signedInMain(server)
        val details = openRoses(main)
        val presence = openRow(details, 2)
        presence.findViewById<View>(R.id.aivNotAvail).performClick()
        presence.findViewById<View>(R.id.saveButton).performClick()
        returnResult(details, presence)
        save(details)
        assertTrue(waitUntil { product()!!.presence == "not_avail" })
    }

    @Test
    fun groupIsSaved() {
        val main = signedInMain(server)
        val details = openRoses(main)
        val placement = openRow(details, 3)
        placement.findViewById<View>(R.id.groupText).performClick()
        val groups = startNext(placement).get()
        assertTrue(waitUntil { screenTexts(groups).any { "Подарунки" in it } })
        // Picks the laid-out row whose texts contain the group name. first throws if it is not
        // among the current children.
        var row: View = groups.findViewById<RecyclerView>(R.id.recyclerView).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { "Подарунки" in viewTexts(it) }
        }
        row.findViewById<View>(R.id.checkButton).performClick()
        // Two results are chained here: the group picker returns to the placement screen, which
        // then returns to the details screen.
        returnResult(placement, groups)
        placement.findViewById<View>(R.id.saveButton).performClick()
        returnResult(details, placement)
        save(details)
        // The group chosen by name is expected to have id 100103 on the stub.
        assertTrue(waitUntil { product()!!.groupId == 100103L })
    }

    @Test
    fun discountIsSaved() {
        val main = signedInMain(server)
        val details = openRoses(main)
        val discount = openRow(details, 4)
        discount.findViewById<TextView>(R.id.sizeDiscountText).text = "15"
        discount.findViewById<View>(R.id.addButton).performClick()
        returnResult(details, discount)
        // opened again and confirmed unchanged, the discount is still saved with the product
        val again = openRow(details, 4)
        again.findViewById<View>(R.id.addButton).performClick()
        returnResult(details, again)
        save(details)
        assertTrue(waitUntil { product()!!.discount?.percent == 15 })
    }

    // ---- delete, copy and translation ----

    @Test
    fun deletedProductIsGone() {
        val main = signedInMain(server)
        val details = openRoses(main)
        waitUntil(1_500) { false }
        // Opens the overflow menu through the toolbar, which shows a dialog listing the product
        // actions.
        details.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.more_action, 0)
        waitUntil(1_000) { false }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Видалити")
        waitUntil(1_000) { false }
        // Deletion asks once more in an alert dialog, and the positive button confirms it.
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { product() == null })
        assertTrue(waitUntil { details.isFinishing })
    }

    @Test
    fun copyIsSavedAsNewProduct() {
        val main = signedInMain(server)
        val details = openRoses(main)
        waitUntil(1_500) { false }
        details.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.more_action, 0)
        waitUntil(1_000) { false }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Копіювати")
        val copy = startNext(details).get()
        assertTrue(waitUntil { copy.findViewById<TextView>(R.id.textProductName).text.isNotEmpty() })
        // Counts products before saving, so exactly one new product must appear.
        val before = server.state.goods().products.size
        save(copy)
        assertTrue(waitUntil { server.state.goods().products.size == before + 1 })
        // The copy keeps the original name, so two products share it.
        assertEquals(2, server.state.goods().products.count { it.name == "Букет з 25 червоних троянд" })
    }

    @Test
    fun translationIsSaved() {
        val main = signedInMain(server)
        val details = openRoses(main)
        waitUntil(1_500) { false }
        details.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.more_action, 0)
        waitUntil(1_000) { false }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Переклад")
        val translate = startNext(details).get()
        // Switches the editing language before the name is typed, so the name is saved under the
        // uk translation.
        tap(translate.findViewById(R.id.switchSv), "Укр")
        translate.findViewById<TextView>(R.id.textProductName).text = "Букет із 25 червоних троянд"
        waitUntil(1_000) { false }
        translate.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(waitUntil { product()!!.translations["uk"]?.name == "Букет із 25 червоних троянд" })
    }

    // ---- images ----

    @Test
    fun imagePreviewShowsTheProductImages() {
        val main = signedInMain(server)
        val details = openRoses(main)
        // Builds one URL in the stub's image path form for each image id of the product.
        val urls = server.state.goods().products.first { it.id == roses }.imageIds.map { "${server.baseUrl}/img/${it}_w200_h200.png" }
        val preview = Robolectric.buildActivity(
            ImagesPreviewActivity::class.java, ImagesPreviewActivity.newIntent(details, ImagesPreviewActivity.Payload(urls, 1))
        ).setup().get()
        assertTrue(waitUntil { "2 з 2" in screenTexts(preview) })
    }

    @Test
    fun pickedPhotoIsUploadedWithTheProduct() {
        val main = signedInMain(server)
        val details = openRoses(main)
        // Grants the media and camera permissions up front, so neither picker action stops at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val pictures = details.findViewById<RecyclerView>(R.id.recyclerViewSlidePictures)
        waitUntil { pictures.findViewHolderForAdapterPosition(0) != null }
        // Clicking the item at position 0 brings up the picture actions that tapNode then chooses
        // from.
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.areaForClick).performClick()
        waitUntil(1_000) { false }
        tapNode(details, "openGalleryActionButton")
        // The gallery action starts an activity for result. The test takes that request and
        // answers it as the system picker would.
        val request = shadowOf(details).nextStartedActivityForResult
        // The system photo picker hands back the picked file.
        val file = File(details.cacheDir, "photo.png").apply { writeBytes(PNG) }
        // Answers with a file URI in the app's cache that holds the PNG bytes.
        shadowOf(details).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The camera item hands the camera a file of the app's FileProvider; the camera writes the photo there.
        waitUntil { pictures.findViewHolderForAdapterPosition(0) != null }
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.areaForClick).performClick()
        waitUntil(1_000) { false }
        tapNode(details, "takePhotoActionButton")
        val capture = shadowOf(details).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The output URI supplied by the app. It must use the app's FileProvider authority, and
        // the test writes the photo there through the content resolver.
        val photo = capture.intent.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content://com.zenrotia.prom.fileprovider", "${photo.scheme}://${photo.authority}")
        details.contentResolver.openOutputStream(photo)!!.use { it.write(PNG) }
        // The camera result carries no data, because the photo is already at the output URI.
        shadowOf(details).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        save(details)
        // The product starts with two images, and the gallery and camera each add one, making
        // four.
        assertTrue(waitUntil { product()!!.imageIds.size == 4 })
    }

    @Test
    fun galleryShowsTheProductImages() {
        val main = signedInMain(server)
        val details = openRoses(main)
        val pictures = details.findViewById<RecyclerView>(R.id.recyclerViewSlidePictures)
        waitUntil { pictures.findViewHolderForAdapterPosition(1) != null }
        // Tapping the second picture, position 1, opens the gallery, whose counter the test
        // expects to read 1/2.
        pictures.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val gallery = startNext(details).get()
        assertTrue(waitUntil { "1/2" in screenTexts(gallery) })
    }

    // ---- rules and errors ----

    @Test
    fun emptyNameIsRefused() {
        val main = signedInMain(server)
        val details = openRoses(main)
        // An empty name is refused before any request is made, so the stub keeps the old name.
        details.findViewById<TextView>(R.id.textProductName).text = ""
        save(details)
        val name = details.findViewById<TextView>(R.id.textProductName)
        assertTrue(waitUntil { name.error != null })
        assertEquals("Вкажіть назву товару", name.error.toString())
        assertEquals("Букет з 25 червоних троянд", product()!!.name)
    }

    @Test
    fun productRemovedMeanwhileShowsNotFound() {
        val main = signedInMain(server)
        goodsTab(main)
        // Removes the product on the stub after the list has loaded. The list still shows it, but
        // the details request finds nothing.
        server.state.goods().tx { products.removeIf { it.id == roses } }
        tap(main.window.decorView, "Букет з 25 червоних троянд")
        val details = startNext(main).get()
        assertTrue(waitUntil { "Товар не знайдено" in screenTexts(details) })
    }

    /**
     * Holds the PNG bytes that the photo test writes to files.
     */
    private companion object {
        /** A 1x1 PNG. */
        val PNG: ByteArray = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0
        )
    }
}
