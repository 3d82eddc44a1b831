/*
 * Dialog click handler that asks its ContatosFragment to open a fixed app store page. It ignores
 * which button was pressed, so it must be attached only to the button that should lead there.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.content.DialogInterface;

/**
 * Yes button of the "Skype missing" dialog: opens Skype's page in the app store.
 */
class SkypeErrorListener implements DialogInterface.OnClickListener {
    final ContatosFragment fragment;

    SkypeErrorListener(ContatosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.openUrl("market://details?id=com.skype.raider", false);
    }
}
