// Stand-in for the maker's PaperCupPhone MQTT library: the connect parameters (Launcher) and the
// events posted on EventBus's default bus (Event).
package com.ralvato.papercupphone

object PaperCupPhone {
    object Launcher {
        data class Account(val username: String, val password: String)

        data class Will(val topic: String, val payload: String, val qos: Int, val retained: Boolean)
    }

    sealed class Event {
        data class ConnectionStatus(val isConnected: Boolean) : Event()

        data class IncomingMessage(val topic: String, val message: String) : Event()
    }
}
