/*
 * Holds a key, which starts as an empty string, plus subkeys kept in two separate forms: a
 * growable list and a plain array; neither one updates the other.
 */
package com.jalraro.ktb.model;

import java.util.ArrayList;

public class Section {
	
	private String subkeysArray[];
	
	public String[] getSubkeysArray() {
		return subkeysArray;
	}

	public void setSubkeysArray(String[] subkeysArray) {
		this.subkeysArray = subkeysArray;
	}

	private String key = "";
	
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public ArrayList<String> getSubkeys() {
		return subkeys;
	}

	public void setSubkeys(ArrayList<String> subkeys) {
		this.subkeys = subkeys;
	}



	private ArrayList<String> subkeys = new ArrayList<String>();
	
	/**
	 * Appends to whatever list is current, including a list passed to setSubkeys.
	 */
	public void addSubKey(String subkey){
		subkeys.add(subkey);
	}

}
