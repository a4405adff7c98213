package com.privovio.library.data;

/**
 * A value with its load state, as NetworkBoundSource emits it: loading (with any cached data),
 * success, or error (with the throwable and any cached data).
 */
public class Resource<T> {

    public final Status status;

    public final T data;

    public final Throwable error;

    private Resource(Status status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(Throwable error, T data) {
        return new Resource<>(Status.ERROR, data, error);
    }

    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
