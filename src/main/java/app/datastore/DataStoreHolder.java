package app.datastore;

import j.r.ReadOnlyProperty;
import j.q.c.Intrinsics;
import j.q.c.PropertyReference1Impl;
import j.q.c.Reflection;
import j.u.KProperty;

import java.util.Objects;

import k.a.CoroutineScope;
import k.a.Dispatchers;

import e.k.b.PreferenceDataStoreSingletonDelegate;

public final class DataStoreHolder {
    static {
        PropertyReference1Impl dataStoreReference = new PropertyReference1Impl(DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Objects.requireNonNull(Reflection.a);
        properties = new KProperty[]{dataStoreReference};
    }
    public static final KProperty[] properties;
    public static final ReadOnlyProperty dataStore;

    static {
        e.k.b.a produceMigrations = e.k.b.a.h;
        CoroutineScope scope = c.h.a.a.b(Dispatchers.b_3.plus(c.h.a.a.c(null, 1)));
        Intrinsics.checkNotNullParameter("settings", "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        dataStore = new PreferenceDataStoreSingletonDelegate("settings", null, produceMigrations, scope);
    }
}
