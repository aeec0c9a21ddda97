/*
 * Wraps a string for data binding, telling observers only when the text really changes and reading
 * null as the empty string.
 */
package fr.torrolix.izneo.data.binding;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingConversion;

public class ObservableString extends BaseObservable {

    private String value;

    public ObservableString(){
        this.value = "";
    }

    public ObservableString(String value){
        this.value = value;
    }

    public String get(){
        return this.value == null ? "" : this.value;
    }

    public void set(String newValue) {
        if (newValue == null) {
            newValue = "";
        }

        // Comparing before assigning skips notifyChange for equal text, so set(null) on a value
        // that is already empty fires nothing.
        if (!get().contentEquals(newValue)) {
            this.value = newValue;
            notifyChange();
        }
    }

    public boolean isEmpty(){
        return this.value == null || this.value.isEmpty();
    }

    public void clear(){
        set(null);
    }

    @BindingConversion
    public static String convertToString(ObservableString instance) {
        return instance.get();
    }
}
