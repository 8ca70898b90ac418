/*
 * Runs the staff directory, school pages and documents screens under Robolectric against servers
 * that the class starts once. Each test launches through StartTest and moves by visible text. It
 * then finds fragments by type to work their toolbars, search views and web view clients directly.
 * Bottom sheets and dialogs are read through their own windows via sheet(). Searches wait out a
 * typing pause that pause() moves the clock past. Results are checked through the intents of
 * started activities, the web view's last loaded content, the download manager's shadow and
 * toasts.
 */
package host

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.selection.dialog.SelectionDialog
import com.branelor.app.documents.ui.DocumentsBottomSheetDialog
import com.branelor.app.documents.ui.DocumentsDetailFragment
import com.branelor.app.documents.ui.DocumentsFragment
import com.branelor.app.documents.ui.DownloadFileDialog
import com.branelor.core_ui.webview.WebViewFragment
import com.branelor.granbyma.R
import com.branelor.media.pages.ui.PagesFragment
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.media.staff.ui.details.StaffDetailBottomSheet
import host.StartTest.Companion.click
import host.StartTest.Companion.idle
import host.StartTest.Companion.launch
import host.StartTest.Companion.texts
import host.StartTest.Companion.views
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServers

/** Staff directory, school pages and documents, run from the start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StaffDocumentsJobsTest {
    /**
     * Runs once around the whole class, so the tests share the same running servers.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun servers() { StandInServers.start() }

        @AfterClass @JvmStatic
        fun stop() = StandInServers.stop()
    }

    /**
     * Reads only the activity's own window. Sheets and dialogs must be read through sheet().
     */
    private fun shown(a: Activity) = texts(a.window.decorView)

    /**
     * A depth-first walk in which each fragment is tested before its children and the first match
     * is returned. A matching parent therefore hides a nested fragment of the same type. The
     * result is null when nothing matches, and the cast throws unless the activity is a
     * FragmentActivity.
     */
    private fun <T> find(a: Activity, c: Class<T>): T? {
        fun walk(fm: FragmentManager): T? {
            for (f in fm.fragments) { if (c.isInstance(f)) return c.cast(f); walk(f.childFragmentManager)?.let { return it } }
            return null
        }
        return walk((a as FragmentActivity).supportFragmentManager)
    }

    /** The window of a dialog fragment (bottom sheet, dialog) that is showing. */
    private fun <T : DialogFragment> sheet(a: Activity, c: Class<T>): View? =
        find(a, c)?.dialog?.takeIf { it.isShowing }?.window?.decorView

    /** Clicks the view showing [text] inside [root] (or its nearest clickable parent). */
    private fun tap(a: Activity, root: View, text: String, ready: (Activity) -> Boolean = { true }) {
        StartTest.tap(root) { it is TextView && it.text.toString() == text }
        // Idles after the click so its effects are on screen before the caller asserts.
        idle(a, ready)
    }

    /** Lets the screen's typing pause (the searches wait 800 ms) pass, then idles until [ready]. */
    private fun pause(a: Activity, ready: (Activity) -> Boolean = { true }) {
        // Moves the main looper's clock 1000 ms ahead, past the 800 ms wait, so the delayed search
        // runs. idle then waits for its results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        idle(a, ready)
    }

    /**
     * Base64-decodes the data of the web view's last loadData call. If nothing was loaded it
     * returns an empty string, so "in" checks on it just come out false.
     */
    private fun html(w: WebView) = shadowOf(w).lastLoadData?.let { String(Base64.decode(it.data, Base64.DEFAULT)) } ?: ""

    @Test
    fun staffDirectorySearchAndContactActions() {
        val a = launch(StartTest::splashGone)
        click(a, "Menu")
        click(a, "Staff") { shown(it).containsAll(listOf("Lopez", "Okafor")) }
        assertTrue(shown(a).toString(), shown(a).containsAll(listOf("Dana", "Whitfield", "Principal", "Maria", "Lopez", "Math Teacher", "Samuel", "Okafor")))

        val staff = find(a, StaffFragment::class.java)!!
        // Opens search through its menu item id, as tapping the icon would. The search view is
        // then reached through the fragment.
        staff.binding.toolbar.menu.performIdentifierAction(R.id.menu_search, 0)
        idle(a) { true }
        // A one-letter query is too short to search: the whole directory stays.
        staff.searchView.setQuery("o", false)
        pause(a)
        assertTrue(shown(a).containsAll(listOf("Dana", "Maria", "Samuel")))
        // A search with no hits says so; the search after it shows its list again.
        staff.searchView.setQuery("zzzz", false)
        // The wait is on the empty-list message. Dana's absence then shows the earlier list was
        // replaced.
        pause(a) { "No staff found" in shown(it) }
        assertFalse("Dana" in shown(a))
        staff.searchView.setQuery("math", false)
        pause(a) { "Maria" in shown(it) }
        // The empty-list message is gone once the next search has hits, and only the match stays.
        assertFalse("No staff found" in shown(a))
        assertFalse("Dana" in shown(a))
        assertFalse("Samuel" in shown(a))

        // Clicking a name opens the detail bottom sheet, whose own window holds the contact
        // buttons.
        click(a, "Maria") { sheet(it, StaffDetailBottomSheet::class.java) != null }
        val details = sheet(a, StaffDetailBottomSheet::class.java)!!
        assertTrue(texts(details).containsAll(listOf("Maria", "Lopez", "Math Teacher", "Mathematics", "Website", "Call", "Email")))

        tap(a, details, "Email")
        // Email goes out through a chooser whose wrapped intent is a SENDTO with the person's
        // mailto address.
        val email = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, email.action)
        val mail = email.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:teacher@granby.example", mail.dataString)

        // CALL_PHONE is granted first, so Call starts ACTION_CALL directly. Without the grant, a
        // permission request starts instead, as the later test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        tap(a, details, "Call")
        val call = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:413-555-0142", call.dataString)

        // The website opens in the app's own web view.
        tap(a, details, "Website") { find(it, WebViewFragment::class.java) != null }
        // The web view fragment gets the link as an argument under the key "url".
        assertEquals("https://www.granby.example/lopez", find(a, WebViewFragment::class.java)!!.requireArguments().getString("url"))
    }

    @Test
    fun staffFilterNarrowsTheDirectory() {
        val a = launch(StartTest::splashGone)
        click(a, "Menu")
        click(a, "Staff") { "Okafor" in shown(it) }
        // The filter menu item opens a SelectionDialog that lists the staff categories.
        find(a, StaffFragment::class.java)!!.binding.toolbar.menu.performIdentifierAction(R.id.menu_filter, 0)
        idle(a) { sheet(it, SelectionDialog::class.java) != null }
        val filters = sheet(a, SelectionDialog::class.java)!!
        assertTrue(texts(filters).containsAll(listOf("Administration", "Teachers")))
        tap(a, filters, "Teachers")
        // Done applies the Teachers filter. The wait lasts until Dana, listed as Principal, has
        // left the screen.
        tap(a, filters, "Done") { "Dana" !in shown(it) }
        assertTrue(shown(a).containsAll(listOf("Maria", "Samuel")))
        assertFalse("Dana" in shown(a))
        // A search, then its text cleared: the filter still holds.
        val staff = find(a, StaffFragment::class.java)!!
        staff.binding.toolbar.menu.performIdentifierAction(R.id.menu_search, 0)
        idle(a) { true }
        staff.searchView.setQuery("math", false)
        // Both waits also step past the typing pause. Clearing the query brings back the filtered
        // list, so Samuel returns and Dana stays out.
        pause(a) { "Samuel" !in shown(it) }
        staff.searchView.setQuery("", false)
        pause(a) { "Samuel" in shown(it) }
        assertTrue(shown(a).containsAll(listOf("Maria", "Samuel")))
        assertFalse("Dana" in shown(a))
    }

    @Test
    fun callingWithoutThePhonePermissionAsksForItFirst() {
        val a = launch(StartTest::splashGone)
        click(a, "Menu")
        click(a, "Staff") { "Okafor" in shown(it) }
        click(a, "Samuel") { sheet(it, StaffDetailBottomSheet::class.java) != null }
        val details = sheet(a, StaffDetailBottomSheet::class.java)!!
        // No link: no website button.
        assertFalse("Website" in texts(details))
        // Without the grant, Call starts the platform's permission request for CALL_PHONE alone.
        tap(a, details, "Call")
        val asked = shadowOf(a).nextStartedActivity
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.action)
        assertEquals(listOf(Manifest.permission.CALL_PHONE), asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
        // Only the request was started; no call intent follows it.
        assertNull("no call yet", shadowOf(a).nextStartedActivity)
    }

    @Test
    fun schoolPagesShowEachPageAndItsLinks() {
        val a = launch(StartTest::splashGone)
        click(a, "Menu")
        click(a, "About Us") { "Contact Us" in shown(it) }
        // The pages fragment keeps a single web view, so each page's html is read from it as the
        // page loads.
        val web = find(a, PagesFragment::class.java)!!.binding.webView
        assertTrue(shown(a).containsAll(listOf("About Us", "Our Mission", "Contact Us")))
        assertTrue(html(web), "Every student, every day." in html(web))

        // Clicking a page title loads that page into the same web view. The wait is on the new
        // page's content.
        click(a, "Contact Us") { "Cold Hill Road" in html(web) }
        assertTrue(html(web), "413-555-0100" in html(web))

        // A phone link in the page opens the dialer.
        val client = web.webViewClient
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:413-555-0100"))
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:413-555-0100", dial.dataString)
        // A link no app on the phone opens: nothing starts and the page stays.
        assertTrue(client.shouldOverrideUrlLoading(web, "granby-app://bus/route1"))
        assertNull(shadowOf(a).nextStartedActivity)
        assertFalse(a.isFinishing)
        assertTrue("Cold Hill Road" in html(web))
    }

    @Test
    fun documentsBrowseAFolderAndSearch() {
        val a = launch(StartTest::splashGone)
        click(a, "Menu")
        click(a, "Documents") { "Handbooks" in shown(it) }
        println("Documents: ${shown(a)}")
        assertTrue(shown(a).containsAll(listOf("Handbooks", "School Committee", "School Calendar.pdf", "310 KB")))
        assertFalse("No documents found" in shown(a))

        // Climbs from the Handbooks label to its row, the direct child of the RecyclerView. Open
        // is then searched only within that row, not in the other folders' rows.
        var row = views(a.window.decorView).first { it is TextView && it.text.toString() == "Handbooks" }
        while (row.parent !is RecyclerView) row = row.parent as View
        // Opening the folder replaces the list with its files, so a file from the top level is no
        // longer shown.
        tap(a, row, "Open") { "Student Handbook 2024-2025.pdf" in shown(it) }
        assertTrue(shown(a).containsAll(listOf("Handbooks", "Student Handbook 2024-2025.pdf", "1.2 MB")))
        assertFalse("School Calendar.pdf" in shown(a))

        val docs = find(a, DocumentsFragment::class.java)!!

        // The search item must be expanded before its search view takes a query.
        docs.searchItem!!.expandActionView()
        idle(a) { true }
        docs.searchView!!.setQuery("minutes", false)
        pause(a) { "Minutes April 2025.pdf" in shown(it) }
        assertFalse("Student Handbook 2024-2025.pdf" in shown(a))
        // The search's tab is named as the server names it, as a folder's tab is.
        assertTrue("/ Search results" in shown(a))
        // A search that matches nothing says so.
        docs.searchView!!.setQuery("zzz", false)
        pause(a) { "No documents found" in shown(it) }
        assertFalse("Minutes April 2025.pdf" in shown(a))
    }

    @Test
    fun documentsOpenShareAndDownloadAFile() {
        val a = launch(StartTest::splashGone)
        click(a, "Menu")
        click(a, "Documents") { "School Calendar.pdf" in shown(it) }
        click(a, "School Calendar.pdf") { find(it, DocumentsDetailFragment::class.java) != null }
        val detail = find(a, DocumentsDetailFragment::class.java)!!
        // The detail fragment shows the file in a WebView, taken here as the first one among its
        // views.
        val web = views(detail.requireView()).first { it is WebView } as WebView
        assertTrue(shown(a).contains("School Calendar"))
        // A PDF opens in the online document viewer.
        assertEquals("https://docs.google.com/viewerng/viewer?url=" + android.net.Uri.encode(StandInServers.start().files + "calendar.pdf"), shadowOf(web).lastLoadedUrl)

        // The more menu opens the options sheet, which names the file and lists Send, Download and
        // Copy link.
        detail.binding.toolbar.menu.performIdentifierAction(R.id.menu_more, 0)
        idle(a) { sheet(it, DocumentsBottomSheetDialog::class.java) != null }
        val options = sheet(a, DocumentsBottomSheetDialog::class.java)!!
        assertTrue(texts(options).containsAll(listOf("School Calendar.pdf", "310 KB", "Send", "Download", "Copy link")))
        tap(a, options, "Send")
        // Send starts a chooser. Its wrapped ACTION_SEND carries the file's link as text.
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(StandInServers.start().files + "calendar.pdf", share.getStringExtra(Intent.EXTRA_TEXT))

        // Storage permissions are granted first, so Download goes straight to the download manager
        // and its progress dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(a, options, "Download") { sheet(it, DownloadFileDialog::class.java) != null }
        val dm = a.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Exactly one request was queued.
        assertEquals(1, shadowOf(dm).requestCount)
        // The test is not given the request's id, so ids 0 through 9 are tried and the first with
        // a request is used. first throws if none falls in that range.
        val id = (0L..9L).first { shadowOf(dm).getRequest(it) != null }
        val request = shadowOf(shadowOf(dm).getRequest(id))
        assertEquals(StandInServers.start().files + "calendar.pdf", request.uri.toString())
        assertEquals("School Calendar.pdf", request.title)
        // The download manager reports the download done: the dialog closes with a message.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        a.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Waits until the progress dialog has closed, then checks the toast that reports the
        // download.
        idle(a) { sheet(it, DownloadFileDialog::class.java) == null }
        assertEquals("File downloaded", ShadowToast.getTextOfLatestToast())
        assertNull(sheet(a, DownloadFileDialog::class.java))
    }
}
