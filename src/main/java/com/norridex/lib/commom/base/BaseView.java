/*
 * Marker interface with a type parameter and no methods to implement.
 */
package com.norridex.lib.commom.base;

public interface BaseView<T> {
}
