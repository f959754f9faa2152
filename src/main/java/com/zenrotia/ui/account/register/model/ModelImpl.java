/*
 * Implements the registration calls by forwarding each one to the injected ApiInterface. The email
 * check and business-type calls also set their threads: network work on the IO scheduler, results
 * on the Android main thread.
 */
package com.zenrotia.ui.account.register.model;

import com.zenrotia.data.network.api.ApiInterface;
import com.zenrotia.ui.account.register.model.dto.ResponseBusinessTypeModel;
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel;
import com.zenrotia.ui.account.register.model.dto.SuccessRegisterModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ModelImpl implements Model {

    private final ApiInterface apiInterface;

    public ModelImpl(final ApiInterface apiService) {
        this.apiInterface = apiService;
    }

    @Override
    public Single<SuccessRegisterModel> registerCompany(Object body) {
        // No schedulers are set on this call, so the caller's subscription decides which threads
        // the request and its result run on.
        return apiInterface.registerCompany(body);
    }

    @Override
    public Single<SuccessCheckEmailModel> checkEmail(Map<String, Object> options) {
        // The email check is forwarded to checkUser; subscribeOn keeps the request off the main
        // thread, and observeOn delivers the result there so callbacks can update views.
        return apiInterface.checkUser(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ResponseBusinessTypeModel> getBusinessType(Map<String, Object> options) {
        return apiInterface.getBusinessType(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
