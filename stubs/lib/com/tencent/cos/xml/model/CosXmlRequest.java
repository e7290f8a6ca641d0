// Stand-in for Tencent COS's CosXmlRequest (library not served): a request on one object of a bucket.
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
    protected final String bucket;
    protected final String cosPath;

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
    }

    public String getBucket() { return bucket; }
    public String getCosPath() { return cosPath; }
}
