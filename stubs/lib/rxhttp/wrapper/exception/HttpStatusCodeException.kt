// Stand-in for RxHttp's HttpStatusCodeException (library not served): an HTTP answer outside 2xx.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class HttpStatusCodeException(response: Response) :
    IOException("${response.code} ${response.message} ${response.request.url}") {
    val statusCode: Int = response.code
    val requestUrl: String = response.request.url.toString()
}
