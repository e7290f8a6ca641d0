package stubs.robot

import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.Backend
import stubs.server.BackendServer

/** After binding, the robot stand-in reports itself to the backend stand-in the app named. */
class RobotBackendTest {
    @Test
    fun boundRobotIsRegisteredWithTheBackend() {
        val server = BackendServer(0).start()
        try {
            server.backend.users[7] = Backend.User(7, "owner@example.com", "secret1", "eu")
            // The token maps to user 7, which is the owner asserted below.
            server.backend.bindTokens["token-1"] = 7
            val state = RobotState().apply {
                bindToken = "token-1"
                serverHost = server.baseUrl.removePrefix("https://")
                localIp = "127.0.0.1"
                bindTimestamp = "1700000000"
                wifiSsid = "home"
            }
            RobotStandIn.registerWithBackend(state)
            val robot = server.backend.robots[state.sn]!!
            assertEquals(7, robot.owner)
            assertEquals("127.0.0.1", robot.ip)
        } finally {
            // In finally, so a failed assertion still stops the server.
            server.stop()
        }
    }
}
