/*
 * Fetches the current radio once per retained instance and reports to the host's RadioCallback:
 * onRadioSelected when a radio was fetched and the fragment is still attached, onClear otherwise.
 * onActivityCreated calls loadRadio to start the transaction; onExecute fetches through
 * RadioFetcher, onUpdateView forwards the result, and onDestroy stops the transaction.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.app.Activity;
import android.os.Bundle;

import br.com.jalretor.radiosmobile.libs.base.callback.PlayerActions;
import br.com.jalretor.radiosmobile.libs.base.callback.RadioCallback;
import br.com.jalretor.radiosmobile.libs.base.model.Radio;
import br.com.jalretor.radiosmobile.libs.base.service.RadioFetcher;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

public class RadioFragment extends TransactionFragment implements PlayerActions {

    private Radio radio;
    private RadioCallback controllerCallback;

    /**
     * Inicia a transação; se falhar, limpa o controlador.
     */
    private void loadRadio() {
        if (!startTransaction(this, 0)) {
            controllerCallback.onClear();
        }
    }

    @Override
    public void onExecute() {
        // A null fetch clears the controller and leaves radio null, so a later onActivityCreated
        // tries again.
        radio = RadioFetcher.fetchRadio(getActivity());
        if (radio == null) {
            controllerCallback.onClear();
        }
    }

    @Override
    public void onUpdateView() {
        AppUtils.logDebug(getClass().getSimpleName(), "onUpdateView");
        // A null activity means the fragment was detached in the meantime, so the result is
        // dropped rather than sent to a gone host.
        if (radio != null && getActivity() != null) {
            controllerCallback.onRadioSelected(radio);
        }
    }

    @Override
    public void onError() {
        controllerCallback.onClear();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        AppUtils.logDebug(getClass().getSimpleName(), "onActivityCreated");
        // The instance is retained, so a radio already fetched survives rotation and is not
        // fetched again.
        if (radio == null) {
            loadRadio();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.controllerCallback = (RadioCallback) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " erro na interface ControllerCallback");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.logDebug(getClass().getSimpleName(), "onCreate");
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTransaction();
    }
}
