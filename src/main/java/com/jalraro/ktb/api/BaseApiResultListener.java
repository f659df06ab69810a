/*
 * Callbacks each API listener inherits: one before a call, one on error.
 */
package com.jalraro.ktb.api;

public interface BaseApiResultListener {
	public void onApiPreCall();
	public void onApiResultError(String message);
	
}
