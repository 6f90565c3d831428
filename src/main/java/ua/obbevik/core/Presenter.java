package ua.obbevik.core;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every presenter. It holds the bound view and the subscriptions started for it; when
 * the view unbinds, the view is dropped and every subscription is disposed.
 */
public abstract class Presenter<V> {

    protected final CompositeDisposable subscriptionsToUnbind = new CompositeDisposable();

    protected V view;

    public void bindView(V view) {
        this.view = view;
    }

    public void unbindView(V view) {
        this.view = null;
        subscriptionsToUnbind.clear();
    }

    protected V view() {
        return view;
    }

    protected boolean isUnbinded() {
        return view == null;
    }
}
