/*
 * Checks AwsV4Signer's query-string signing by rebuilding the signature independently. The
 * returned query, without its signature, is compared with the expected parameters. It is then
 * hashed into a canonical request and a string to sign, and signed with a key derived by chained
 * HMAC-SHA256 over date, region, service and aws4_request. hex, sha and hmac supply the
 * lowercase-hex, SHA-256 and HMAC primitives.
 */
package com.lanbera.cutedogbot.game.control.utils

import android.app.Application
import com.amazonaws.auth.BasicSessionCredentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URI
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The signaling URL is signed with SigV4 (query form): the signature is recomputed here from the
 * returned query, for a fixed request and time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AwsV4SignerTest {

    /**
     * Formatter treats a negative Byte as unsigned for %x, so -1 becomes ff and every byte gives
     * exactly two digits.
     */
    private fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }
    private fun sha(s: String) = hex(MessageDigest.getInstance("SHA-256").digest(s.toByteArray()))
    private fun hmac(k: ByteArray, s: String) =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(k, "HmacSHA256")) }.doFinal(s.toByteArray())

    @Test
    fun signsAKnownRequest() {
        val endpoint = "wss://v-1234.kinesisvideo.us-west-2.amazonaws.com"
        val arn = "arn:aws:kinesisvideo:us-west-2:123456789012:channel/demo/1234567890123"
        val secret = "wJalrXUtnFEMI/K7MDENG+bPxRfiCYEXAMPLEKEY"
        // The fixed epoch milliseconds fall on a whole day, which the signer must render as the
        // date stamp and timestamp asserted below. The token contains /, + and = to exercise
        // percent-encoding.
        val signed = AwsV4Signer.sign(
            URI.create("$endpoint?X-Amz-ChannelARN=$arn&X-Amz-ClientId=app-1"),
            "AKIDEXAMPLE", secret, "token/+=", URI.create(endpoint), "us-west-2", 1_369_353_600_000L
        ).toString()

        // Everything before the signature parameter is the signed query. Parameters come out
        // sorted by name, with : as %3A, / as %2F, + as %2B and = as %3D.
        val query = signed.substringAfter("?").substringBefore("&X-Amz-Signature=")
        assertEquals(
            "X-Amz-Algorithm=AWS4-HMAC-SHA256" +
                "&X-Amz-ChannelARN=arn%3Aaws%3Akinesisvideo%3Aus-west-2%3A123456789012%3Achannel%2Fdemo%2F1234567890123" +
                "&X-Amz-ClientId=app-1&X-Amz-Credential=AKIDEXAMPLE%2F20130524%2Fus-west-2%2Fkinesisvideo%2Faws4_request" +
                "&X-Amz-Date=20130524T000000Z&X-Amz-Expires=299&X-Amz-Security-Token=token%2F%2B%3D&X-Amz-SignedHeaders=host",
            query
        )
        // Canonical GET on path /: the query, the single host header followed by a blank line, the
        // signed-header list and the SHA-256 of an empty body.
        val canonical = "GET\n/\n$query\nhost:v-1234.kinesisvideo.us-west-2.amazonaws.com\n\nhost\n" + sha("")
        val toSign = "AWS4-HMAC-SHA256\n20130524T000000Z\n20130524/us-west-2/kinesisvideo/aws4_request\n" + sha(canonical)
        var key = hmac("AWS4$secret".toByteArray(), "20130524")
        for (part in listOf("us-west-2", "kinesisvideo", "aws4_request")) key = hmac(key, part)
        // The signed URL gains a / before the query, since the endpoint has no path.
        assertEquals("$endpoint/?$query&X-Amz-Signature=" + hex(hmac(key, toSign)), signed)
    }

    @Test
    fun credentialsNeedKeyAndSecret() {
        // A null access key gives null, while three non-null strings give session credentials.
        assertNull(AwsV4Signer.getSessionCredentials(null, "s", "t"))
        assertTrue(AwsV4Signer.getSessionCredentials("a", "s", "t") is BasicSessionCredentials)
    }
}
