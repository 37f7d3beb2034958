/*
 * Declares an empty generic callback type with no methods to implement.
 */
package com.t.y.mvp.base;

public interface IBaseCallBack<T> {
}
