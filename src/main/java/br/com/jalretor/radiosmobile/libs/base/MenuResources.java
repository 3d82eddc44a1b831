/*
 * Exposes the action bar's menu resource id under a public constant.
 */
package br.com.jalretor.radiosmobile.libs.base;

/**
 * IDs para recursos de menus.
 */
@SuppressWarnings("unused")
public final class MenuResources {

    public static final int actionbar = R.menu.actionbar;

}
