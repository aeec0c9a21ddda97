/*
 * Defines the calls a selector page makes on its host: ending the flow, confirming shelves to move
 * to genres, and reading or replacing the shared shelf data and skip flag.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable;

import java.util.List;
import java.util.Set;

public interface ShelvesGenresSelectorInterface {

  void finish();

  /**
   * Hosts store the picks and the full list, then advance past the shelves page.
   */
  void setShelvesAndShowGenresSelector(Set<ShelvesCategoryParcelable> selectedShelves, List<ShelvesCategoryParcelable> allShelves);

  Set<ShelvesCategoryParcelable> getSelectedShelves();

  List<ShelvesCategoryParcelable> getAllShelves();

  boolean getShelvesSkipped();

  void setAllShelves(List<ShelvesCategoryParcelable> allShelves);
}
