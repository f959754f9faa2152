/*
 * Holds one business-type choice as an id, a name and display text, and builds the fixed list of
 * choices for the registration spinner. The list's first entry is a prompt, and the others carry
 * numeric ids; the spinner adapter shows each entry's text.
 */
package com.zenrotia.ui.account.register.model.dto;

import com.zenrotia.PromApplication;
import com.zenrotia.R;

import java.util.ArrayList;

public class BusinessTypeModel {

	private String name;
	/**
	 * Read and written only through getId and setId.
	 */
	private int databaseId;
	private String text;

	public BusinessTypeModel(int id, String name, String text) {
		this.name = name;
		this.databaseId = id;
		this.text = text;
	}

	public BusinessTypeModel() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getId() {
		return databaseId;
	}

	public void setId(int id) {
		this.databaseId = id;
	}

	/**
	 * Builds a new list on each call and uses none of this instance's fields, so any instance,
	 * even an empty one, returns the same six entries.
	 */
	public ArrayList<BusinessTypeModel> getSpinnerType() {

		ArrayList<BusinessTypeModel> types = new ArrayList<>();

		// Entry 0 is the prompt with id -1; entries 1 to 5 carry ids 421 to 425 in order, each
		// with name and text set to the same localized string.
		types.add(new BusinessTypeModel(-1, PromApplication.getInstance().getApplicationContext().getString(R.string.choice_var_of_answer_text),
				PromApplication.getInstance().getApplicationContext().getString(R.string.choice_var_of_answer_text)));
		types.add(new BusinessTypeModel(421, PromApplication.getInstance().getApplicationContext().getString(R.string.already_selling_but_not_on_the_internet_text),
				PromApplication.getInstance().getApplicationContext().getString(R.string.already_selling_but_not_on_the_internet_text)));
		types.add(new BusinessTypeModel(422, PromApplication.getInstance().getApplicationContext().getString(R.string.just_starting_my_business_text),
				PromApplication.getInstance().getApplicationContext().getString(R.string.just_starting_my_business_text)));
		types.add(new BusinessTypeModel(423, PromApplication.getInstance().getApplicationContext().getString(R.string.already_sell_online_but_on_a_different_platform__text),
				PromApplication.getInstance().getApplicationContext().getString(R.string.already_sell_online_but_on_a_different_platform__text)));
		types.add(new BusinessTypeModel(424, PromApplication.getInstance().getApplicationContext().getString(R.string.just_looking_around_text),
				PromApplication.getInstance().getApplicationContext().getString(R.string.just_looking_around_text)));
		types.add(new BusinessTypeModel(425, PromApplication.getInstance().getApplicationContext().getString(R.string.create_an_online_store_for_a_client_text),
				PromApplication.getInstance().getApplicationContext().getString(R.string.create_an_online_store_for_a_client_text)));

		return types;
	}
}
