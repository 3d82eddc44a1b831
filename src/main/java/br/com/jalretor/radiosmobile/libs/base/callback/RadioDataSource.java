/*
 * Each getter returns one part of a loaded Radio: the config, the info texts, the schedule or the
 * contact groups. A screen therefore needs no Radio reference of its own.
 */
package br.com.jalretor.radiosmobile.libs.base.callback;

import java.util.List;

import br.com.jalretor.radiosmobile.libs.base.model.Config;
import br.com.jalretor.radiosmobile.libs.base.model.Contatos;
import br.com.jalretor.radiosmobile.libs.base.model.Info;
import br.com.jalretor.radiosmobile.libs.base.model.Programacao;

/**
 * Gives the fragments the parts of the loaded radio; refresh loads it again.
 */
public interface RadioDataSource {

	Config getConfig();

	Info getInfo();

	Programacao getSchedule();

	List<Contatos> getContacts();

	void refresh();
}
