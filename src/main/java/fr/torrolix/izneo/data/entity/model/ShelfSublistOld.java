/*
 * Holds a shelf's main slider items and its selections in data-layer form. The ShelfSublist
 * constructor converts the domain lists through MappersKt and stores them via the setters. The
 * other constructors take ready lists or leave both lists null.
 */
package fr.torrolix.izneo.data.entity.model;

import fr.torrolix.izneo.data.entity.SelectionParcelable;
import fr.torrolix.izneo.data.extensions.mapper.MappersKt;
import fr.torrolix.izneo.domain.entity.ShelfSublist;

import java.util.List;

public class ShelfSublistOld {
    private List<SliderItemSerializable> mainslider;
    private List<SelectionParcelable> selectionParcelable;

    public ShelfSublistOld(List<SliderItemSerializable> mainslider, List<SelectionParcelable> selectionParcelable) {
        this.mainslider = mainslider;
        this.selectionParcelable = selectionParcelable;
    }

    public ShelfSublistOld() {

    }

    public ShelfSublistOld(ShelfSublist shelfSublist) {
        setMainslider(MappersKt.toSliderItemParcelable(shelfSublist.getMainslider()));
        // Selections go through getSelection and setSelection, which read and write the
        // selectionParcelable field despite the different name.
        setSelection(MappersKt.toSelectionParcelable(shelfSublist.getSelection()));
    }

    public List<SliderItemSerializable> getMainslider() {
        return mainslider;
    }

    public void setMainslider(List<SliderItemSerializable> mainslider) {
        this.mainslider = mainslider;
    }

    public List<SelectionParcelable> getSelection() {
        return selectionParcelable;
    }

    public void setSelection(List<SelectionParcelable> selectionParcelable) {
        this.selectionParcelable = selectionParcelable;
    }
}
