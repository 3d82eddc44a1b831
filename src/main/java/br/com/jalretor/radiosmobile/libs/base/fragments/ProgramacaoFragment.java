/*
 * Shows the radio's schedule in one ListView that switches between two lists: the days (mode 0)
 * and the programs of the selected day (mode 1). The adapters wrap the dias and programas lists,
 * which are changed in place so the adapters see each change. The Programacao comes from the
 * hosting activity's RadioDataSource, and handleBack lets the activity step from the programs back
 * to the days.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.jalretor.radiosmobile.libs.base.R;
import br.com.jalretor.radiosmobile.libs.base.adapter.DiaAdapter;
import br.com.jalretor.radiosmobile.libs.base.adapter.ProgramaAdapter;
import br.com.jalretor.radiosmobile.libs.base.callback.Navigator;
import br.com.jalretor.radiosmobile.libs.base.callback.RadioDataSource;
import br.com.jalretor.radiosmobile.libs.base.model.Programa;
import br.com.jalretor.radiosmobile.libs.base.model.Programacao;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgramacaoFragment extends TransactionFragment implements AdapterView.OnItemClickListener {

    private RadioDataSource landingCallback;
    private Navigator menuCallback;
    private ListView listView;
    private ProgramaAdapter programasAdapter;
    private DiaAdapter diasAdapter;
    private Programacao programacao;
    private List<String> dias;
    private List<Programa> programas;
    /**
     * Set only after a schedule has been received, so the days are added to dias just once.
     */
    private boolean loaded = false;
    /**
     * 0 means the day list is shown and 1 means a day's program list; onCreateView reads it to
     * pick the adapter again.
     */
    private int mode = 0;

    private void showProgramas(int position) {
        mode = 1;
        programas.clear();
        // The clicked row position is used as the index into getSchedule(), so that list must be
        // in the same order as getDias().
        programas.addAll(programacao.getSchedule().get(position).getProgramas());
        listView.setAdapter(programasAdapter);
        programasAdapter.notifyDataSetChanged();
    }

    private void showDias() {
        mode = 0;
        listView.setAdapter(diasAdapter);
        diasAdapter.notifyDataSetChanged();
        // Cleared after the adapter switch, so the program list holds nothing while the days are
        // shown.
        programas.clear();
    }

    /**
     * Returns true when the caller should go on with its normal back handling, and false when this
     * call only switched from a day's programs back to the day list.
     */
    public boolean handleBack() {
        boolean back = true;
        if (mode != 0) {
            showDias();
            back = false;
        }
        return back;
    }

    @Override
    public void onActivityCreated(Bundle inInstanceState) {
        super.onActivityCreated(inInstanceState);

        // programacao is set to an empty object in onCreate, so in practice only loaded decides
        // whether a new load is attempted.
        if (!loaded || programacao == null) {
            Programacao p = landingCallback.getSchedule();
            if (p != null) {
                programacao = p;
                dias.addAll(programacao.getDias());
                showDias();
                loaded = true;
            } else {
                // On a null schedule, loaded stays false and the next onActivityCreated tries
                // again.
                landingCallback.refresh();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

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

        // Lists and adapters are created once here; with the retained instance they survive
        // activity recreation while the views are rebuilt in onCreateView.
        programacao = new Programacao();

        dias = new ArrayList<String>();
        diasAdapter = new DiaAdapter(getActivity(), dias);

        programas = new ArrayList<Programa>();
        programasAdapter = new ProgramaAdapter(getActivity(), programas);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug(getClass().getSimpleName(), "onCreateView");

        View view = inflater.inflate(R.layout.programacao_fragment, container, false);

        listView = (ListView) view.findViewById(R.id.listProgramacao);
        listView.setOnItemClickListener(this);

        // A rebuilt view shows the same list the user last saw.
        if (mode == 0) {
            listView.setAdapter(diasAdapter);
        } else if (mode == 1) {
            listView.setAdapter(programasAdapter);
        }

        menuCallback.selectMenuItem(3L);

        setRetainInstance(true);

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clicks are handled only on the day list; rows of a program list do nothing.
        if ((programacao != null) && (mode == 0)) {
            showProgramas(position);
        }
    }

}
