/*
 * Declares an empty interface with one type parameter and no methods.
 */
package com.t.y.mvp.base.p;

public interface IBasePresenter<V> {
}
