package app.datastore;

import j.Unit;
import j.o.Continuation;
import j.o.k.a.DebugMetadata;
import j.o.k.a.SuspendLambda;
import j.q.b.Function2;
import j.q.c.Intrinsics;

import e.k.b.h.MutablePreferences;

@DebugMetadata(f = "DataStoreManager.kt", l = {}, m = "invokeSuspend", c = "com.sellara.util.DataStoreManager$setStudId$2")
public final class SetStudIdCoroutine extends SuspendLambda implements Function2 {
    public final DataStoreManager manager;
    public Object prefs;
    public final String studId;

    @Override
    public final Object invokeSuspend(Object obj) {
        c.h.a.a.E0(obj);
        ((MutablePreferences) this.prefs).d(this.manager.studIdKey, studId);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetStudIdCoroutine create = (SetStudIdCoroutine) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    public SetStudIdCoroutine(DataStoreManager manager, String str, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.studId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SetStudIdCoroutine coroutine = new SetStudIdCoroutine(manager, studId, completion);
        coroutine.prefs = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
