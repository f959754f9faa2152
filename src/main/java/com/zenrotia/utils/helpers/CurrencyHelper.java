/*
 * Returns the same fixed currency code to every caller.
 */
package com.zenrotia.utils.helpers;

public class CurrencyHelper {

	public static String getCurrency() {
		return "UAH";
	}
}
