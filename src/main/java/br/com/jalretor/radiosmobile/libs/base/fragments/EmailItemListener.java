/*
 * Handles a row tap in the email list dialog: the entry at the tapped index gives its text value
 * to ContatosFragment.sendEmail.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.content.DialogInterface;

import br.com.jalretor.radiosmobile.libs.base.model.Contatos;

class EmailItemListener implements DialogInterface.OnClickListener {
    final ContatosFragment fragment;
    private final Contatos contatos;

    EmailItemListener(ContatosFragment fragment, Contatos contatos) {
        this.fragment = fragment;
        this.contatos = contatos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String valueText = contatos.getContatos().get(which).getValueText();
        fragment.sendEmail(valueText);
    }
}
