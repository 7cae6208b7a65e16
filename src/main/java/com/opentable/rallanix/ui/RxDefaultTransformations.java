/*
 * Supplies RxJava transformers, one each for Observable, Single, Completable and Maybe, that
 * subscribe on the io scheduler, log any error and deliver results on the Android scheduler. Each
 * factory method captures an Exception at the moment it is called. A later error is therefore
 * logged with the stack of the code that requested the transformer rather than the scheduler
 * thread's stack. ErrorLogger does this logging and adds the error body of HTTP failures.
 */
package com.opentable.rallanix.ui;

import com.opentable.rallanix.RxSchedulers;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;
import okio.BufferedSource;

import retrofit2.HttpException;

import timber.log.Timber;

public class RxDefaultTransformations {

    public RxDefaultTransformations(RxSchedulers rxSchedulers) {
        this.rxSchedulers = rxSchedulers;
    }

    /**
     * Supplies the io and Android schedulers; each transformer reads them when apply runs, not
     * when it is created.
     */
    private final RxSchedulers rxSchedulers;

    public <T> ObservableTransformer<T, T> observableTransformers() {
        String loggerTag = getLoggerTag();
        // Created here, not when an error happens, so its stack trace records the caller of this
        // method, for example Presenter.manageObservable.
        Exception captureStackTrace = new Exception();

        ObservableTransformer<T, T> observableObservableTransformer = new ObservableTransformer<T, T>() {
            @Override
            public @NonNull Observable<T> apply(@NonNull Observable<T> observable) {
                // doOnError sits before observeOn, so errors are logged on the upstream thread
                // first, and only then is delivery switched to the Android scheduler.
                return observable.subscribeOn(rxSchedulers.getIoScheduler())
                        .doOnError(new ErrorLogger(captureStackTrace))
                        .observeOn(rxSchedulers.getAndroidScheduler());
            }

            private Observable<T> addLogTagger(Observable<T> observable) {
                return observable
                        .doOnNext(o -> Timber.i(loggerTag + "doOnNext"))
                        .doOnError(e -> Timber.i(loggerTag + "doOnError"))
                        .doOnComplete(() -> Timber.i(loggerTag + "doOnComplete"))
                        .doOnSubscribe(disposable -> Timber.i(loggerTag + "doOnSubscribe"))
                        .doOnDispose(() -> Timber.i(loggerTag + "doOnDispose"));
            }
        };
        return observableObservableTransformer;
    }

    public <T> SingleTransformer<T, T> singleTransformers() {
        String loggerTag = getLoggerTag();
        // Same capture as for Observables: the trace points at whoever requested this Single
        // transformer.
        Exception stackTraceWrapper = new Exception();

        SingleTransformer<T, T> singleTransformer = new SingleTransformer<T, T>() {
            @Override
            public @NonNull SingleSource<T> apply(@NonNull Single<T> single) {
                // A failing Single is logged once by ErrorLogger before its error reaches the
                // subscriber on the Android scheduler.
                return single
                        .subscribeOn(rxSchedulers.getIoScheduler())
                        .doOnError(new ErrorLogger(stackTraceWrapper))
                        .observeOn(rxSchedulers.getAndroidScheduler());
            }

            private Single<T> addLogTagger(Single<T> single){
                return single
                        .doOnError(e -> Timber.i(loggerTag + "doOnError"))
                        .doOnDispose(() -> Timber.i(loggerTag + "doOnDispose"))
                        .doOnSubscribe(disposable -> Timber.i(loggerTag + "doOnSubscribe"))
                        .doOnSuccess(o -> Timber.i(loggerTag + "doOnSuccess"));
            }
        };
        return singleTransformer;
    }

    public CompletableTransformer completableTransformers() {
        String loggerTag = getLoggerTag();
        Exception stackTraceWrapper = new Exception();

        CompletableTransformer completableTransformer = new CompletableTransformer() {
            @Override
            public @NonNull CompletableSource apply(@NonNull Completable completable) {
                // Same order as the others: subscribe on io, log errors upstream, then signal
                // completion on the Android scheduler.
                return completable
                        .subscribeOn(rxSchedulers.getIoScheduler())
                        .doOnError(new ErrorLogger(stackTraceWrapper))
                        .observeOn(rxSchedulers.getAndroidScheduler());
            }

            private Completable addLogTagger(Completable completable){
                return completable
                        .doOnError(e -> Timber.i(loggerTag + "doOnError"))
                        .doOnDispose(() -> Timber.i(loggerTag + "doOnDispose"))
                        .doOnSubscribe(disposable -> Timber.i(loggerTag + "doOnSubscribe"))
                        .doOnComplete(() -> Timber.i(loggerTag + "doOnComplete"));
            }
        };
        return completableTransformer;
    }


    public <T> MaybeTransformer<T,T> maybeTransformers(){
        String loggerTag = getLoggerTag();
        Exception stackTraceWrapper = new Exception();

        MaybeTransformer<T,T> maybeTransformer = new MaybeTransformer<T, T>() {
            @Override
            public MaybeSource<T> apply(Maybe<T> maybe) {
                // A Maybe that completes empty sends no error, so nothing is logged for it.
                return maybe
                        .subscribeOn(rxSchedulers.getIoScheduler())
                        .doOnError(new ErrorLogger(stackTraceWrapper))
                        .observeOn(rxSchedulers.getAndroidScheduler());
            }

            private Maybe<T> addLogTagger(Maybe<T> maybe){
                return maybe
                        .doOnError(e -> Timber.i(loggerTag + "doOnError"))
                        .doOnDispose(() -> Timber.i(loggerTag + "doOnDispose"))
                        .doOnSubscribe(disposable -> Timber.i(loggerTag + "doOnSubscribe"))
                        .doOnSuccess(o -> Timber.i(loggerTag + "doOnSuccess"))
                        .doOnComplete(() -> Timber.i(loggerTag + "doOnComplete"));
            }
        };
        return maybeTransformer;
    }

    @NonNull
    private String getLoggerTag() {
        return "";
    }

    /**
     * Logs a failure wrapped in an exception carrying the stack trace captured when the transformer
     * was requested, with the failure set as its cause.
     */
    private class ErrorLogger implements Consumer<Throwable> {

        ErrorLogger(Exception stackTraceWrapper) {
            this.wrapper = stackTraceWrapper;
        }

        private final Exception wrapper;

        @Override
        public void accept(@NonNull Throwable e) throws Exception {
            Exception logged = new Exception(wrapper.getMessage(), e);
            // Replacing the trace makes the log point at the request site; without it the frames
            // would belong to this consumer on the io thread.
            logged.setStackTrace(wrapper.getStackTrace());
            // Only Retrofit HTTP errors carry a response with an error body worth adding; other
            // failures are logged with the throwable alone.
            if (e instanceof HttpException) {
                ResponseBody body = ((HttpException) e).response().errorBody();

                // Stays null when errorBody() returns null, and Timber then logs the exception
                // with a null message.
                String responseBodyString = null;
                if (body != null) {
                    // Reads a buffered copy, so the body stays readable for downstream handlers.
                    BufferedSource source = body.source();
                    // Asks for every byte up to the end of the body; request returns false at end
                    // of input instead of failing, so short bodies are fine.
                    source.request(Long.MAX_VALUE);
                    // readUtf8 decodes as UTF-8 whatever charset the response declared.
                    responseBodyString = source.buffer().clone().readUtf8();
                }

                // The cause links the actual error to the captured trace, so one log entry shows
                // both the request site and the failure.
                Timber.e(logged, responseBodyString);
            } else {
                // The captured trace and the cause still show where the stream was requested and
                // what failed.
                Timber.e(logged);
            }
        }
    }
}
