/*
 * Schedule of one radio. getDias().get(i) names the day whose programs are getSchedule().get(i),
 * so both lists must keep the same length and order.
 */
package br.com.jalretor.radiosmobile.libs.base.model;

import java.io.Serializable;
import java.util.List;

/**
 * Schedule: the day names and, in the same order, one Programas per day.
 */
public class Programacao implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> dias;
	private List<Programas> schedule;

	public List<String> getDias() {
		return dias;
	}

	public List<Programas> getSchedule() {
		return schedule;
	}
}
