// Stand-in for Tencent COS's COSXMLCopyTask (library not served): only its result type is named here.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLCopyTask {
    public static class COSXMLCopyTaskResult extends CosXmlResult {
        public String eTag;
    }
}
