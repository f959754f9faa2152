/*
 * Runs a two-step sign-in and broadcasts its progress to registered SignInObserver listeners. Each
 * step first fetches a prefix response; when it carries non-empty pref and comp values,
 * PowCalculator solves them and the solution fields are added to the request map for the V5
 * endpoint, otherwise the plain endpoint is called. The mIsWorking flag admits one request at a
 * time: signIn and signInStepTwo return early while it is set, and the success, error and
 * prefix-failure paths clear it. handleError turns throwables into the ErrorSignIn values
 * observers receive.
 */
package com.zenrotia.ui.account.signin.presenter;

import android.database.Observable;
import android.util.Log;

import com.google.gson.Gson;
import com.zenrotia.PromApplication;
import com.zenrotia.R;
import com.zenrotia.data.network.api.ApiInterface;
import com.zenrotia.ui.account.signin.model.dto.ErrorSignIn;
import com.zenrotia.ui.account.signin.model.dto.SignInRes;
import com.zenrotia.ui.payWay.models.PowerAllPrefixModel;
import com.zenrotia.ui.payWay.models.PowerPrefixResponse;
import com.zenrotia.utils.NetworkUtil;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

import ua.midanor.b2b.core.authorization.utils.PowCalculator;

public class SignInModelV3 extends BasePresenter {
    private static final String TAG = "SignInModel";
    /**
     * Set when a request starts and cleared on each outcome; registerObserver also reads it to
     * decide whether a newcomer gets onSignInStarted.
     */
    private boolean mIsWorking;

    private final SignInObservable mObservable = new SignInObservable();

    public SignInModelV3(ApiInterface apiService) {
        super(apiService);

    }

    public void signIn(String userName, String password) {
        // A call while a request is running is silently ignored and no observer is notified.
        if (mIsWorking) return;

        // signInStepOne does not check the flag itself, so callers must go through here to keep
        // one request at a time.
        mObservable.notifySignInStarted();
        mIsWorking = true;
        signInStepOne(userName, password);

    }

    /**
     * Maps a throwable to an ErrorSignIn by HTTP status: 400 and 403 parse the server's JSON error
     * body, 404 gets a fixed text, any other status gets the generic text with the code appended,
     * and non-HTTP errors get the generic text.
     */
    private ErrorSignIn handleError(Throwable error) {
        ErrorSignIn errorRes;
        try {
            if (error instanceof HttpException) {
                if (((HttpException) error).code() == 400 || ((HttpException) error).code() == 403) {
                    errorRes = new Gson().fromJson(((HttpException) error).response().errorBody().string(), ErrorSignIn.class);
                }
                else if (((HttpException) error).code() == 404)
                    errorRes = new ErrorSignIn("Error 404; Not Found", "bad Path");
                else {
                    // For example a 502 response gives the something_wrong string followed by "
                    // (502)".
                    errorRes = new ErrorSignIn(PromApplication.getInstance().getString(R.string.something_wrong) + " (" + ((HttpException) error).code() + ")", "something wrong");

                }
            } else {
                errorRes = new ErrorSignIn(PromApplication.getInstance().getString(R.string.something_wrong), "something wrong");

            }
        } catch (Exception e) {
            // Reached only when building the result above throws, for example when the error body
            // cannot be read or is not valid ErrorSignIn JSON. The original throwable's message
            // then picks the text: a host lookup failure gets its own string, any other message is
            // shown as is.
            if (error != null && error.getMessage() != null) {
                if (error.getMessage().contains("Unable to resolve host"))
                    errorRes = new ErrorSignIn(PromApplication.getInstance().getString(R.string.unable_to_resolve_host), "something wrong");
                else {
                    errorRes = new ErrorSignIn(error.getMessage(), "something wrong");
                }
            }else {
                errorRes = new ErrorSignIn(PromApplication.getInstance().getString(R.string.something_wrong), "something wrong");

            }
        }
        return errorRes;
    }


    /**
     * Builds the step-one request map, then chains the prefix fetch into the matching sign-in call
     * and reports the outcome to observers.
     */
    void signInStepOne(final String userName, final String password) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("email", userName);
            map.put("password", password);
            map.put("client_name", "android/cabinet_app");
            // A one-element array, because the lambdas below may only capture effectively final
            // locals but must record whether the prefix fetch already failed.
            final boolean[] prefixFailed = new boolean[1];

            // observeOn the main thread comes before onErrorReturn so that the failure
            // notification inside it runs on the main thread.
            getDataRepository()
                    .getPowerPrefix()
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(throwable -> {
                        PowerPrefixResponse response = new PowerPrefixResponse();

                        // If isNetworkCodeMore400 is false, the failure is reported here and the
                        // request ends. If it is true, the error is swallowed and the flow
                        // continues with a response marked successful.
                        if (!NetworkUtil.isNetworkCodeMore400(throwable)) {
                            mIsWorking = false;
                            prefixFailed[0] = true;
                            mObservable.notifySignInFailed(handleError(throwable));
                            response.setSuccess(false);
                        } else {
                            response.setSuccess(true);
                        }
                        return response;
                    })
                    .flatMap(response -> {
                        // A successful response leads to V5 only when both comp and pref are
                        // non-null and non-empty; otherwise the plain step-one endpoint is used
                        // with no solution. After a failure already reported in onErrorReturn,
                        // Single.never() spares observers a second notification. Any other
                        // unsuccessful response becomes a failed SignInRes carrying the response
                        // message.
                        if (response.getSuccess()) {
                            if (response.getResult().getComp() != null &&
                                    !response.getResult().getComp().isEmpty()
                                    && response.getResult().getPref() != null
                                    && !response.getResult().getPref().isEmpty()) {
                                String powSolution = PowCalculator.INSTANCE.getPowSolution(
                                        response.getResult().getPref(),
                                        response.getResult().getComp()
                                );
                                // Adds the pref, comp and solution fields to the same request map,
                                // so the V5 call sends the credentials and the solution together.
                                map.putAll(new PowerAllPrefixModel(
                                                response.getResult().getPref(),
                                                response.getResult().getComp(),
                                                powSolution)
                                        .toMap());
                                return getDataRepository().signInStepOneV5(map);
                            }
                            return getDataRepository().signInStepOne(map);
                        } else if (prefixFailed[0])
                            return Single.<SignInRes>never();
                        else
                            return Single.just(new SignInRes(false, response.getMessage()));
                    })
                    .subscribe(new SingleObserver<SignInRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The disposable registered here is the only handle kept on the
                            // request, including one left pending by Single.never().
                            addSubscription(d);
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Errors from the sign-in call, and exceptions thrown inside flatMap,
                            // end here and are mapped through handleError.
                            mIsWorking = false;
                            mObservable.notifySignInFailed(handleError(error));
                        }

                        @Override
                        public void onSuccess(SignInRes value) {
                            mIsWorking = false;

                            // A response with success false is reported as a failure, with its
                            // reason used for both ErrorSignIn fields.
                            if (value.isSuccess()) {
                                mObservable.notifyStepOneSucceeded(value);
                            } else {
                                mObservable.notifySignInFailed(new ErrorSignIn(value.getReason(), value.getReason()));
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or subscribing the chain; errors
            // inside the chain arrive through onError instead.
            Log.e(TAG, "signInStepOne >>> " + e.getMessage());
            mIsWorking = false;
            mObservable.notifySignInFailed(
                    new ErrorSignIn(
                    PromApplication.getInstance().getString(R.string.something_wrong), PromApplication.getInstance().getString(R.string.something_wrong)));
        }
    }

    /**
     * Follows the same flow as step one but adds the SMS token and ends in notifyStepTwoSucceeded.
     * Unlike step one, it does its own busy check and start notification.
     */
    public void signInStepTwo(final String userName, final String password, final String sms_token) {
        if (mIsWorking) return;

        mObservable.notifySignInStarted();
        mIsWorking = true;
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("email", userName);
            map.put("password", password);
            map.put("client_name", "android/cabinet_app");

            // An empty token leaves the field out of the request. A null token throws here and is
            // reported as a generic failure by the catch below.
            if (!sms_token.isEmpty()) {
                map.put("sms_token", sms_token);
            }
            final boolean[] prefixFailed = new boolean[1];

            getDataRepository()
                    .getPowerPrefix()
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(throwable -> {
                        PowerPrefixResponse response = new PowerPrefixResponse();

                        // As in step one, the request ends here with a failure only when
                        // isNetworkCodeMore400 is false.
                        if (!NetworkUtil.isNetworkCodeMore400(throwable)) {
                            mIsWorking = false;
                            prefixFailed[0] = true;
                            mObservable.notifySignInFailed(handleError(throwable));
                            response.setSuccess(false);
                        } else {
                            response.setSuccess(true);
                        }
                        return response;
                    })
                    .flatMap(response -> {
                        if (response.getSuccess()) {
                            if (response.getResult().getComp() != null &&
                                    !response.getResult().getComp().isEmpty()
                                    && response.getResult().getPref() != null
                                    && !response.getResult().getPref().isEmpty()) {
                                String powSolution = PowCalculator.INSTANCE.getPowSolution(
                                        response.getResult().getPref(),
                                        response.getResult().getComp()
                                );
                                map.putAll(new PowerAllPrefixModel(
                                                response.getResult().getPref(),
                                                response.getResult().getComp(),
                                                powSolution)
                                        .toMap());
                                return getDataRepository().signInStepTwoV5(map);
                            }
                            return getDataRepository().signInStepTwo(map);
                        } else if (prefixFailed[0])
                            return Single.<SignInRes>never();
                        else
                            return Single.just(new SignInRes(false, response.getMessage()));
                    })
                    .subscribe(new SingleObserver<SignInRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onError(Throwable error) {
                            mIsWorking = false;
                            mObservable.notifySignInFailed(handleError(error));
                        }

                        @Override
                        public void onSuccess(SignInRes value) {
                            mIsWorking = false;

                            if (value.isSuccess()) {
                                mObservable.notifyStepTwoSucceeded(value);
                            } else {
                                mObservable.notifySignInFailed(new ErrorSignIn(value.getReason(), value.getReason()));
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "signInStepTwo >>> " + e.getMessage());
            mIsWorking = false;
            mObservable.notifySignInFailed(new ErrorSignIn(PromApplication.getInstance().getString(R.string.something_wrong), PromApplication.getInstance().getString(R.string.something_wrong)));
        }
    }

    /**
     * Clears only the busy flag, so a new sign-in can start; a request already in flight keeps
     * running and still notifies observers.
     */
    public void stopSignIn() {
        if (mIsWorking) {
            mIsWorking = false;
        }
    }

    private class SignInObservable extends Observable<SignInObserver> {
        public void notifySignInStarted() {
            for (final SignInObserver signInObserver : mObservers) {
                signInObserver.onSignInStarted();
            }
        }

        public void notifyStepOneSucceeded(final SignInRes result) {
            for (final SignInObserver signInObserver : mObservers) {
                // A null result skips every observer, so no success callback fires for it.
                if (result != null)
                    signInObserver.onStepOneSucceeded(result);
            }
        }

        public void notifyStepTwoSucceeded(final SignInRes result) {
            for (final SignInObserver signInObserver : mObservers) {
                if (result != null) {
                    signInObserver.onStepTwoSucceeded(result);
                }
            }
        }

        public void notifySignInFailed(final ErrorSignIn errorSignIn) {
            for (final SignInObserver signInObserver : mObservers) {
                signInObserver.onSignInFailed(errorSignIn);
            }
        }
    }

    public void registerObserver(final SignInObserver signInObserver) {
        mObservable.registerObserver(signInObserver);
        // An observer that registers while a request is running gets onSignInStarted at once,
        // since it missed the original broadcast.
        if (mIsWorking) {
            signInObserver.onSignInStarted();
        }
    }

    public void unregisterObserver(final SignInObserver signInObserver) {
        mObservable.unregisterObserver(signInObserver);
    }

    /**
     * Observers get onSignInStarted when a request begins, then learn the outcome through a
     * step-specific success callback or onSignInFailed.
     */
    public interface SignInObserver {
        void onSignInStarted();

        void onStepOneSucceeded(SignInRes result);

        void onStepTwoSucceeded(SignInRes result);

        void onSignInFailed(ErrorSignIn errorSignIn);
    }
}
