/*
 * Observer base that hands each emitted item to the subclass's success method, while its start,
 * error and completion callbacks are left empty.
 */
package com.norridex.NorriDexPatient.http.data;

import io.reactivex.observers.DisposableObserver;

public abstract class HttpDisposable<T extends Object> extends DisposableObserver<T> {

    @Override
    public void onNext(T model) {
        // Every onNext goes straight to success, so subclasses handle data there.
        success(model);
    }

    public abstract void success(T model);

    @Override
    protected void onStart() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

}
