// Stand-in for Tencent COS's CosXmlResult (library not served).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
