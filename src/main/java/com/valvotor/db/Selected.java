/*
 * Mutable holder for one selected-table row; only lan can be read back, and id has a setter but no
 * getter.
 */
package com.valvotor.db;

/**
 * Holds one row of the selected table: an id and a language name.
 */
public class Selected {
	private long id;
	private String lan;

	public void setId(long id) {
		this.id = id;
	}

	public String getLan() {
		return lan;
	}

	public void setLan(String lan) {
		this.lan = lan;
	}
}
