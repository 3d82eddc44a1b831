/*
 * One schedule entry with three read-only strings; horario stays plain text, so no time parsing or
 * ordering happens here.
 */
package br.com.jalretor.radiosmobile.libs.base.model;

import java.io.Serializable;

/**
 * One program: start time, title and description.
 */
public class Programa implements Serializable {

	private static final long serialVersionUID = 1L;

	private String horario;
	private String titulo;
	private String descricao;

	public String getHorario() {
		return horario;
	}

	public String getTitulo() {
		return titulo;
	}

	public String getDescricao() {
		return descricao;
	}
}
