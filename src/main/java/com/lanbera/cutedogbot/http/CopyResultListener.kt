/*
 * Receives the outcome of a COS copy task and only logs it: success writes an info line, while
 * failure logs and prints whichever client or service exception is present.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLCopyTask

class CopyResultListener : CosXmlResultListener {
        override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
            // The cast throws ClassCastException when result is not a COSXMLCopyTaskResult.
            var copyResult = result as COSXMLCopyTask.COSXMLCopyTaskResult
            XLog.i("copy   onSuccess")
        }

        override fun onFail(
            request: CosXmlRequest,
            clientException: CosXmlClientException?,
            serviceException: CosXmlServiceException?
        ) {
            XLog.i("copy   onFail")
            // Either exception may be null, so each is printed only when present.
            clientException?.printStackTrace()
            serviceException?.printStackTrace()
        }
    }
