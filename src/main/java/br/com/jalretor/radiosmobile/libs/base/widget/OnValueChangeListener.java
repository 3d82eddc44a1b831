package br.com.jalretor.radiosmobile.libs.base.widget;

/**
 * The callback interface used to indicate the number value has been adjusted.
 */
public interface OnValueChangeListener {
    /**
     * @param picker
     *            The NumberPicker associated with this listener.
     * @param newVal
     *            The new value.
     */
    void onValueChanged(NumberPicker picker, int newVal);
}
