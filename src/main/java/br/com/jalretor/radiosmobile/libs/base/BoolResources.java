/*
 * Exposes the library's is_tablet boolean resource id under a public constant.
 */
package br.com.jalretor.radiosmobile.libs.base;

/**
 * IDs para recursos de booleanos.
 */
@SuppressWarnings("unused")
public final class BoolResources {

    public static final int is_tablet = R.bool.is_tablet;

}
