/*
 * Enumerates download states; the notification manager treats PENDING and IN_PROGRESS alike.
 */
package fr.torrolix.izneo.domain.download;

public enum DownloadState {

    PENDING,
    IN_PROGRESS,
    SUCCEEDED,
    FAILED,
    DELETED
}
