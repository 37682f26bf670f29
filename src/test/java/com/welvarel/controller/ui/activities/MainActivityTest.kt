package com.welvarel.controller.ui.activities

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvarel.OwlrRxBus
import com.welvarel.controller.dlink.R
import com.welvarel.controller.ui.fragments.cameras.adapter.BaseCameraViewHolder
import com.welvarel.data.DiscoveredCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.CameraHttpStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    private val cameraStandIn = CameraHttpStandIn(0, "admin", "s3cret")

    private val screen = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun stop() {
        screen.pause().stop().destroy()
        cameraStandIn.stop()
    }

    @Test
    fun aConfiguredCameraCardShowsItsSnapshotAndLoadsItAgain() {
        configure()
        val card = openCardOf()
        assertEquals("Hall", card.findViewById<TextView>(R.id.video_item_name_text)!!.text.toString())

        waitFor("the snapshot") { cameraStandIn.snapshotCount >= 1 && shown(card, R.id.video_item_snapshot_drawee_view) }
        val loaded = System.currentTimeMillis()
        waitFor("a second snapshot") { cameraStandIn.snapshotCount >= 2 }
        // The card loads again about a second after each snapshot it showed.
        assertTrue(System.currentTimeMillis() - loaded > 800)
        assertTrue(!shown(card, R.id.video_item_no_connection_image))
    }

    @Test
    fun aCardStoppedAndStartedAgainStillLoadsAboutOnceASecond() {
        configure()
        val card = openCardOf()
        waitFor("the snapshot") { cameraStandIn.snapshotCount >= 1 && shown(card, R.id.video_item_snapshot_drawee_view) }
        val holder = (card.parent as RecyclerView).getChildViewHolder(card) as BaseCameraViewHolder
        holder.onStop()
        holder.onStart()

        val before = cameraStandIn.snapshotCount
        val end = System.currentTimeMillis() + 5000
        waitFor("five seconds") { System.currentTimeMillis() > end }
        // One reload loop: about five snapshots in five seconds, not nine.
        val served = cameraStandIn.snapshotCount - before
        assertTrue("$served snapshots", served in 3..6)
    }

    @Test
    fun aCameraThatDoesNotAnswerShowsTheErrorStateAndAClickRetries() {
        configure()
        cameraStandIn.stop()
        val card = openCardOf()

        waitFor("the error state") { shown(card, R.id.video_item_no_connection_image) }
        assertTrue(shown(card, R.id.video_item_no_retry_text))
        assertTrue(!shown(card, R.id.video_item_snapshot_drawee_view))

        card.performClick()
        assertTrue(shown(card, R.id.video_item_connecting_text))
        waitFor("the error state again") { shown(card, R.id.video_item_no_connection_image) }
    }

    private fun configure() = DiscoveredCamera(
            cameraId = "list-cam", cameraManufacturer = "FOSCAM", cameraModel = "ANYMODEL",
            name = "Hall", ipAddress = "127.0.0.1", port = cameraStandIn.port.toString(),
            username = "admin", password = "s3cret", snapshotUri = "/snapshot.cgi")
            .also { OwlrRxBus.component().cameraRepository().save(it) }

    private fun openCardOf(): View {
        val activity = screen.setup().get()
        val list = (activity.findViewById(android.R.id.content) as ViewGroup).getChildAt(0) as RecyclerView
        waitFor("the card") { list.childCount > 0 }
        return list.getChildAt(0)
    }

    private fun shown(card: View, id: Int) = card.findViewById<View>(id)!!.visibility == View.VISIBLE

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("waited for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
