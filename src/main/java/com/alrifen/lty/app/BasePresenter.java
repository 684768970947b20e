package com.alrifen.lty.app;

/**
 * Presenter contract pairing takeView, which receives a view of type T, with dropView.
 */
public interface BasePresenter<T> {
    void takeView(T view);

    void dropView();
}
