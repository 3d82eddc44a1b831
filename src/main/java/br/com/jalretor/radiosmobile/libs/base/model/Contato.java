/*
 * Read-only contact entry with four string getters. No setter or constructor fills the fields, so
 * their values come only from deserialization or reflection, and unset fields read as null.
 */
package br.com.jalretor.radiosmobile.libs.base.model;

import java.io.Serializable;

/**
 * One contact entry: its label, the text shown and dialled or mailed, the app URI and the web URL.
 */
public class Contato implements Serializable {

	private static final long serialVersionUID = 1L;

	private String label;
	private String valueText;
	private String valueURI;
	private String valueURL;

	public String getLabel() {
		return label;
	}

	public String getValueText() {
		return valueText;
	}

	public String getValueURI() {
		return valueURI;
	}

	public String getValueURL() {
		return valueURL;
	}
}
