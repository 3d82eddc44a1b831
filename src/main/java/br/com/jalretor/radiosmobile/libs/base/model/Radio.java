/*
 * Carries a whole radio between activities. It writes its four parts into a Parcel as Serializable
 * objects and reads them back in the same order through CREATOR.
 */
package br.com.jalretor.radiosmobile.libs.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A radio as the web service sends it. Parcelable so ControllerActivity can hand it to
 * LandingActivity; its parts travel as Serializable.
 */
public class Radio implements Parcelable {

	private Config config;
	private Info info;
	private Programacao programacao;
	private List<Contatos> listContatos;

	/**
	 * Reads must follow the order of writeToParcel exactly: config, info, programacao,
	 * listContatos. Reordering either side would cast the wrong object and throw
	 * ClassCastException.
	 */
	public static final Parcelable.Creator<Radio> CREATOR = new Parcelable.Creator<Radio>() {

		@Override
		@SuppressWarnings("unchecked")
		public Radio createFromParcel(Parcel in) {
			Radio radio = new Radio();
			radio.config = (Config) in.readSerializable();
			radio.info = (Info) in.readSerializable();
			radio.programacao = (Programacao) in.readSerializable();
			radio.listContatos = (List<Contatos>) in.readSerializable();
			return radio;
		}

		@Override
		public Radio[] newArray(int size) {
			return new Radio[size];
		}
	};

	public Config getConfig() {
		return config;
	}

	public Info getInfo() {
		return info;
	}

	public Programacao getProgramacao() {
		return programacao;
	}

	public List<Contatos> getListContatos() {
		return listContatos;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(config);
		dest.writeSerializable(info);
		dest.writeSerializable(programacao);
		// The cast requires the runtime list to implement Serializable, as ArrayList does; any
		// other List type throws ClassCastException here.
		dest.writeSerializable((Serializable) listContatos);
	}
}
