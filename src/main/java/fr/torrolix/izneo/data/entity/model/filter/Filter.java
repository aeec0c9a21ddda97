/*
 * Models a filter entry that Gson reads from the "reference" and "name" keys. Equality and hashing
 * use only the reference, compared case-insensitively. none() builds a placeholder entry whose
 * label comes from an app string resource. toParam joins references into a bracketed, quoted list
 * string. Parcelling carries reference and name only, so a parcelled copy has no parent category.
 */
package fr.torrolix.izneo.data.entity.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.IzneoApplication;

import java.util.List;

public class Filter implements Parcelable {

    @SerializedName("reference")
    private String reference;

    @SerializedName("name")
    private String name;


    /**
     * Not mapped by Gson and not written to the parcel, so it is null after createFromParcel until
     * setParentCategory is called.
     */
    private Filters mParentCategory;

    public static Filter none() {
        Filter none = new Filter();
        none.reference = "none";
        // Needs the application context to be set before the call, because the label is read from
        // resources.
        none.name = IzneoApplication.getContext().getString(R.string.filter_no_filter);
        return none;
    }

    public Filter() {
    }

    public String getReference() {
        return reference;
    }

    public String getName() {
        return name;
    }

    public Filters getParentCategory() {
        return mParentCategory;
    }

    public void setParentCategory(Filters parentCategory) {
        this.mParentCategory = parentCategory;
    }

    public boolean isNone() {
        return "none".equalsIgnoreCase(reference);
    }

    public boolean isRomance() {
        return "g-18".equalsIgnoreCase(reference);
    }

    /**
     * Example: references "a" and "b" give ["a","b"] and a single "x" gives ["x"]; a null or empty
     * list returns null, not "[]". References are inserted exactly as stored.
     */
    public static String toParam(List<Filter> filters) {
        String param = null;
        if (filters != null && !filters.isEmpty()) {
            param = "[";
            for (int i = 0; i < filters.size(); i++) {
                param += "\"" + filters.get(i).getReference() + "\"";
                if (i < filters.size() - 1) {
                    param += ",";
                }
            }
            param += "]";
        }
        return param;
    }


    protected Filter(Parcel in) {
        reference = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reference);
        dest.writeString(name);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Filter> CREATOR = new Parcelable.Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof Filter))
            return false;

        Filter filter = (Filter)obj;
        return reference.equalsIgnoreCase(filter.getReference());
    }

    @Override
    public int hashCode() {
        if (reference == null)
            return 0;
        int h = 0;
        for (int i = 0; i < reference.length(); i++) {
            // Each char goes through upper then lower case so that references equal under
            // equalsIgnoreCase hash alike, keeping hashCode consistent with equals; "G-18" and
            // "g-18" give the same value.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(reference.charAt(i)));
        }
        return h;
    }
}
