/*
 * Handles a row tap in the phone list dialog: the tapped entry's text value goes to
 * ContatosFragment.dial, which only fills in the dialer.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.content.DialogInterface;

import br.com.jalretor.radiosmobile.libs.base.model.Contatos;

class PhoneItemListener implements DialogInterface.OnClickListener {
    final ContatosFragment fragment;
    private final Contatos contatos;

    PhoneItemListener(ContatosFragment fragment, Contatos contatos) {
        this.fragment = fragment;
        this.contatos = contatos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String valueText = contatos.getContatos().get(which).getValueText();
        fragment.dial(valueText);
    }
}
