/*
 * Shows the main menu as a list of PlaybackStatus items and asks the host activity, through
 * Navigator, to switch to the screen matching a clicked row. onCreate builds the item list and the
 * adapter over it, and onCreateView binds them to the ListView, so setMenuItems and selectById
 * must come after onCreate. The adapter tracks the selected position, which both selection and
 * click handling read.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import br.com.jalretor.radiosmobile.libs.base.IdResources;
import br.com.jalretor.radiosmobile.libs.base.LayoutResources;
import br.com.jalretor.radiosmobile.libs.base.adapter.MenuPrincipalAdapter;
import br.com.jalretor.radiosmobile.libs.base.callback.Navigator;
import br.com.jalretor.radiosmobile.libs.base.constants.PlaybackStatus;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

/**
 * interface de exibicao do menu principal
 *
 */
public class MenuPrincipalFragment extends TransactionFragment implements AdapterView.OnItemClickListener {

	private ListView listView;

	private List<PlaybackStatus> menuItems;

	private MenuPrincipalAdapter adapter;

	private Navigator callback;

	
	/**
	 * Returns the index of the first item whose code equals id, or 0 when none matches; for codes
	 * 1, 2, 3 and id 3 it returns 2.
	 */
	private int findPositionById(long id){
		int i =0;
		for (PlaybackStatus item: menuItems) {
			if (item.getCode()==id)
				return  i;
			i++;
		}
		return 0;
	}

	public void selectById(long id){
		int i = findPositionById(id);
		adapter.setSelectedPosition(i);
	}

	
	/**
	 * Inicia a lista do menu
	 * @param items itens a adicionar ao menu
	 */
	public void setMenuItems(List<PlaybackStatus> items) {
		AppUtils.logDebug(getClass().getSimpleName(), "setListaMenu()");
		// Appends, so adding the same items twice shows them twice.
		menuItems.addAll(items);
		adapter.notifyDataSetChanged();
	}
	
	public int getSelectedId(){
		// Yields 0 while no adapter exists yet.
		return adapter!=null ? adapter.getSelectedId() : 0;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Attaching fails with a ClassCastException unless the activity implements Navigator.
			callback = (Navigator) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " erro na interface MenuPrincipalCallback");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.logDebug(getClass().getSimpleName(), "onCreate()");
		menuItems = new ArrayList<>();
		adapter = new MenuPrincipalAdapter(getActivity(),menuItems);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.menu_principal_fragment, container, false);
		listView = (ListView) view.findViewById(IdResources.listViewMenu);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		// Keeps list and adapter across activity recreation.
		setRetainInstance(true);
		return view;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicking the selected row does nothing; other rows pick the screen by row id, and ids
        // other than 1 to 5 are ignored.
        if (position != adapter.getSelectedPosition()){
			switch ((int) id) {
				case 1:
					callback.switchContent(HomeFragment.class,null,true);
					break;
				case 2:
					callback.switchContent(InfoFragment.class,null,true);
					break;
				case 3:
					callback.switchContent(ProgramacaoFragment.class,null,true);
					break;
				case 4:
					callback.switchContent(ContatosFragment.class,null,true);
					break;
				case 5:
					callback.switchContent(SobreFragment.class,null,true);
					break;
			}
        }
    }
}
