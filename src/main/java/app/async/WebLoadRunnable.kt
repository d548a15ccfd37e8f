/*
 * Uses the same kind-based dispatch, with three untyped arguments cast per branch. Kind 1 passes a
 * repository and response to the saved-post handler that the callback's outer reference points to.
 * Any other kind loads HTML into an activity's web view, using a base URL derived from the page
 * URL.
 */
package app.async

import com.zambianewsapp.app.service.modules.mub.MubPostSavedWorker
import com.zambianewsapp.app.ui.activities.modules.ModuleWebViewActivity
import data.Repository
import db.SqlQuery
import http.Response
import java.net.URL

/** Runs one of several small tasks, chosen by [kind]. */
class WebLoadRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val database = first as InterceptingDatabase
                val request = second as SqlQuery
                val program = third as QueryInterceptorProgram
                request.sql()
                throw NullPointerException()
            }
            1 -> { val callCtx = first as MubPostSavedWorker.PostCallback; val repository = second as Repository; val response = third as Response; callCtx.outer.handleResponse(repository, response) }
            else -> {
                val activity = first as ModuleWebViewActivity
                val url = second as String?
                val html = third as String?
                // Base URL is the page's scheme and host, or null when the URL is invalid
                var baseUrl: String? = null
                try {
                    // A null or malformed url leaves baseUrl null; otherwise the port, path and
                    // query are dropped, so only scheme and host remain.
                    val u = URL(url)
                    baseUrl = u.protocol + "://" + u.host
                } catch (_: Exception) {}
                // Exceptions from loading are swallowed, and unlike the fragment branch, no
                // callback runs after the content loads.
                try {
                    activity.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
                } catch (_: Exception) { }
            }
        }
    }
}
