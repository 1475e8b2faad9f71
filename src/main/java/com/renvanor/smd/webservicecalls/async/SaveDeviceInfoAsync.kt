/*
 * Posts device information to a URL in the background and reports the outcome to a Handler.
 * execute launches on the main dispatcher, doInBackground makes the request on IO and parses the
 * reply, and onPostExecute wraps the result in a Message. One Job backs the scope, so cancel stops
 * pending work and jobIsActive reports whether that job can still run.
 */
package com.renvanor.smd.webservicecalls.async

import android.os.Handler
import android.os.Message
import com.renvanor.smd.webservicecalls.RequestType
import com.renvanor.smd.webservicecalls.ResponseType
import com.renvanor.smd.webservicecalls.response.SaveDeviceInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class SaveDeviceInfoAsync constructor(var mainUIHandler: Handler?,
                                      private val connectionUrl: String) : CoroutineScope {
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun cancel() {
        job.cancel()
    }

    fun jobIsActive(): Boolean {
        return job.isActive
    }

    fun execute(vararg params: Any): Job {
        return launch {
            val result = doInBackground(*params)
            onPostExecute(result)
        }
    }

    suspend fun doInBackground(vararg params: Any): Any? {
        return withContext(Dispatchers.IO) {
            if (job.isCancelled){
                return@withContext null
            }
            // Only params[0] is sent, so execute needs at least one argument or this throws.
            val apiResponse = NetworkManager.getInstance().performPostRequestForSaveDeviceInfo(connectionUrl, RequestType.SAVE_DEVICE_INFO, params[0])
            return@withContext SaveDeviceInfoResponse.parse(apiResponse)
        }
    }

    fun onPostExecute(result: Any?) {
        val msg = Message.obtain()
        // A null parse result becomes SAVE_DEVICE_INFO_FAIL with a null obj; when there is no
        // handler, the message is dropped.
        if (result != null) {
            msg.what = ResponseType.SAVE_DEVICE_INFO_SUCCESS.value
            msg.obj = result
        } else {
            msg.what = ResponseType.SAVE_DEVICE_INFO_FAIL.value
            msg.obj = result
        }
        mainUIHandler?.sendMessage(msg)
    }
}
