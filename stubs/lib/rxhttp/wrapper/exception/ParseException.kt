// Stand-in for RxHttp's ParseException (library not served): the server answered, but not with success.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class ParseException(val errorCode: String, message: String?, response: Response?) : IOException(message) {
    val requestUrl: String? = response?.request?.url?.toString()
}
