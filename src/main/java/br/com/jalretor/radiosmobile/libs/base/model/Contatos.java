/*
 * Read-only group of contacts of one type, filled like the other model classes only by
 * deserialization. It also maps the type text to the icon drawn on its tile.
 */
package br.com.jalretor.radiosmobile.libs.base.model;

import java.io.Serializable;
import java.util.List;

import br.com.jalretor.radiosmobile.libs.base.R;

/**
 * A group of contacts of one type (email, phone, sms, site, facebook, twitter, gplus, instagram,
 * whatsapp, youtube, skype), with its tile label and background colour "#RRGGBB".
 */
public class Contatos implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String label;
	private String background;
	private List<Contato> contatos;

	public String getType() {
		return type;
	}

	public String getLabel() {
		return label;
	}

	public String getBackground() {
		return background;
	}

	public List<Contato> getContatos() {
		return contatos;
	}

	/**
	 * Icon of this group's type; an unknown type gets the default icon.
	 */
	public int getIDImageDrawable() {
		// Matching is exact and case-sensitive, and "email".equals(null) is false, so a null type,
		// "Email" or " email" all fall through to contato_default. For example, type "whatsapp"
		// returns contato_whatsapp. A new type needs its own branch here and a drawable to return.
		if ("email".equals(type)) {
			return R.drawable.contato_email;
		} else if ("phone".equals(type)) {
			return R.drawable.contato_phone;
		} else if ("sms".equals(type)) {
			return R.drawable.contato_sms;
		} else if ("site".equals(type)) {
			return R.drawable.contato_site;
		} else if ("facebook".equals(type)) {
			return R.drawable.contato_facebook;
		} else if ("twitter".equals(type)) {
			return R.drawable.contato_twitter;
		} else if ("gplus".equals(type)) {
			return R.drawable.contato_gplus;
		} else if ("instagram".equals(type)) {
			return R.drawable.contato_instagram;
		} else if ("whatsapp".equals(type)) {
			return R.drawable.contato_whatsapp;
		} else if ("youtube".equals(type)) {
			return R.drawable.contato_youtube;
		} else if ("skype".equals(type)) {
			return R.drawable.contato_skype;
		}
		return R.drawable.contato_default;
	}
}
