/*
 * Gson fills the private fields by name. Callers check isSuccess before reading result or data,
 * and either of those may be null.
 */
package com.zzxy.httplibrary;

/**
 * The envelope every server answer comes in: {"status": 200, "msg": "...", "result": {...}} (some
 * answers put the payload under "data" instead). Any status other than 200 is a failure, and msg
 * then says why.
 */
public class QdResponse<T> {
    private int status;
    private String msg;
    private T result;
    private T data;

    public boolean isSuccess() {
        // A missing status stays 0 and so counts as a failure.
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}
