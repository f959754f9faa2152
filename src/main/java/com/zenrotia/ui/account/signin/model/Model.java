/*
 * Declares the sign-in network calls as RxJava Singles: step one and step two, each in a plain and
 * a V5 form taking a request field map, plus a prefix fetch.
 */
package com.zenrotia.ui.account.signin.model;

import com.zenrotia.ui.account.signin.model.dto.SignInRes;
import com.zenrotia.ui.payWay.models.PowerPrefixResponse;

import io.reactivex.Single;

import java.util.Map;

public interface Model {

    Single<SignInRes> signInStepOneV5(Map<String, Object> map);

    Single<SignInRes> signInStepTwoV5(Map<String, Object> map);

    Single<SignInRes> signInStepOne(Map<String, Object> map);

    Single<SignInRes> signInStepTwo(Map<String, Object> map);

    Single<PowerPrefixResponse> getPowerPrefix();
}
