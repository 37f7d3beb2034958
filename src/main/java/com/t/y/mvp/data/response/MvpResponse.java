/*
 * Declares an empty generic class with no fields or methods.
 */
package com.t.y.mvp.data.response;

public class MvpResponse<T> {
}
