/*
 * Does the same recomputation as the generic combine observer but implements the raw Observer, so
 * one instance can be registered on sources of any value type.
 */
package app.datastore;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function2;

public final class RawCombineObserver<T> implements Observer {
    public final LiveData first;

    public final Function2 combiner;

    public final LiveData second;

    public final MediatorLiveData result;

    public RawCombineObserver(
            LiveData first,
            MediatorLiveData result,
            Function2 combiner,
            LiveData second
    ) {
        this.first = first;
        this.result = result;
        this.combiner = combiner;
        this.second = second;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each change reads both sources again rather than using obj, and a source with no value
        // yet yields null.
        result.setValue(combiner.invoke(first.getValue(), second.getValue()));
    }
}
