package com.dallaza.chuntian;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The app's event bus. An event posted while nobody listens for its type is held until the first
 * subscriber of that type takes it (DetailsActivity posts a download task before DownloadActivity opens).
 */
public class RxBus {

    private static RxBus instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final List<Object> held = new ArrayList<>();
    private final List<Class<?>> listening = new ArrayList<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public synchronized void post(Object event) {
        for (Class<?> type : listening) {
            if (type.isInstance(event)) {
                bus.onNext(event);
                return;
            }
        }
        held.add(event);
    }

    /** The held events of this type, then each one posted while subscribed. */
    public <T> Observable<T> toObservable(Class<T> type) {
        return Observable.defer(() -> {
            List<T> taken = new ArrayList<>();
            synchronized (this) {
                listening.add(type);
                for (Iterator<Object> it = held.iterator(); it.hasNext(); ) {
                    Object event = it.next();
                    if (type.isInstance(event)) {
                        taken.add(type.cast(event));
                        it.remove();
                    }
                }
            }
            return Observable.fromIterable(taken).concatWith(bus.ofType(type));
        }).doFinally(() -> {
            synchronized (this) {
                listening.remove(type);
            }
        });
    }
}
