// Stand-in for the AWS KVS signalling model GetIceServerConfigResult (aws-android-sdk-kinesisvideo-signaling, not served).
package com.amazonaws.services.kinesisvideosignaling.model;

import java.io.Serializable;
import java.util.List;

public class GetIceServerConfigResult implements Serializable {
    private List<IceServer> iceServerList;

    public List<IceServer> getIceServerList() {
        return iceServerList;
    }

    public void setIceServerList(List<IceServer> iceServerList) {
        this.iceServerList = iceServerList;
    }
}
