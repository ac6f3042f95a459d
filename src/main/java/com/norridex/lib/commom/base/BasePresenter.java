/*
 * Minimal presenter contract: a single destroy method for owners to call at teardown.
 */
package com.norridex.lib.commom.base;

public interface BasePresenter {

    void destroy();
}
