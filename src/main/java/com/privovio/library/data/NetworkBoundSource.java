/*
 * Combines a local cache with a remote fetch for each subscriber and reports each stage as a
 * Resource. A subscription reads the cache with getLocal, may emit it early, then either fetches
 * with getRemote or finishes with the cached value. Responses are converted with covert, stored
 * with saveData and emitted. On a remote error the cache is read again to choose between an error
 * resource and failing the stream. Subclasses supply the abstract hooks and may override
 * shouldFetch and disableCache.
 */
package com.privovio.library.data;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public abstract class NetworkBoundSource<ResultType, RequestType> {

    /**
     * Created once per instance but cold: each subscriber runs this body again, calling getLocal
     * and getRemote afresh.
     */
    private Observable<Resource<ResultType>> result = Observable.create(new ObservableOnSubscribe<Resource<ResultType>>() {
        @Override
        public void subscribe(final ObservableEmitter<Resource<ResultType>> e) throws Exception {
            ResultType data = getLocal();
            boolean isEmpty = isLocalEmptyOrNull(data);
            // disableCache suppresses only this early emission, not the one in the no-fetch
            // branch. Example: a cache holding data, shouldFetch false and disableCache false
            // yield Resource.loading(data), then Resource.success(data), then completion.
            if (!isEmpty && !disableCache()) {
                e.onNext(Resource.loading(data));
            }
            // An empty cache forces a fetch even when shouldFetch returns false. When no fetch
            // happens, the cached data is emitted as SUCCESS and the stream completes.
            if (shouldFetch() || isEmpty) {
                // The request runs on the io scheduler, and every later step, including saveData,
                // runs on the computation scheduler.
                final Disposable network = getRemote()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .doOnNext(new Consumer<RequestType>() {
                            @Override
                            public void accept(RequestType response) throws Exception {
                                // saveData is called before the flatMap step emits, so storing
                                // precedes delivery; covert runs again in the next step, so it
                                // runs twice per response.
                                saveData(covert(response));
                            }
                        })
                        .flatMap(new Function<RequestType, ObservableSource<Resource<ResultType>>>() {
                            @Override
                            public ObservableSource<Resource<ResultType>> apply(RequestType response) throws Exception {
                                ResultType result = covert(response);
                                // A null conversion still counts as success and is emitted with
                                // null data rather than skipped.
                                if (result == null) {
                                    return Observable.just(Resource.success((ResultType) null));
                                }
                                return Observable.just(result).map(new Function<ResultType, Resource<ResultType>>() {
                                    @Override
                                    public Resource<ResultType> apply(ResultType resultType) throws Exception {
                                        return Resource.success(resultType);
                                    }
                                });
                            }
                        })
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Resource<ResultType>>>() {
                            @Override
                            public ObservableSource<? extends Resource<ResultType>> apply(Throwable throwable) throws Exception {
                                // Reads the store again at error time rather than reusing the
                                // value read at subscribe time.
                                ResultType data = getLocal();
                                if (isLocalEmptyOrNull(data)) {
                                    // With nothing cached, throwing here turns the failure into a
                                    // stream error delivered through e.onError instead of an error
                                    // resource.
                                    throw new Exception(throwable);
                                } else {
                                    return Observable.just(Resource.error(throwable, data));
                                }
                            }
                        })
                        .subscribe(new Consumer<Resource<ResultType>>() {
                            @Override
                            public void accept(Resource<ResultType> resultResource) throws Exception {
                                e.onNext(resultResource);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                e.onError(throwable);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                e.onComplete();
                            }
                        });
                // Disposing the outer subscription cancels the network subscription; isDisposed
                // reports the emitter's own state.
                e.setDisposable(new Disposable() {
                    @Override
                    public void dispose() {
                        network.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return e.isDisposed();
                    }
                });
            } else {
                e.onNext(Resource.success(data));
                e.onComplete();
            }
        }
    });

    /**
     * Because this defaults to true, every subscription fetches unless a subclass overrides it.
     */
    public boolean shouldFetch() {
        return true;
    }

    public boolean disableCache() {
        return false;
    }

    public Observable<Resource<ResultType>> asObservable() {
        return result;
    }

    public abstract ResultType getLocal();

    public abstract Observable<RequestType> getRemote();

    public abstract void saveData(ResultType data);

    /**
     * Called twice per remote response: once before saving and once before emitting.
     */
    public abstract ResultType covert(RequestType response);

    /**
     * Decides whether the cache is emitted early, whether a fetch is forced, and, after a remote
     * error, whether the stream fails.
     */
    public abstract boolean isLocalEmptyOrNull(ResultType local);

}
