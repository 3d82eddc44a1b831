/*
 * Shows the home screen and records a visit when the visit counter is enabled in the radio's
 * Config and the last recorded session is more than 30 minutes old. The session id in
 * MainApplication holds the time of the last visit in milliseconds. It is set to now before the
 * visit request and set to now again in onUpdateView, while onError sets it to 0 so the next check
 * counts as expired. The Config comes from the hosting activity, which must implement
 * RadioDataSource and Navigator.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.jalretor.radiosmobile.libs.base.R;
import br.com.jalretor.radiosmobile.libs.base.activity.MainApplication;
import br.com.jalretor.radiosmobile.libs.base.callback.Navigator;
import br.com.jalretor.radiosmobile.libs.base.callback.PlayerActions;
import br.com.jalretor.radiosmobile.libs.base.callback.RadioDataSource;
import br.com.jalretor.radiosmobile.libs.base.model.Config;
import br.com.jalretor.radiosmobile.libs.base.service.RadioVisitasService;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

public class HomeFragment extends TransactionFragment implements PlayerActions {

    /**
     * Set in onAttach; used to highlight this screen's menu entry.
     */
    private Navigator menuCallback;
    /**
     * Source of the Config; asked to refresh when it has none yet.
     */
    private RadioDataSource landingCallback;

    private Config config;
    /**
     * Kept with the retained instance, so a rebuilt view does not reload an already loaded Config.
     */
    private boolean configLoaded = false;

    /**
     * Registra visitas.
     */
    private void registerVisit() {
        // Hands this fragment, with its onExecute, onUpdateView and onError, to startTransaction;
        // a false result resets the session the same way a failed request does.
        if (!startTransaction(this, 0)) {
            onError();
        }
    }

    /**
     * Atualiza visitas
     */
    private void updateVisitas() {

        // Visits are counted only when getStatusVisitas() is exactly 1, and not at all while no
        // Config has been obtained.
        if ((config != null) && (config.getStatusVisitas() == 1)) {

            if (isVisitaExpired()) {
                // Atualiza ID sessão
                MainApplication.setSessionId(System.currentTimeMillis());
                registerVisit();
            }

        }

    }

    /**
     * Determina se a visita expirou: verifica se pasou mais de 30 minutos em relação a ultima visita gravada.
     *
     * @return se a visita expirou
     */
    private boolean isVisitaExpired() {
        long sessionId = MainApplication.getSessionId();
        long now = System.currentTimeMillis();
        // Integer division drops partial minutes, for example a session at 10:00:00 checked at
        // 10:30:59 gives 30, which is not expired, while 10:31:00 gives 31, which is. A session id
        // of 0 gives a huge difference and always counts as expired.
        long diff = (now - sessionId) / 1000 / 60; // difença entre os millisegundos / 1000 / 60 retorna a diferença
        // em minutos
        return diff > 30L;
    }

    @Override
    public void onExecute() {
        RadioVisitasService.registerVisit(getActivity());
    }

    @Override
    public void onUpdateView() {
        AppUtils.logDebug(getClass().getSimpleName(), "--->> VISITAS onUpdateView()");
        MainApplication.setSessionId(System.currentTimeMillis());
    }

    @Override
    public void onError() {
        AppUtils.logDebug(getClass().getSimpleName(), "--->> VISITAS onErrorTransacao()");
        MainApplication.setSessionId(0L); // Zera ID sessão
    }

    @Override
    public void onActivityCreated(Bundle inInstanceState) {
        super.onActivityCreated(inInstanceState);

        // A null Config keeps this condition true, so every later onActivityCreated asks again
        // even though configLoaded is already true.
        if (!configLoaded || config == null) {
            Config radioConfig = landingCallback.getConfig();
            if (radioConfig != null) {
                config = radioConfig;
            } else {
                landingCallback.refresh();
            }
        }
        configLoaded = true;

        // Runs even when the Config is still null; updateVisitas then does nothing.
        updateVisitas(); // atualiza as visitas
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The hosting activity must implement both interfaces; the message names the interface
        // that failed.
        try {
            landingCallback = (RadioDataSource) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " erro na interface LandingCallback");
        }
        try {
            menuCallback = (Navigator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " erro na interface MenuPrincipalCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.logDebug(getClass().getSimpleName(), "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug(getClass().getSimpleName(), "onCreateView");

        View view = inflater.inflate(R.layout.home_fragment, container, false);
        menuCallback.selectMenuItem(1L);

        // Keeps config and configLoaded across activity recreation.
        setRetainInstance(true);

        return view;
    }

}
