/*
 * Handles the yes button for a site entry: the first entry's URL goes to openUrl without a
 * chooser, so a toast appears when no app can open it.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.content.DialogInterface;

import br.com.jalretor.radiosmobile.libs.base.model.Contatos;

class SiteItemListener implements DialogInterface.OnClickListener {
    final ContatosFragment fragment;
    private final Contatos contatos;

    SiteItemListener(ContatosFragment fragment, Contatos contatos) {
        this.fragment = fragment;
        this.contatos = contatos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String valueURL = contatos.getContatos().get(0).getValueURL();
        fragment.openUrl(valueURL, false);
    }
}
