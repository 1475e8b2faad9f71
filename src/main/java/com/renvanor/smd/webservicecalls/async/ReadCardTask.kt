/*
 * Runs the presenter's processing of a card intent away from the main thread. execute launches on
 * a scope built from the main dispatcher and this task's own job, and doInBackground moves the
 * work to the IO dispatcher.
 */
package com.renvanor.smd.webservicecalls.async

import android.content.Intent
import com.renvanor.smd.activity.HomeActivityPresenter
import java.text.ParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ReadCardTask(private val intent: Intent,
                   var presenter: HomeActivityPresenter) : CoroutineScope {
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun execute(): Job {
        return launch {
            doInBackground()
        }
    }

    suspend fun doInBackground(vararg integers: Void?): Void? {
        return withContext(Dispatchers.IO) {
            try {
                // Only ParseException is caught and printed here; any other exception leaves
                // withContext and fails the coroutine started by execute.
                presenter.process(intent)
            } catch (e : ParseException) {
                e.printStackTrace()
            }
            null
        }
    }
}
