// Stand-in for WebRTC's PeerConnection (native in io.github.webrtc-sdk, which can't load under
// Robolectric): offer/answer, local ICE and connection state run as plain Java on one signaling
// thread; descriptions carry m-lines only and no media or data leaves the app.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Offer, answer, description and close calls run in order on one thread. Descriptions are accepted
 * whatever the signaling state, unlike WebRTC, which reports onSetFailure for one that does not
 * fit. The connection counts as up once both descriptions are set, with no ICE checks.
 */
public class PeerConnection {

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum TlsCertPolicy { TLS_CERT_POLICY_SECURE, TLS_CERT_POLICY_INSECURE_NO_CHECK }

    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum KeyType { RSA, ECDSA }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onStandardizedIceConnectionChange(IceConnectionState newState) {
        }

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        default void onIceCandidateError(IceCandidateErrorEvent event) {
        }

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        }

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        default void onRemoveTrack(RtpReceiver receiver) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    public static class IceServer {
        public final String uri;
        public final List<String> urls;
        public final String username;
        public final String password;
        public final TlsCertPolicy tlsCertPolicy;
        public final String hostname;

        private IceServer(List<String> urls, String username, String password, TlsCertPolicy tlsCertPolicy, String hostname) {
            this.uri = urls.get(0);
            this.urls = urls;
            this.username = username;
            this.password = password;
            this.tlsCertPolicy = tlsCertPolicy;
            this.hostname = hostname;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "] [" + tlsCertPolicy + "] [" + hostname + "]";
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";
            private TlsCertPolicy tlsCertPolicy = TlsCertPolicy.TLS_CERT_POLICY_SECURE;
            private String hostname = "";

            Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) {
                    throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                }
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public Builder setTlsCertPolicy(TlsCertPolicy tlsCertPolicy) {
                this.tlsCertPolicy = tlsCertPolicy;
                return this;
            }

            public Builder setHostname(String hostname) {
                this.hostname = hostname;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password, tlsCertPolicy, hostname);
            }
        }
    }

    public static class RTCConfiguration {
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public List<IceServer> iceServers;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public KeyType keyType = KeyType.ECDSA;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final RTCConfiguration config;
    private final Observer observer;
    private final ExecutorService signalingThread = Executors.newSingleThreadExecutor(r -> new Thread(r, "signaling_thread"));
    private final List<MediaStreamTrack> tracks = new ArrayList<>();
    private final List<DataChannel> dataChannels = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean connected;
    private boolean closed;
    private final String sessionId = String.valueOf(System.nanoTime());

    PeerConnection(RTCConfiguration config, Observer observer) {
        this.config = config;
        this.observer = observer;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signalingThread.execute(() -> {
            List<String> kinds = new ArrayList<>();
            if (hasTrack(MediaStreamTrack.AUDIO_TRACK_KIND) || wants(constraints, "OfferToReceiveAudio")) {
                kinds.add("audio");
            }
            if (hasTrack(MediaStreamTrack.VIDEO_TRACK_KIND) || wants(constraints, "OfferToReceiveVideo")) {
                kinds.add("video");
            }
            if (!dataChannels.isEmpty()) {
                kinds.add("application");
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp(kinds)));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signalingThread.execute(() -> {
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called without a remote offer.");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp(kindsOf(remoteDescription))));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signalingThread.execute(() -> {
            localDescription = sdp;
            sdpObserver.onSetSuccess();
            observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            // The same loopback host candidate is reported on every call, whatever the ICE servers
            // or transport policy.
            observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
            maybeConnect();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signalingThread.execute(() -> {
            remoteDescription = sdp;
            sdpObserver.onSetSuccess();
            observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            List<String> kinds = kindsOf(sdp);
            if (kinds.contains("audio") || kinds.contains("video")) {
                // A new stream goes to onAddStream for each remote description with audio or
                // video, even under Unified Plan, where WebRTC uses onTrack instead; onTrack and
                // onAddTrack never fire here.
                MediaStream stream = new MediaStream(PeerConnectionFactory.nextId("remote_stream_"));
                if (kinds.contains("audio")) {
                    stream.addTrack(new AudioTrack(PeerConnectionFactory.nextId("remote_audio_")));
                }
                if (kinds.contains("video")) {
                    stream.addTrack(new VideoTrack(PeerConnectionFactory.nextId("remote_video_")));
                }
                observer.onAddStream(stream);
            }
            maybeConnect();
        });
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        // The candidate is neither parsed nor kept, and the answer depends only on the close state
        // and on whether a remote description is set.
        return !closed && remoteDescription != null;
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        // Returns null, unlike WebRTC, which returns the track's RtpSender.
        tracks.add(track);
        return null;
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        // The id is the channel's index, 0 for the first channel, and Init is ignored, so a
        // negotiated channel does not get the id it asks for.
        DataChannel channel = new DataChannel(label, dataChannels.size());
        dataChannels.add(channel);
        if (connected) {
            signalingThread.execute(() -> channel.setState(DataChannel.State.OPEN));
        }
        return channel;
    }

    public void close() {
        signalingThread.execute(() -> {
            if (closed) {
                return;
            }
            closed = true;
            for (DataChannel channel : dataChannels) {
                channel.setState(DataChannel.State.CLOSED);
            }
            observer.onIceConnectionChange(IceConnectionState.CLOSED);
            observer.onConnectionChange(PeerConnectionState.CLOSED);
            observer.onSignalingChange(SignalingState.CLOSED);
        });
    }

    public void dispose() {
        close();
        // Calls that queue work after this throw RejectedExecutionException from the shut-down
        // executor.
        signalingThread.shutdown();
    }

    private void maybeConnect() {
        if (connected || closed || localDescription == null || remoteDescription == null) {
            return;
        }
        connected = true;
        // ICE stops at CONNECTED, and onStandardizedIceConnectionChange is never called.
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        observer.onConnectionChange(PeerConnectionState.CONNECTED);
        for (DataChannel channel : dataChannels) {
            channel.setState(DataChannel.State.OPEN);
        }
    }

    private boolean hasTrack(String kind) {
        for (MediaStreamTrack track : tracks) {
            if (kind.equals(track.kind())) {
                return true;
            }
        }
        return false;
    }

    private static boolean wants(MediaConstraints constraints, String key) {
        if (constraints != null) {
            for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
                if (key.equals(pair.getKey())) {
                    return "true".equals(pair.getValue());
                }
            }
        }
        return false;
    }

    private static List<String> kindsOf(SessionDescription sdp) {
        List<String> kinds = new ArrayList<>();
        // Only m= lines are read, so "m=video 9 UDP/TLS/RTP/SAVPF 96" gives "video".
        for (String line : sdp.description.split("\r?\n")) {
            if (line.startsWith("m=")) {
                kinds.add(line.substring(2).split(" ")[0]);
            }
        }
        return kinds;
    }

    private String sdp(List<String> kinds) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(sessionId).append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (int i = 0; i < kinds.size(); i++) {
            String kind = kinds.get(i);
            sdp.append("m=").append(kind).append(" 9 ")
                    .append("application".equals(kind) ? "UDP/DTLS/SCTP webrtc-datachannel" : "UDP/TLS/RTP/SAVPF 96")
                    .append("\r\nc=IN IP4 0.0.0.0\r\na=mid:").append(i).append("\r\n");
        }
        return sdp.toString();
    }
}
