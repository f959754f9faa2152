/*
 * Implements the sign-in calls by forwarding each one to the API interface and composing the
 * returned Single with a shared transformer that subscribes on the IO scheduler and emits on the
 * Android main thread. The transformers are built once in the constructor and cast to the caller's
 * element type on each use, so every call shares the same instance.
 */
package com.zenrotia.ui.account.signin.model;

import com.zenrotia.data.network.api.ApiInterface;
import com.zenrotia.ui.account.signin.model.dto.SignInRes;
import com.zenrotia.ui.payWay.models.PowerPrefixResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ModelImpl implements Model {

    private final ApiInterface apiInterface;
    private final ObservableTransformer schedulersTransformer;
    private final SingleTransformer schedulersSingleTransformer;

    public ModelImpl(ApiInterface apiService) {
        apiInterface = apiService;

        // unsubscribeOn moves disposal, and any cancellation of the underlying call that it
        // triggers, onto the IO scheduler instead of the thread that disposes.
        schedulersTransformer = tObservable -> tObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());

        schedulersSingleTransformer = tObservable -> tObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * The unchecked cast holds because the transformer only changes threads and passes each item
     * through unchanged, so its element type never matters.
     */
    @SuppressWarnings("unchecked")
    private <T> ObservableTransformer<T, T> applySchedulers() {
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }

    @SuppressWarnings("unchecked")
    private <T> SingleTransformer<T, T> applySingleSchedulers() {
        return (SingleTransformer<T, T>) schedulersSingleTransformer;
    }

    @Override
    public Single<PowerPrefixResponse> getPowerPrefix() {
        return apiInterface.getPowerPrefix()
                .compose(applySingleSchedulers());
    }

    @Override
    public Single<SignInRes> signInStepOneV5(Map<String, Object> map) {
        return apiInterface.signInStepOneV5(map).compose(applySingleSchedulers());
    }

    @Override
    public Single<SignInRes> signInStepTwoV5(Map<String, Object> map) {
        return apiInterface.signInStepTwoV5(map).compose(applySingleSchedulers());
    }

    @Override
    public Single<SignInRes> signInStepOne(Map<String, Object> map) {
        return apiInterface.signInStepOne(map).compose(applySingleSchedulers());
    }

    @Override
    public Single<SignInRes> signInStepTwo(Map<String, Object> map) {
        return apiInterface.signInStepTwo(map).compose(applySingleSchedulers());
    }
}
