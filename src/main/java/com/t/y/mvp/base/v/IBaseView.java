/*
 * Declares an empty interface with one type parameter and no methods.
 */
package com.t.y.mvp.base.v;

public interface IBaseView<P> {
}
