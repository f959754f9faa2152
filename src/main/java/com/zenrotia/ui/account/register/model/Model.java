/*
 * Declares the three registration calls, each returning a single-result stream: registering a
 * company from a request body, and checking an email or loading business types from query
 * parameters.
 */
package com.zenrotia.ui.account.register.model;

import com.zenrotia.ui.account.register.model.dto.ResponseBusinessTypeModel;
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel;
import com.zenrotia.ui.account.register.model.dto.SuccessRegisterModel;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface Model {
    Single<SuccessRegisterModel> registerCompany(@Body Object body);

    Single<SuccessCheckEmailModel> checkEmail(@QueryMap Map<String, Object> options);

    Single<ResponseBusinessTypeModel> getBusinessType(@QueryMap Map<String, Object> options);

}
