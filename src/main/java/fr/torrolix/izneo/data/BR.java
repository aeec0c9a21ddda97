/*
 * Integer ids, one per bindable property name, passed to notifyPropertyChanged to say which bound
 * field changed, as PagerConfiguration does with adapter.
 */
package fr.torrolix.izneo.data;

public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int fragment = 2;
    public static final int inWishList = 3;
    public static final int item = 4;
    public static final int layoutManager = 5;
    public static final int login = 6;
    public static final int mainActivity = 7;
    public static final int subscriptionPoUpActivity = 8;
    public static final int view = 9;
    public static final int viewModel = 10;
}
