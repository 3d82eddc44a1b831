/*
 * Read-only texts of one radio, filled only by deserialization; callers must null-check each
 * getter before showing its text.
 */
package br.com.jalretor.radiosmobile.libs.base.model;

import java.io.Serializable;

/**
 * About, history and localization texts; any of them may be missing.
 */
public class Info implements Serializable {

	private static final long serialVersionUID = 1L;

	private String about;
	private String history;
	private String localization;

	public String getAbout() {
		return about;
	}

	public String getHistory() {
		return history;
	}

	public String getLocalization() {
		return localization;
	}
}
