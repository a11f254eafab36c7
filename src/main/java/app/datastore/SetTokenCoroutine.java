/*
 * A suspend lambda that stores a token in a MutablePreferences received as its first argument.
 * invoke asks create for a fresh copy carrying that preferences object, then runs the copy's
 * invokeSuspend, which sets the manager's tokenKey to token. The body never suspends, so the write
 * is finished by the time invoke returns Unit.
 */
package app.datastore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.core.MutablePreferences;

@DebugMetadata(f = "DataStoreManager.kt", l = {}, m = "invokeSuspend", c = "com.sellara.util.DataStoreManager$setToken$2")
public final class SetTokenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataStoreManager manager;
    // Filled in only by create; invokeSuspend casts it to MutablePreferences, so any other object
    // throws ClassCastException.
    public Object prefs;
    public final String token;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so nothing is written in that case.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.prefs).set(this.manager.tokenKey, token);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Working on a new copy keeps this template instance's prefs unset and lets calls overlap.
        SetTokenCoroutine coroutine = (SetTokenCoroutine) (Continuation) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SetTokenCoroutine(DataStoreManager manager, String token, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.token = token;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SetTokenCoroutine coroutine = new SetTokenCoroutine(manager, token, completion);
        coroutine.prefs = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
