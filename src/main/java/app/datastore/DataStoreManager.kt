/*
 * Reads the stored token and student id as flows from a preferences DataStore, and can wipe the
 * store. Both flows map the same data stream, so each emits again on any change to the store and
 * emits null while its key is unset.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Keeps the session (token and student id) in the "settings" preferences DataStore.
class DataStoreManager(context: Context) {
    @Suppress("UNCHECKED_CAST")
    val dataStore = DataStoreHolder.dataStore.getValue(context, DataStoreHolder.properties[0]) as DataStore<Preferences>

    @JvmField
    val tokenKey = stringPreferencesKey("token")

    @JvmField
    val studIdKey = stringPreferencesKey("stud_id")

    val tokenFlow: Flow<String?> = dataStore.data.map { it[tokenKey] }

    val studIdFlow: Flow<String?> = dataStore.data.map { it[studIdKey] }

    suspend fun clear() {
        // Removes every key, so both flows then emit null, which OnBoardActivity reads as having
        // no stored session.
        dataStore.edit { it.clear() }
    }
}
