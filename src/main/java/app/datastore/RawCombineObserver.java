package app.datastore;

import androidx.lifecycle.LiveData;

import e.p.MediatorLiveData;
import e.p.Observer;

import j.q.b.Function2;

public final class RawCombineObserver<T> implements Observer {
    public final LiveData first;

    public final Function2 combiner;

    public final LiveData second;

    public final MediatorLiveData result;

    public RawCombineObserver(
            LiveData liveData,
            MediatorLiveData mediatorLiveData,
            Function2 function2,
            LiveData liveData2
    ) {
        first = liveData;
        result = mediatorLiveData;
        combiner = function2;
        second = liveData2;
    }

    @Override
    public final void onChanged(Object obj) {
        result.k(combiner.invoke(first.d(), second.d()));
    }
}
