/*
 * Exposes the launcher icon's drawable resource id under a public constant.
 */
package br.com.jalretor.radiosmobile.libs.base;

/**
 * IDs para recursos de imagens do app.
 */
@SuppressWarnings("unused")
public final class IAppRms {

    public static final int ic_launcher = R.drawable.ic_launcher;

}
