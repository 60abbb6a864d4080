/*
 * Generic single-method callback that receives one value of type T.
 */
package com.telmerel.inter;

/**
 * 回调
 */
public interface ICallBack<T> {
	void call(T value);
}
