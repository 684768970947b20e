package com.alrifen.lty.app;

/**
 * Marker interface with no members; T is carried only as a type parameter.
 */
public interface BaseView<T> {
}
