package app.datastore;

import j.Unit;
import j.o.Continuation;
import j.o.k.a.DebugMetadata;
import j.o.k.a.SuspendLambda;
import j.q.b.Function2;
import j.q.c.Intrinsics;

import e.k.b.h.MutablePreferences;

@DebugMetadata(f = "DataStoreManager.kt", l = {}, m = "invokeSuspend", c = "com.sellara.util.DataStoreManager$setToken$2")
public final class SetTokenCoroutine extends SuspendLambda implements Function2 {
    public final DataStoreManager manager;
    public Object prefs;
    public final String token;

    @Override
    public final Object invokeSuspend(Object obj) {
        c.h.a.a.E0(obj);
        ((MutablePreferences) this.prefs).d(this.manager.tokenKey, token);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetTokenCoroutine create = (SetTokenCoroutine) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    public SetTokenCoroutine(DataStoreManager manager, String str, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.token = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SetTokenCoroutine coroutine = new SetTokenCoroutine(manager, token, completion);
        coroutine.prefs = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
