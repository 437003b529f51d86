package com.pelranor.common;

/** Calls into the game's native (C++) code, which implements them over JNI. */
public class AndroidApi {
	/** Status 1 carries the user id and the access token; status 0 a message to show, twice. */
	public static native void nativeCallBackLineAuthReult(int status, String first, String second);
}
