package receivers

import android.net.ConnectivityManager
import android.net.Network

/** Network changes seen by a screen (kind 2: the dashboard); the last known state is kept. */
class ConnectivityCallback(private val owner: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    @Volatile
    var online: Boolean = false
        private set

    override fun onAvailable(network: Network) {
        online = true
    }

    override fun onLost(network: Network) {
        online = false
    }
}
