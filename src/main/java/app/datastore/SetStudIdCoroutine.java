/*
 * A suspend lambda that writes a student id into a MutablePreferences received as its first
 * argument. invoke asks create for a fresh copy that holds that preferences object in prefs, then
 * runs invokeSuspend on the copy, which stores studId under the manager's studIdKey. The body
 * never suspends, so the write completes inside invoke and Unit is returned.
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

@DebugMetadata(f = "DataStoreManager.kt", l = {}, m = "invokeSuspend", c = "com.sellara.util.DataStoreManager$setStudId$2")
public final class SetStudIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataStoreManager manager;
    // Set only on copies made by create; it must be a MutablePreferences, or the cast in
    // invokeSuspend throws ClassCastException.
    public Object prefs;
    public final String studId;

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value carries a failure it is rethrown here, before any preference is
        // written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.prefs).set(this.manager.studIdKey, studId);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every call builds its own instance, so two calls never share one prefs field.
        SetStudIdCoroutine coroutine = (SetStudIdCoroutine) (Continuation) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SetStudIdCoroutine(DataStoreManager manager, String studId, Continuation continuation) {
        // The arity of 2 matches the two-argument Function2 contract this lambda implements.
        super(2, continuation);
        this.manager = manager;
        this.studId = studId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SetStudIdCoroutine coroutine = new SetStudIdCoroutine(manager, studId, completion);
        coroutine.prefs = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
