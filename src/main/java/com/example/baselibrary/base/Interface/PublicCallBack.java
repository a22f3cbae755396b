package com.example.baselibrary.base.Interface;

/**
 * Answer of a request: the parsed result on success, the message on failure, each with the
 * request code the caller gave.
 */
public interface PublicCallBack<T> {
    void onSuccess(int requestCode, T data);

    void onFail(int requestCode, String msg);
}
