/*
 * Immutable description of one help row: an icon, a description, a highlight string (all resource
 * ids, -1 when unused) and the row type that decides which of them the holder reads.
 */
package fr.torrolix.izneo.player.userinterface.help;

public class HelpViewModel {

    private final int mImageResId;
    private final int mStringResId;
    private final int mHighlightStringResId;
    private final HelpViewModelType mType;

    /**
     * Convenience form that defaults the type to HELP.
     */
    public HelpViewModel(int imageResId, int stringResId, int highlightStringResId) {
        this(imageResId, stringResId, highlightStringResId, HelpViewModelType.HELP);
    }

    public HelpViewModel(int imageResId, int stringResId, int highlightStringResId, HelpViewModelType type) {
        mImageResId = imageResId;
        mStringResId = stringResId;
        mHighlightStringResId = highlightStringResId;
        mType = type;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public int getStringResId() {
        return mStringResId;
    }

    public int getHighlightStringResId() {
        return mHighlightStringResId;
    }

    public HelpViewModelType getType() {
        return mType;
    }
}
