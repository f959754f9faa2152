/*
 * Lists the callbacks the registration screen receives: navigation to main or to the packages card
 * screen, a toast message, business-type and email-check results, and one error callback per
 * request.
 */
package com.zenrotia.ui.account.register.view;

import com.zenrotia.ui.account.register.model.dto.BusinessTypeModel;
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel;

import java.util.ArrayList;

public interface ActivityCallback {
    void openMain();

    void openPackagesAddCard();

    void makeToast(String toast);

    void onBusinessType(ArrayList<BusinessTypeModel> list);

    void onCheckEmail(SuccessCheckEmailModel successCheckEmail);

    void onErrorRegister(Throwable e);

    void onErrorEmail(Throwable e);

    void onErrorBusinessType(Throwable e);
}
