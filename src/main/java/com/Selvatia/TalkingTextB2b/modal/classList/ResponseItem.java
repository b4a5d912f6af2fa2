/*
 * Maps one JSON item's class_id and class_name keys onto camel-case fields via @SerializedName;
 * both are read-only strings, null when the key is absent.
 */
package com.Selvatia.TalkingTextB2b.modal.classList;

import com.google.gson.annotations.SerializedName;

public class ResponseItem{

	@SerializedName("class_id")
	private String classId;

	@SerializedName("class_name")
	private String className;

	public String getClassId(){
		return classId;
	}

	public String getClassName(){
		return className;
	}
}
