/*
 * Lazily builds and caches a map from the uk_dictionary string array, one entry per "key=value"
 * item, behind a single lazily created instance.
 */
package com.zenrotia.utils.helpers;

import android.content.res.Resources;
import android.util.Log;

import com.zenrotia.PromApplication;
import com.zenrotia.R;

import java.util.HashMap;

public class DictionaryHelper {
	private static DictionaryHelper instance;

	private HashMap<String, String> dict = null;

	public static DictionaryHelper getInstance() {
		if (instance == null) {
			instance = new DictionaryHelper();
		}
		return instance;
	}

	public HashMap<String, String> getDict() {
		try {
			// dict is set before the array is read, so a missing resource returns null once and
			// later calls return the empty map.
			if (dict == null) {
				dict = new HashMap<>();
				String[] wordList = PromApplication.getInstance().getResources().getStringArray(R.array.uk_dictionary);
				String[] splitWord;
				for (String word : wordList) {
					// For example, "a=b" gives key "a" and value "b". A repeated key keeps its
					// last value.
					splitWord = word.split("=");
					String key = splitWord[0];
					String value = splitWord[1];
					dict.put(key, value);
				}
			}
			return dict;
		} catch (Resources.NotFoundException e) {
			Log.e("DictionaryHelper", "getDict >>>" + e.getMessage());
			return null;
		}

	}
}
