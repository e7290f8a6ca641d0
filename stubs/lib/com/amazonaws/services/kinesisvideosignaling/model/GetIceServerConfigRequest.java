// Stand-in for the AWS KVS signalling model GetIceServerConfigRequest (aws-android-sdk-kinesisvideo-signaling, not served).
package com.amazonaws.services.kinesisvideosignaling.model;

import com.amazonaws.AmazonWebServiceRequest;

import java.io.Serializable;

public class GetIceServerConfigRequest extends AmazonWebServiceRequest implements Serializable {
    private String channelARN;
    private String clientId;
    /**
     * Fixed at TURN here; the SDK model leaves it unset and has withService.
     */
    private String service = "TURN";

    public String getChannelARN() {
        return channelARN;
    }

    public GetIceServerConfigRequest withChannelARN(String channelARN) {
        this.channelARN = channelARN;
        return this;
    }

    public String getClientId() {
        return clientId;
    }

    public GetIceServerConfigRequest withClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public String getService() {
        return service;
    }
}
