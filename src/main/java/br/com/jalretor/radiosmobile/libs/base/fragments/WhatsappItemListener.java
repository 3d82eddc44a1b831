/*
 * Handles the yes button for a whatsapp entry: the first entry's text value is passed to
 * ContatosFragment.dial, so the dialer opens with that value filled in.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.content.DialogInterface;

import br.com.jalretor.radiosmobile.libs.base.model.Contatos;

class WhatsappItemListener implements DialogInterface.OnClickListener {
    final ContatosFragment fragment;
    private final Contatos contatos;

    WhatsappItemListener(ContatosFragment fragment, Contatos contatos) {
        this.fragment = fragment;
        this.contatos = contatos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String valueText = contatos.getContatos().get(0).getValueText();
        fragment.dial(valueText);
    }
}
