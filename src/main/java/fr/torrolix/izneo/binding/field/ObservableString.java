/*
 * Observable string holder for data binding that never hands out null: get maps a null value to an
 * empty string.
 */
package fr.torrolix.izneo.binding.field;

import androidx.databinding.BaseObservable;

public class ObservableString extends BaseObservable {

    private String value;

    public ObservableString() {
        value = "";
    }

    public ObservableString(String value) {
        this.value = value;
    }

    public String get() {
        return value == null ? "" : value;
    }

    public void set(String value) {
        if (value==null){
            value = "";
        }
        // Comparing content first means an equal value, such as setting "a" twice, fires no change
        // notification.
        if (!get().contentEquals(value)) {
            this.value = value;
            notifyChange();
        }
    }

    public boolean isEmpty() {return value == null || value.isEmpty(); }

    public void clear() {
        set(null);
    }

    public static String convertToString(ObservableString observableString) {
        return observableString.get();
    }
}
