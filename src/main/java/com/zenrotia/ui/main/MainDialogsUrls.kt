/*
 * Compile-time URL constants for support articles, named after the credit-limit and deposit
 * catalog agreement dialogs.
 */
package com.zenrotia.ui.main

const val creditLimitAgreementUrl = "https://support.prom.ua/hc/uk/articles/360004971357-%D0%92%D0%BE%D0%B7%D0%BC%D0%BE%D0%B6%D0%BD%D0%BE%D1%81%D1%82%D1%8C-%D1%83%D0%B9%D1%82%D0%B8-%D0%B2-%D0%BC%D0%B8%D0%BD%D1%83%D1%81-"

const val depositCatalogProductsAgreementUrl = "https://support.midanor.ua/hc/ua/articles/360018660478"
