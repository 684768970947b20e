/*
 * In-app event bus: callers post any object with send, and listeners subscribe to one event class
 * through the typed getters, which filter the shared stream by type and deliver on the Android
 * main thread. All traffic passes through the single static instance and its subject.
 */
package com.alrifen.lty.http;

import com.alrifen.lty.app.PlayCompletionEvent;
import com.alrifen.lty.model.Creativity.OrigSongDownloadedEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 应用内的事件总线
 */
public class RxBus {

    /**
     * 这个单例保证来自下载窗口和音乐播放器的事件都进⼊到同⼀个总线
     */
    public static RxBus instance = new RxBus();
    /**
     * Serialized, so onNext calls coming from several threads reach subscribers one at a time.
     */
    private Subject<Object> bus;
    private RxBus() {
        bus = PublishSubject.create().toSerialized();
    }

    public static void send(Object o) {
        // With no subscriber the event is dropped, so events sent before anyone subscribes are
        // never seen.
        if (instance.bus.hasObservers()) {
            instance.bus.onNext(o);
        }
    }

    public static Observable<DownloadProgressEvent> getProgressObservable() {
        return instance.bus.ofType(DownloadProgressEvent.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<PlayCompletionEvent> getPlayCompleteEventObservable() {
        return instance.bus.ofType(PlayCompletionEvent.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<OrigSongDownloadedEvent> getOrigDownloadedObservable() {
        return instance.bus.ofType(OrigSongDownloadedEvent.class)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
