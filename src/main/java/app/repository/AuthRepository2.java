/*
 * Holds an API service reference after checking that neither constructor argument is null.
 */
package app.repository;

import app.datastore.DataStoreManager;

import com.sellara.service.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRepository2 {
    public final ApiService apiService;

    public AuthRepository2(
            ApiService apiService,
            DataStoreManager dataStoreManager) {
        // Both arguments are checked in this order, and a null one makes the Kotlin runtime throw
        // before any field is set.
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(dataStoreManager, "dataStoreManager");
        this.apiService = apiService;
    }
}
