package com.privovio.library.base;

/**
 * The outcome of one step: its data on success, or the error that stopped it.
 */
public class Result<T> {

    public final T data;

    public final Throwable error;

    private Result(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public static <T> Result<T> success(T data) {
        return new Result<>(data, null);
    }

    public static <T> Result<T> fail(Throwable error) {
        return new Result<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
