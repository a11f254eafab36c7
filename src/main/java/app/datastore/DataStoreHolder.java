/*
 * Creates the app's preferences DataStore delegate, named "settings", together with the Kotlin
 * property metadata that a read-only delegate is given when it is read. The first static block
 * builds the reflective reference for a dataStore property read from a Context, and the second
 * builds the delegate itself. Java runs both blocks in textual order when the class is loaded,
 * before any field is read.
 */
package app.datastore;

import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;
import android.content.Context;
import androidx.datastore.core.DataMigration;
import androidx.datastore.preferences.core.Preferences;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class DataStoreHolder {
    static {
        PropertyReference1Impl dataStoreReference = new PropertyReference1Impl(DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Reflection.property1(dataStoreReference);
        properties = new KProperty[]{dataStoreReference};
    }
    public static final KProperty[] properties;
    public static final ReadOnlyProperty dataStore;

    static {
        // No migrations are supplied, so stored preferences are read exactly as they are on disk.
        Function1<Context, List<DataMigration<Preferences>>> produceMigrations = context -> CollectionsKt.emptyList();
        // The SupervisorJob keeps one failed child coroutine from cancelling the whole scope that
        // the DataStore uses for its IO work.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        Intrinsics.checkNotNullParameter("settings", "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The null argument leaves the corruption handler unset; the singleton delegate creates
        // its DataStore on first read and reuses it afterwards.
        dataStore = new PreferenceDataStoreSingletonDelegate("settings", null, produceMigrations, scope);
    }
}
