/*
 * Carries an author's id, name and contribution between the domain Author and Android Parcels. The
 * Author constructor copies the three values. writeToParcel and the Parcel constructor move the
 * same three strings in the same order (id, name, contribution), so any added field must go into
 * both at the same position.
 */
package fr.torrolix.izneo.data.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.torrolix.izneo.domain.entity.Author;

public class AuthorParcelable implements Parcelable {
    private String id;
    private String name;
    private String contribution;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContribution() {
        return contribution;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match the Parcel constructor; a null string is written and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(contribution);
    }

    public AuthorParcelable() {

    }

    public AuthorParcelable(Author author) {
        contribution = author.getContribution();
        id = author.getId();
        name = author.getName();
    }

    protected AuthorParcelable(Parcel in) {
        id = in.readString();
        name = in.readString();
        contribution = in.readString();
    }

    /**
     * Android calls this CREATOR to rebuild authors from a Parcel and to allocate arrays of them.
     */
    public static final Creator<AuthorParcelable> CREATOR = new Creator<AuthorParcelable>() {
        @Override
        public AuthorParcelable createFromParcel(Parcel in) {
            return new AuthorParcelable(in);
        }

        @Override
        public AuthorParcelable[] newArray(int size) {
            return new AuthorParcelable[size];
        }
    };
}
