// Stand-in for JetpackMvvm's EventLiveData (me.hgj.jetpackmvvm): a MutableLiveData for one-off events.
// An observer gets only the values set after it started observing, never the value left from before.
package me.hgj.jetpackmvvm.callback.livedata.event;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.IdentityHashMap;
import java.util.Map;

public class EventLiveData<T> extends MutableLiveData<T> {
    private int version;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new IdentityHashMap<>();

    public void observeInFragment(Fragment fragment, Observer<? super T> observer) {
        observe(fragment.getViewLifecycleOwner(), observer);
    }

    public void observeInActivity(ComponentActivity activity, Observer<? super T> observer) {
        observe(activity, observer);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        final int start = version;
        Observer<T> wrapper = new Observer<T>() {
            private int seen = start;

            @Override
            public void onChanged(T value) {
                if (version > seen) {
                    seen = version;
                    observer.onChanged(value);
                }
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
