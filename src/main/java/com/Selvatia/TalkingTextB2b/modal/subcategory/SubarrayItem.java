/*
 * Maps one item's subcategory_id and subcategory_name keys onto camel-case fields via
 * @SerializedName; both are read-only strings, null when the key is absent.
 */
package com.Selvatia.TalkingTextB2b.modal.subcategory;

import com.google.gson.annotations.SerializedName;

public class SubarrayItem{

	@SerializedName("subcategory_id")
	private String subcategoryId;

	@SerializedName("subcategory_name")
	private String subcategoryName;

	public String getSubcategoryId(){
		return subcategoryId;
	}

	public String getSubcategoryName(){
		return subcategoryName;
	}
}
