/*
 * Gson fills the private fields from the JSON keys, and getters read them. Parcelable lets the
 * object travel in a Bundle. writeToParcel and the Parcel constructor must handle the six fields
 * in the same order with the same encodings; each boolean is written as one byte, 1 or 0. Adding a
 * field means changing both of them.
 */
package com.zenrotia.ui.account.signin.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenrotia.data.model.auth.OAuth2RespModel;

import java.util.ArrayList;

/**
 * Reply of the legacy sign-in steps and of the phone verification calls.
 */
public class SignInRes implements Parcelable {

    @SerializedName("success")
    private boolean success;

    @SerializedName("reason")
    private String reason;

    @SerializedName("result")
    private ArrayList<OAuth2RespModel> result;

    @SerializedName("phone")
    private String phone;

    @SerializedName("show_verification_code_popup")
    private boolean showVerificationCodePopup;

    @SerializedName("show_verified_phone_popup")
    private boolean showVerifiedPhonePopup;

    public SignInRes() {
    }

    /**
     * This constructor leaves result and phone null and both popup flags false.
     */
    public SignInRes(boolean success, String reason) {
        this.success = success;
        this.reason = reason;
    }

    protected SignInRes(Parcel in) {
        // Any nonzero byte is read as true.
        success = in.readByte() != 0;
        reason = in.readString();
        // createTypedArrayList returns null when a null list was written, so result can stay null
        // after a round trip.
        result = in.createTypedArrayList(OAuth2RespModel.CREATOR);
        phone = in.readString();
        showVerificationCodePopup = in.readByte() != 0;
        showVerifiedPhonePopup = in.readByte() != 0;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getReason() {
        return reason;
    }

    /**
     * This returns null when the reply had no result key or when the object came from one of the
     * constructors.
     */
    public ArrayList<OAuth2RespModel> getResult() {
        return result;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isShowVerificationCodePopup() {
        return showVerificationCodePopup;
    }

    public boolean isShowVerifiedPhonePopup() {
        return showVerifiedPhonePopup;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(reason);
        dest.writeTypedList(result);
        dest.writeString(phone);
        dest.writeByte((byte) (showVerificationCodePopup ? 1 : 0));
        dest.writeByte((byte) (showVerifiedPhonePopup ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so no content flags are set.
        return 0;
    }

    /**
     * Parcel finds this public static field named CREATOR to rebuild instances.
     */
    public static final Creator<SignInRes> CREATOR = new Creator<SignInRes>() {
        @Override
        public SignInRes createFromParcel(Parcel in) {
            return new SignInRes(in);
        }

        @Override
        public SignInRes[] newArray(int size) {
            return new SignInRes[size];
        }
    };
}
