/*
 * Handles the yes button of the youtube-type dialog by passing the first entry's deep-link URI and
 * fallback web URL to ContatosFragment.openYoutube.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.content.DialogInterface;

import br.com.jalretor.radiosmobile.libs.base.model.Contatos;

class YoutubeItemListener implements DialogInterface.OnClickListener {
    final ContatosFragment fragment;
    private final Contatos contatos;

    YoutubeItemListener(ContatosFragment fragment, Contatos contatos) {
        this.fragment = fragment;
        this.contatos = contatos;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String valueURI = contatos.getContatos().get(0).getValueURI();
        final String valueURL = contatos.getContatos().get(0).getValueURL();
        fragment.openYoutube(valueURI, valueURL);
    }
}
