// Stand-in for Tencent COS's PutObjectRequest (library not served): upload of a local file or bytes.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.CosXmlRequest;

public class PutObjectRequest extends CosXmlRequest {
    final String srcPath;
    final byte[] data;
    CosXmlProgressListener progressListener;

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        super(bucket, cosPath);
        this.srcPath = srcPath;
        this.data = null;
    }

    public PutObjectRequest(String bucket, String cosPath, byte[] data) {
        super(bucket, cosPath);
        this.srcPath = null;
        this.data = data;
    }

    public void setProgressListener(CosXmlProgressListener listener) { this.progressListener = listener; }

    public String getSrcPath() { return srcPath; }
    public byte[] getData() { return data; }
    public CosXmlProgressListener getProgressListener() { return progressListener; }
}
