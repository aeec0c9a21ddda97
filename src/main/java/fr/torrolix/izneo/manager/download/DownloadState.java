/*
 * Names the lifecycle states of a download, from queued to deleted.
 */
package fr.torrolix.izneo.manager.download;

public enum DownloadState {
    PENDING, IN_PROGRESS, SUCCEEDED, FAILED, DELETED
}
