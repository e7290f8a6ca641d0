// Stand-in for RxHttp's BodyParamFactory (library not served): a request whose body reports upload progress.
package rxhttp.wrapper

import rxhttp.wrapper.param.BodyParam

interface BodyParamFactory : CallFactory {
    val param: BodyParam
}
