package fr.torrolix.izneo.widget

import fr.torrolix.izneo.domain.entity.enums.SnackbarOptions

/**
 * Receives the option chosen in a CustomAdapter row.
 */
interface OnCustomAdapterClickListener {
    /**
     * Called when the user clicks an option.
     * @param option The option that the user clicked
     */
    fun onItemClick(option: SnackbarOptions)
}
