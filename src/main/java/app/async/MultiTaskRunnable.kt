/*
 * Runs one of several unrelated jobs, picked by kind, and casts its three untyped constructor
 * arguments to the types that job needs, so a kind paired with the wrong arguments fails at a cast
 * when run executes. The jobs cover loading a page for a listener, supplying a value unless
 * cancelled, syncing a feed, handling a saved-post response, loading HTML into a fragment's web
 * view, opening a source, and delivering an HTTP result to a callback. Any kind outside 0 to 6
 * takes the callback branch.
 */
package app.async

import com.smaato.sdk.core.util.Threads
import com.smaato.sdk.core.util.fi.Supplier
import com.zambianewsapp.app.model.modules.web.Source
import com.zambianewsapp.app.service.feed.FeedSyncWorker
import com.zambianewsapp.app.service.modules.muv.MuvPostSavedWorker
import data.Repository
import db.SqlQuery
import feeds.FeedData
import http.Callback
import http.CallAdapters.ExecutorCall.ResponseCallback
import http.Response
import java.io.IOException
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import loader.PageLoader
import results.ResultListener
import screens.ScreenFragment
import tasks.UiRunnable
import web.WebFragment
import widgets.ModuleButton

/** Runs one of several small tasks, chosen by [kind]. */
class MultiTaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Each call runs exactly one branch; because the else branch catches every other value, it
        // acts as the default job.
        when (kind) {
            0 -> {
                val database = first as InterceptingDatabase
                val request = second as SqlQuery
                val program = third as QueryInterceptorProgram
                request.sql()
                throw NullPointerException()
            }
            1 -> {
                val service = first as PageLoader
                val url = second as String
                val listener = third as ResultListener
                service.load(url, listener)
            }
            2 -> {
                // Only references pass through here, so the caller must keep the same
                // AtomicReference and AtomicBoolean to read the result or set the flag.
                val result = first as AtomicReference<Any?>
                val supplier = second as Supplier<Any?>
                val cancelled = third as AtomicBoolean
                Threads.supplyUnlessCancelled(result, supplier, cancelled)
            }
            3 -> {
                val syncWorker = first as FeedSyncWorker
                val repository = second as Repository
                val sources = third as FeedData
                syncWorker.syncFeed(repository, sources)
            }
            4 -> {
                val callCtx = first as MuvPostSavedWorker.PostCallback
                val repository = second as Repository
                val response = third as Response
                callCtx.outer.handleResponse(repository, response)
            }
            5 -> {
                val fragment = first as WebFragment
                val url = second as String?
                val html = third as String?
                // Base URL is the page's scheme and host, or null when the URL is invalid
                var baseUrl: String? = null
                try {
                    val u = URL(url)
                    baseUrl = u.protocol + "://" + u.host
                } catch (_: Exception) {}
                // This is a separate try so that a failed base URL still loads the HTML;
                // onContentLoaded runs only if loadDataWithBaseURL did not throw, and any
                // exception from either call is swallowed.
                try {
                    fragment.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
                    fragment.onContentLoaded()
                } catch (_: Exception) { }
            }
            6 -> {
                val screenFragment = first as ScreenFragment
                val source = second as Source
                val button = third as ModuleButton
                // A failure to open the source is swallowed so that the UI task below is still
                // posted.
                try {
                    screenFragment.openSource(screenFragment.requireContext(), source, button)
                } catch (_: Exception) { }
                // The UI task is posted only while the activity is neither finishing nor
                // destroyed; requireActivity throws if the fragment is not attached.
                if (!screenFragment.requireActivity().isDestroyed && !screenFragment.requireActivity().isFinishing) {
                    screenFragment.requireActivity().runOnUiThread(UiRunnable(screenFragment, 22))
                }
            }
            else -> {
                // Cancellation is checked when this runs, not when the response arrived, so a call
                // cancelled in between still reaches onFailure.
                val callCtx = first as ResponseCallback
                val callback = second as Callback
                val response = third as Response
                val call = callCtx.outer
                // A canceled call reports failure instead of delivering the response
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
        }
    }
}
