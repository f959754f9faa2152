package com.zenrotia.ui.payWay.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The payment types offered for a new bill or an invoice: online ones (card, Privat24 ...) and
 * offline ones (bank bill for a company or a private person), each with the form it needs.
 */
public class PaymentTypeModel {
    private ArrayList<PaymentModel> online_payments;
    private ArrayList<PaymentModel> offline_payments;

    public ArrayList<PaymentModel> getOnline_payments() {
        return online_payments;
    }

    public ArrayList<PaymentModel> getOffline_payments() {
        return offline_payments;
    }

    public static class PaymentModel {
        private String payment_type;
        private String title;
        private String image_url;
        private FormModel form;
        /**
         * Not sent by the server: set by the screen from the list the type came in.
         */
        private transient boolean isOnline;

        public String getPayment_type() {
            return payment_type;
        }

        public String getTitle() {
            return title;
        }

        public String getImage_url() {
            return image_url;
        }

        public FormModel getForm() {
            return form;
        }

        public boolean isOnline() {
            return isOnline;
        }

        public void setOnline(boolean online) {
            isOnline = online;
        }
    }

    public static class FormModel {
        private ArrayList<FieldModel> fields = new ArrayList<>();
        /**
         * Keyed by the name of a bool field: which fields change when it is ticked or not.
         */
        private HashMap<String, BoolModel> rules;

        public ArrayList<FieldModel> getFields() {
            return fields;
        }

        public HashMap<String, BoolModel> getRules() {
            return rules;
        }
    }

    public static class FieldModel {
        private String name;
        private String title;
        private String type = "";
        private String value;
        @SerializedName("required")
        private boolean isRequired;
        @SerializedName("enabled")
        private boolean isEnabled = true;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isRequired() {
            return isRequired;
        }

        public void setRequired(boolean required) {
            isRequired = required;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }
    }

    /**
     * The field states to apply when the bool field is ticked (mtrue) or not (mfalse).
     */
    public static class BoolModel {
        @SerializedName("true")
        private ArrayList<FieldModel> mtrue = new ArrayList<>();
        @SerializedName("false")
        private ArrayList<FieldModel> mfalse = new ArrayList<>();

        public ArrayList<FieldModel> getMtrue() {
            return mtrue;
        }

        public ArrayList<FieldModel> getMfalse() {
            return mfalse;
        }
    }
}
