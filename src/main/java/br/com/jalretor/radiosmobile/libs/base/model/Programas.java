/*
 * Wrapper around one day's list of Programa entries; it adds no behaviour of its own.
 */
package br.com.jalretor.radiosmobile.libs.base.model;

import java.io.Serializable;
import java.util.List;

/**
 * The programs of one day.
 */
public class Programas implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Programa> programas;

	public List<Programa> getProgramas() {
		return programas;
	}
}
