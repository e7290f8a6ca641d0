// Stand-in for the AWS KVS signalling client (aws-android-sdk-kinesisvideo-signaling, not served):
// only getIceServerConfig, sent as the service defines it (POST /v1/get-ice-server-config, JSON,
// SigV4-signed) through the served aws-android-sdk-core client to the endpoint the caller sets.
package com.amazonaws.services.kinesisvideosignaling;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonWebServiceClient;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.http.ExecutionContext;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.http.JsonErrorResponseHandler;
import com.amazonaws.http.JsonResponseHandler;
import com.amazonaws.services.kinesisvideosignaling.model.GetIceServerConfigRequest;
import com.amazonaws.services.kinesisvideosignaling.model.GetIceServerConfigResult;
import com.amazonaws.services.kinesisvideosignaling.model.IceServer;
import com.amazonaws.transform.JsonErrorUnmarshaller;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.util.json.AwsJsonReader;
import com.amazonaws.util.json.AwsJsonToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AWSKinesisVideoSignalingClient extends AmazonWebServiceClient {
    private final AWSCredentials credentials;

    public AWSKinesisVideoSignalingClient(AWSCredentials credentials) {
        super(new ClientConfiguration());
        this.credentials = credentials;
        this.endpointPrefix = "kinesisvideo";
    }

    public GetIceServerConfigResult getIceServerConfig(GetIceServerConfigRequest getIceServerConfigRequest) {
        byte[] content;
        try {
            JSONObject body = new JSONObject();
            body.put("ChannelARN", getIceServerConfigRequest.getChannelARN());
            body.putOpt("ClientId", getIceServerConfigRequest.getClientId());
            body.putOpt("Service", getIceServerConfigRequest.getService());
            content = body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new AmazonClientException("Unable to marshall request to JSON: " + e.getMessage(), e);
        }
        DefaultRequest<GetIceServerConfigRequest> request = new DefaultRequest<>(getIceServerConfigRequest, "AWSKinesisVideoSignaling");
        request.setHttpMethod(HttpMethodName.POST);
        request.setResourcePath("/v1/get-ice-server-config");
        request.setContent(new ByteArrayInputStream(content));
        request.addHeader("Content-Length", Integer.toString(content.length));
        request.addHeader("Content-Type", "application/json");
        request.setEndpoint(endpoint);
        request.setTimeOffset(timeOffset);
        ExecutionContext executionContext = createExecutionContext(request);
        executionContext.setCredentials(credentials);
        // Only the generic error unmarshaller is registered, so every service error comes back as
        // a plain AmazonServiceException; the SDK client also maps codes such as
        // ResourceNotFoundException or NotAuthorizedException to their own exception classes.
        return client.execute(request,
                new JsonResponseHandler<>(AWSKinesisVideoSignalingClient::unmarshall),
                new JsonErrorResponseHandler(Collections.singletonList(new JsonErrorUnmarshaller())),
                executionContext).getAwsResponse();
    }

    private static GetIceServerConfigResult unmarshall(JsonUnmarshallerContext context) throws IOException {
        AwsJsonReader reader = context.getReader();
        GetIceServerConfigResult result = new GetIceServerConfigResult();
        reader.beginObject();
        while (reader.hasNext()) {
            if ("IceServerList".equals(reader.nextName()) && reader.peek() != AwsJsonToken.VALUE_NULL) {
                List<IceServer> servers = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    servers.add(readIceServer(reader));
                }
                reader.endArray();
                result.setIceServerList(servers);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return result;
    }

    private static IceServer readIceServer(AwsJsonReader reader) throws IOException {
        IceServer server = new IceServer();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == AwsJsonToken.VALUE_NULL) {
                reader.skipValue();
            } else if (name.equals("Uris")) {
                List<String> uris = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    uris.add(reader.nextString());
                }
                reader.endArray();
                server.setUris(uris);
            } else if (name.equals("Username")) {
                server.setUsername(reader.nextString());
            } else if (name.equals("Password")) {
                server.setPassword(reader.nextString());
            } else if (name.equals("Ttl")) {
                server.setTtl(Integer.valueOf(reader.nextString()));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return server;
    }
}
