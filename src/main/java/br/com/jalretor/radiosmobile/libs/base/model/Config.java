/*
 * Read-only settings of one radio. No setter or constructor fills the fields, so their values come
 * only from deserialization or reflection, and unset fields read as null or 0.
 */
package br.com.jalretor.radiosmobile.libs.base.model;

import java.io.Serializable;

/**
 * Radio settings: name, stream URL, an optional status message, whether visits are counted (1)
 * and the ads setting.
 */
public class Config implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nome;
	private String streaming;
	private String statusMsg;
	private int statusVisitas;
	private int ads;

	public String getNome() {
		return nome;
	}

	public String getStreaming() {
		return streaming;
	}

	public String getStatusMsg() {
		return statusMsg;
	}

	public int getStatusVisitas() {
		return statusVisitas;
	}

	public int getAds() {
		return ads;
	}
}
