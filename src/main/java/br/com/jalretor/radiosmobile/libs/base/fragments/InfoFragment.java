/*
 * Fills the info screen with the radio's about, history and localization texts from the hosting
 * activity's RadioDataSource. Each section with a null text has both its header and its body
 * hidden. The Info object is fetched in onActivityCreated, and onCreateView shows it again when a
 * retained instance inflates a new view.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.jalretor.radiosmobile.libs.base.R;
import br.com.jalretor.radiosmobile.libs.base.callback.Navigator;
import br.com.jalretor.radiosmobile.libs.base.callback.RadioDataSource;
import br.com.jalretor.radiosmobile.libs.base.model.Info;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

public class InfoFragment extends TransactionFragment {

    private RadioDataSource landingCallback;
    private Navigator menuCallback;

    /**
     * Null until the data source supplies it; retained with the instance.
     */
    private Info info;
    private boolean infoLoaded = false;

    private TextView tvAboutHeader;
    private TextView tvAboutText;
    private TextView tvHistoryHeader;
    private TextView tvHistoryText;
    private TextView tvLocalizationHeader;
    private TextView tvLocalizationText;

    /**
     * Requires info and all six views to be set; each section is handled on its own, so any mix of
     * present and missing texts can be shown.
     */
    private void showInfo() {
        if (info.getAbout() == null) {
            tvAboutHeader.setVisibility(View.GONE);
            tvAboutText.setVisibility(View.GONE);
        } else {
            tvAboutText.setText(info.getAbout());
        }

        if (info.getHistory() == null) {
            tvHistoryHeader.setVisibility(View.GONE);
            tvHistoryText.setVisibility(View.GONE);
        } else {
            tvHistoryText.setText(info.getHistory());
        }

        if (info.getLocalization() == null) {
            tvLocalizationHeader.setVisibility(View.GONE);
            tvLocalizationText.setVisibility(View.GONE);
        } else {
            tvLocalizationText.setText(info.getLocalization());
        }
    }

    @Override
    public void onActivityCreated(Bundle inInstanceState) {
        super.onActivityCreated(inInstanceState);

        // Retries on each onActivityCreated while no Info has been received, regardless of
        // infoLoaded.
        if (!infoLoaded || info == null) {
            // This local shadows the field; the field is assigned only when the value is not null.
            Info info = landingCallback.getInfo();
            if (info != null) {
                this.info = info;
                // Safe to touch the views here, since onActivityCreated follows onCreateView.
                showInfo();
            } else {
                // No data yet: asks the source to reload and leaves the sections with their layout
                // defaults.
                landingCallback.refresh();
            }
        }
        infoLoaded = true;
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug(getClass().getSimpleName(), "onCreateView");

        View view = inflater.inflate(R.layout.info_fragment, container, false);

        tvAboutHeader = (TextView) view.findViewById(R.id.tvAboutHeader);
        tvAboutText = (TextView) view.findViewById(R.id.tvAboutText);
        tvHistoryHeader = (TextView) view.findViewById(R.id.tvHistoryHeader);
        tvHistoryText = (TextView) view.findViewById(R.id.tvHistoryText);
        tvLocalizationHeader = (TextView) view.findViewById(R.id.tvLocalizationHeader);
        tvLocalizationText = (TextView) view.findViewById(R.id.tvLocalizationText);

        // A retained instance already holding Info fills the freshly inflated views here, because
        // the load branch in onActivityCreated is then skipped.
        if (info != null) {
            showInfo();
        }

        menuCallback.selectMenuItem(2L);

        setRetainInstance(true);

        return view;
    }

}
