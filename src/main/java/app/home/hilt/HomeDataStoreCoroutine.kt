/*
 * Invoking it clears the data store reached through the listener's host.
 */
package app.home.hilt

class HomeDataStoreCoroutine(private val owner: LogoutConfirmListener) {
    suspend operator fun invoke() {
        owner.host.dataStoreManager.clear()
    }
}
