/*
 * Declares an empty generic class with no fields or methods.
 */
package com.t.y.mvp.data.request;

public class MvpRequest<T> {
}
