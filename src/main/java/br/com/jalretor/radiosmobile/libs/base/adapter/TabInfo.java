/*
 * Pairs a tab's fragment class with the arguments used to instantiate it.
 */
package br.com.jalretor.radiosmobile.libs.base.adapter;

import android.os.Bundle;

final class TabInfo {
    
	final Class<?> tabClass;
	final Bundle args;
	
	public TabInfo(Class<?> clazz, Bundle args) {
    	tabClass = clazz;
    	this.args = args;
    }
}
