/*
 * Shows the host's contact entries in a grid and, on a tap, opens a dialog chosen by the entry's
 * type string. The dialog's listener calls back into one of this fragment's helpers, which builds
 * an implicit Intent and starts it. The host activity supplies the data through RadioDataSource
 * and menu selection through Navigator, both captured in onAttach. contatosList is filled once and
 * shared with the grid adapter, so it is changed in place and followed by notifyDataSetChanged.
 * Because the fragment is retained, the list, the adapter and the loaded flag survive
 * configuration changes.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import br.com.jalretor.radiosmobile.libs.base.adapter.ContatoAdapter;
import br.com.jalretor.radiosmobile.libs.base.adapter.ContatosGridAdapter;
import br.com.jalretor.radiosmobile.libs.base.callback.Navigator;
import br.com.jalretor.radiosmobile.libs.base.callback.RadioDataSource;
import br.com.jalretor.radiosmobile.libs.base.model.Contatos;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import static br.com.jalretor.radiosmobile.libs.base.IdResources.gridContato;
import static br.com.jalretor.radiosmobile.libs.base.LayoutResources.contato_fragment;
import static br.com.jalretor.radiosmobile.libs.base.StringResources.*;

public class ContatosFragment extends TransactionFragment implements AdapterView.OnItemClickListener {

    /**
     * Backed by contatosList itself; created once in onCreate and attached to every new GridView.
     */
    private ContatosGridAdapter adapter;
    /**
     * Assigned only in onCreate and never replaced; the adapter reads this same list object, so a
     * new list would leave the grid showing stale data.
     */
    private List<Contatos> contatosList;
    private RadioDataSource landingCallback;
    private GridView gridView;
    private Navigator menuCallback;
    /**
     * Set once the host's data has been copied in; on a retained instance it keeps
     * onActivityCreated from appending the same entries again after a rotation.
     */
    private boolean loaded = false;

    final void sendEmail(String email) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(contato_email_subject));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, getString(contato_intent_chooser_email)));
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, e.g. "123" gives "tel:123"; it
     * does not place the call. When resolveActivity returns null nothing is started, because
     * startActivity would otherwise throw ActivityNotFoundException.
     */
    final void dial(String number) {
        final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Same resolve guard as dial, but with an smsto URI, so a messaging app opens addressed to the
     * number; no task flag is set here.
     */
    final void sendSms(String number) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * setPackage limits the deep-link uri to one app. If that app is missing or cannot handle the
     * uri, resolveActivity returns null and the web url goes to openUrl with a chooser.
     */
    void openFacebook(String uri, String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.facebook.katana");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            openUrl(url, true);
        }
    }

    /**
     * Same app-first, web-fallback steps as openFacebook, with a different package;
     * openGooglePlus, openInstagram and openYoutube follow the same pattern.
     */
    final void openTwitter(String uri, String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.twitter.android");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            openUrl(url, true);
        }
    }

    final void openGooglePlus(String uri, String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.google.android.apps.plus");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            openUrl(url, true);
        }
    }

    final void openInstagram(String uri, String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.instagram.android");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            openUrl(url, true);
        }
    }

    final void openYoutube(String uri, String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.google.android.youtube");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            openUrl(url, true);
        }
    }

    /**
     * Unlike the other app helpers there is no web fallback. When the package cannot handle the
     * uri, a yes/no dialog appears; yes is handed to SkypeErrorListener with this fragment, and no
     * does nothing.
     */
    final void openSkype(String uri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.skype.raider");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            AppUtils.createDialogBuilder(getActivity(), contato_dialog_skype_error_title)
                    .setMessage(getString(contato_dialog_skype_error_message))
                    .setNeutralButton(getString(dialog_no_button), null)
                    .setPositiveButton(getString(dialog_yes_button), new SkypeErrorListener(this))
                    .show();
        }
    }

    /**
     * With showChooser true, a chooser is started without a resolve check; the app helpers use
     * this path as their fallback. With false, used for site entries, the intent starts only if
     * some app resolves it; otherwise an error toast is shown.
     */
    void openUrl(String url, boolean showChooser) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (showChooser) {
            startActivity(Intent.createChooser(intent, getString(contato_intent_chooser)));
        } else if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            AppUtils.showToast(getActivity(), getString(contato_intent_chooser_erro));
        }
    }

    /**
     * Runs after onAttach, onCreate and onCreateView, so landingCallback, contatosList and the
     * adapter are all set by then.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // contatosList is set in onCreate, so in practice loaded decides; a retained instance that
        // has already loaded skips this block on later calls.
        if (!loaded || contatosList == null) {
            List<Contatos> dataSource = landingCallback.getContacts();
            if (dataSource != null) {
                // Appends to the existing list instead of assigning a new one, because the adapter
                // holds this list object; notifyDataSetChanged then redraws the grid.
                this.contatosList.addAll(dataSource);
                adapter.notifyDataSetChanged();
                loaded = true;
            } else {
                // No data yet, so the host is asked to refresh. loaded stays false, so a later
                // onActivityCreated asks the host again.
                landingCallback.refresh();
            }
        }
    }

    /**
     * The host activity must implement both RadioDataSource and Navigator, otherwise attaching
     * fails with a ClassCastException carrying the activity's toString. onAttach runs before
     * onCreate, so both callbacks are set before any later step uses them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.landingCallback = (RadioDataSource) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " erro na interface LandingCallback");
        }
        try {
            this.menuCallback = (Navigator) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " erro na interface MenuPrincipalCallback");
        }
    }

    /**
     * For a retained fragment this runs once, so one list and one adapter serve every later view.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.logDebug(getClass().getSimpleName(), "onCreate");
        this.contatosList = new ArrayList<>();
        adapter = new ContatosGridAdapter(getActivity(), contatosList);
    }

    /**
     * Called for each new view, including after a rotation; the new GridView gets the same
     * adapter, so entries already loaded reappear without a refetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        AppUtils.logDebug(getClass().getSimpleName(), "onCreateView");
        final View rootView = inflater.inflate(contato_fragment, parent, false);

        gridView = (GridView) rootView.findViewById(gridContato);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(adapter);

        // Sent on every view creation, so the host's menu selection is set again each time this
        // view is rebuilt.
        menuCallback.selectMenuItem(4L);
        // Keeps this instance across configuration changes; the single onCreate and the loaded
        // flag depend on this.
        setRetainInstance(true);

        return rootView;
    }

    /**
     * position indexes contatosList directly, which relies on the grid adapter showing entries in
     * list order. equals is called on the literal, so a null type falls through to the default
     * branch instead of throwing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Contatos contatos = contatosList.get(position);
        if (contatos != null) {
            if ("email".equals(contatos.getType())) {
                // Email, phone and sms types show every entry as a list row. Their listeners use
                // the tapped row index, which, on getContatos(), so ContatoAdapter rows must keep
                // that order; tapping the second row gives which 1.
                AppUtils.createDialogBuilderWithNeutral(getActivity(), contato_dialog_email_title, dialog_neutral_button)
                        .setAdapter(new ContatoAdapter(getActivity(), contatos.getContatos()), new EmailItemListener(this, contatos))
                        .show();
            } else if ("phone".equals(contatos.getType())) {
                AppUtils.createDialogBuilderWithNeutral(getActivity(), contato_dialog_phone_title, dialog_neutral_button)
                        .setAdapter(new ContatoAdapter(getActivity(), contatos.getContatos()), new PhoneItemListener(this, contatos))
                        .show();
            } else if ("sms".equals(contatos.getType())) {
                AppUtils.createDialogBuilderWithNeutral(getActivity(), contato_dialog_sms_title, dialog_neutral_button)
                        .setAdapter(new ContatoAdapter(getActivity(), contatos.getContatos()), new SmsItemListener(this, contatos))
                        .show();
            } else if ("site".equals(contatos.getType())) {
                // Single-link types show only the first entry's label and act on index 0 when yes
                // is pressed. They expect at least one entry, since get(0) fails on an empty one.
                AppUtils.createDialogBuilder(getActivity(), contato_dialog_site_title)
                        .setMessage(contatos.getContatos().get(0).getLabel())
                        .setNeutralButton(getString(dialog_no_button), null)
                        .setPositiveButton(getString(dialog_yes_button), new SiteItemListener(this, contatos))
                        .show();
            } else if ("facebook".equals(contatos.getType())) {
                AppUtils.createDialogBuilder(getActivity(), contato_dialog_facebook_title)
                        .setMessage(contatos.getContatos().get(0).getLabel())
                        .setNeutralButton(getString(dialog_no_button), null)
                        .setPositiveButton(getString(dialog_yes_button), new FacebookItemListener(this, contatos))
                        .show();
            } else if ("twitter".equals(contatos.getType())) {
                AppUtils.createDialogBuilder(getActivity(), contato_dialog_twitter_title)
                        .setMessage(contatos.getContatos().get(0).getLabel())
                        .setNeutralButton(getString(dialog_no_button), null)
                        .setPositiveButton(getString(dialog_yes_button), new TwitterItemListener(this, contatos))
                        .show();
            } else if ("gplus".equals(contatos.getType())) {
                AppUtils.createDialogBuilder(getActivity(), contato_dialog_gplus_title)
                        .setMessage(contatos.getContatos().get(0).getLabel())
                        .setNeutralButton(getString(dialog_no_button), null)
                        .setPositiveButton(getString(dialog_yes_button), new GplusItemListener(this, contatos))
                        .show();
            } else if ("instagram".equals(contatos.getType())) {
                AppUtils.createDialogBuilder(getActivity(), contato_dialog_instagram_title)
                        .setMessage(contatos.getContatos().get(0).getLabel())
                        .setNeutralButton(getString(dialog_no_button), null)
                        .setPositiveButton(getString(dialog_yes_button), new InstagramItemListener(this, contatos))
                        .show();
            } else if ("whatsapp".equals(contatos.getType())) {
                AppUtils.createDialogBuilder(getActivity(), contato_dialog_whatsapp_title)
                        .setMessage(contatos.getContatos().get(0).getLabel())
                        .setNeutralButton(getString(dialog_no_button), null)
                        .setPositiveButton(getString(dialog_yes_button), new WhatsappItemListener(this, contatos))
                        .show();
            } else if ("youtube".equals(contatos.getType())) {
                AppUtils.createDialogBuilder(getActivity(), contato_dialog_youtube_title)
                        .setMessage(contatos.getContatos().get(0).getLabel())
                        .setNeutralButton(getString(dialog_no_button), null)
                        .setPositiveButton(getString(dialog_yes_button), new YoutubeItemListener(this, contatos))
                        .show();
            }else if ("skype".equals(contatos.getType())) {
                AppUtils.createDialogBuilder(getActivity(), contato_dialog_skype_title)
                        .setMessage(contatos.getContatos().get(0).getLabel())
                        .setNeutralButton(getString(dialog_no_button), null)
                        .setPositiveButton(getString(dialog_yes_button), new SkypeItemListener(this, contatos))
                        .show();
            } else {
                // Any other type only shows the first entry's label; no action is attached.
                AppUtils.createDialogBuilderWithNeutral(getActivity(), contato_dialog_default_title, dialog_neutral_button)
                        .setMessage(contatos.getContatos().get(0).getLabel())
                        .show();
            }

        }
    }

}
