/*
 * Holds an invoice-creation reply: a status string, a result and a reason map from string keys to
 * lists of strings. The result nests the payment request, a URL plus the parameters in
 * ParamsModel, beside the invoice info, which carries order totals and a list of services. Only
 * ParamsModel.returnUrl has a setter; the other fields are read only through getters. The nested
 * classes are inner (non-static) classes, so each instance is tied to an enclosing
 * CreateInvoiceResponse.
 */
package com.zenrotia.ui.payWay.models;

import com.zenrotia.utils.helpers.PostStringMakerHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class CreateInvoiceResponse {
    private String status;
    private CreateInvoiceResultModel result;
    /**
     * Each key maps to a list of strings.
     */
    private HashMap<String, ArrayList<String>> reason;


    public HashMap<String, ArrayList<String>> getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public CreateInvoiceResultModel getResult() {
        return result;
    }

    /**
     * Pairs the payment request to send with the invoice that the server created.
     */
    public class CreateInvoiceResultModel {
        private WayForPay_RequestModel wayforpay_request;
        private InvoiceInfoModel invoice_info;

        public WayForPay_RequestModel getWayforpay_request() {
            return wayforpay_request;
        }

        public InvoiceInfoModel getInvoice_info() {
            return invoice_info;
        }
    }

    /**
     * Pairs a target URL with the parameters sent to it.
     */
    public class WayForPay_RequestModel {
        private String url;
        private ParamsModel params;

        public String getUrl() {
            return url;
        }

        public ParamsModel getParams() {
            return params;
        }
    }

    /**
     * Carries the payment parameters and inherits from PostStringMakerHelper; every field is
     * private with a getter.
     */
    public class ParamsModel extends PostStringMakerHelper {
        private String merchantAccount;
        private String merchantDomainName;
        private String orderReference;
        /**
         * The order date is held as a long, unlike the dates in InvoiceInfoModel, which are
         * strings.
         */
        private long orderDate;
        /**
         * The amount and the product price are strings, not numbers.
         */
        private String amount;
        private String currency;
        private String productName;
        private String productPrice;
        private int productCount;
        private String clientFirstName;
        private String clientLastName;
        private String clientEmail;
        private String clientPhone;
        private String returnUrl;
        private String serviceUrl;
        /**
         * The client account id is a plain int, so it reads 0 when unset.
         */
        private int clientAccountId;
        private String merchantSignature;
        private String paymentSystems;
        private int holdTimeout;
        private String merchantTransactionType;
        private String merchantTransactionSecureType;

        public int getClientAccountId() {
            return clientAccountId;
        }

        public int getHoldTimeout() {
            return holdTimeout;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        /**
         * The only setter in the class; it lets the return URL be replaced before the parameters
         * are used.
         */
        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public String getMerchantDomainName() {
            return merchantDomainName;
        }

        public String getOrderReference() {
            return orderReference;
        }

        public String getClientLastName() {
            return clientLastName;
        }

        public String getMerchantSignature() {
            return merchantSignature;
        }

        public String getAmount() {
            return amount;
        }

        public int getProductCount() {
            return productCount;
        }

        public String getMerchantTransactionType() {
            return merchantTransactionType;
        }

        public String getCurrency() {
            return currency;
        }

        public String getMerchantAccount() {
            return merchantAccount;
        }

        public String getClientEmail() {
            return clientEmail;
        }

        public String getMerchantTransactionSecureType() {
            return merchantTransactionSecureType;
        }

        public String getPaymentSystems() {
            return paymentSystems;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public String getProductName() {
            return productName;
        }

        public long getOrderDate() {
            return orderDate;
        }

        public String getClientFirstName() {
            return clientFirstName;
        }
    }

    /**
     * Describes the created invoice: its ids, the recipient email, the created and expiry dates as
     * strings, the order breakdown and whether it can be paid.
     */
    public class InvoiceInfoModel {
        private int invoice_id;
        private String invoice_no;
        private String email_recipient;
        private String date_expired;
        private String date_created;
        private OrderInfoModel order_info;
        /**
         * Read through isCan_be_paid; a primitive boolean, so it is false when unset.
         */
        private boolean can_be_paid;

        public int getInvoice_id() {
            return invoice_id;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public OrderInfoModel getOrder_info() {
            return order_info;
        }

        public String getDate_expired() {
            return date_expired;
        }

        public String getDate_created() {
            return date_created;
        }

        public String getEmail_recipient() {
            return email_recipient;
        }

        public boolean isCan_be_paid() {
            return can_be_paid;
        }
    }

    /**
     * All money values here (VAT, totals, discount) are kept as strings.
     */
    public class OrderInfoModel {
        private String vat_amount;
        private String total_without_vat;
        private String total_with_discount;
        private String discount;
        /**
         * Each ServiceModel is one line item of the order.
         */
        private ArrayList<ServiceModel> services;

        public String getTotal_without_vat() {
            return total_without_vat;
        }

        public String getTotal_with_discount() {
            return total_with_discount;
        }

        public String getVat_amount() {
            return vat_amount;
        }

        public String getDiscount() {
            return discount;
        }

        public ArrayList<ServiceModel> getServices() {
            return services;
        }
    }

    /**
     * One ordered service, with its name, its price before and after discount, and a bonus, all as
     * strings.
     */
    public class ServiceModel {
        private String service_name;
        private String service_price;
        private String service_price_without_discount;
        private String service_bonus;

        public String getService_price_without_discount() {
            return service_price_without_discount;
        }

        public String getService_name() {
            return service_name;
        }

        public String getService_price() {
            return service_price;
        }

        public String getService_bonus() {
            return service_bonus;
        }
    }
}
