/*
 * Exposes the id of the colour resource menu_principal_item_ativo under a public constant.
 */
package br.com.jalretor.radiosmobile.libs.base;

/**
 * IDs para recursos de cores.
 */
@SuppressWarnings("unused")
public final class ColorResources {

    public static final int menu_principal_item_ativo = R.color.menu_principal_item_ativo;

}
