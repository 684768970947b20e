/*
 * Callback type with a single no-argument, no-result method.
 */
package me.wcy.lrcview;

public interface ILrcLoadFinished{
    void onLoadFinished();
}
