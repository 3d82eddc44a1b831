/*
 * Handles the yes button for a skype entry: only the first entry's URI is passed to openSkype,
 * which shows a dialog instead of a web fallback when the app is missing.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.content.DialogInterface;

import br.com.jalretor.radiosmobile.libs.base.model.Contatos;

class SkypeItemListener implements DialogInterface.OnClickListener {
    final ContatosFragment fragment;
    private final Contatos contatos;

    SkypeItemListener(ContatosFragment fragment, Contatos contatos) {
        this.fragment = fragment;
        this.contatos = contatos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String valueURI = contatos.getContatos().get(0).getValueURI();
        fragment.openSkype(valueURI);
    }
}
