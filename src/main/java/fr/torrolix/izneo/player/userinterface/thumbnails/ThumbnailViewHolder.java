/*
 * Shows one entry of the page-picker carousel: a page-number label and a 60×90 preview image that
 * is fetched asynchronously from BookManager, either as a ready-made thumbnail or as a page
 * bitmap. bind() records the row position, bumps a bind counter and starts the fetches. Every
 * callback drops its result if the holder has been bound again since, so a recycled row never
 * shows an earlier page. In double mode two pages are fetched one after the other and joined side
 * by side, with a white page standing in for the missing half of an odd album. A tap reports the
 * bound position to the listener.
 */
package fr.torrolix.izneo.player.userinterface.thumbnails;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.cache.BookManager;
import fr.torrolix.izneo.player.http.model.BookAlbum;
import fr.torrolix.izneo.player.http.model.BookPage;
import fr.torrolix.izneo.player.model.ReadingDirection;
import fr.torrolix.izneo.player.userinterface.PageMode;
import fr.torrolix.izneo.player.util.Font;
import fr.torrolix.izneo.player.util.ImageUtils;

import java.util.List;

/**
 * View Holder d'un bouton de sélection de page dans le carousel.
 */
class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    private ImageView mImage;
    private TextView mTextPageNumber;

    /**
     * Row index in the carousel, not a page index. Click handling and selection styling both read
     * it, so bind() sets it before anything else.
     */
    private int mPosition;

    /**
     * Incremented on every bind. A fetch started for an earlier bind ignores its result.
     */
    private int mBindGeneration;

    private final View mItemView;
    private ThumbnailsAdapterListener mListener;
    private PageMode mPageMode;

    /**
     * The pPageMode given here is replaced by the mode passed to each bind().
     */
    public ThumbnailViewHolder(final View view, final PageMode pPageMode, ThumbnailsAdapterListener listener) {
        super(view);
        mItemView = view;
        mPageMode = pPageMode;
        mListener = listener;
        setupViews();
        setupThumbnailListener();
    }

    private void setupViews() {
        mImage = mItemView.findViewById(R.id.izneo_player_image);
        mTextPageNumber = mItemView.findViewById(R.id.izneo_player_page_number);
        Font.light(mTextPageNumber);
    }

    /**
     * mPosition is read when the tap happens, so the listener always gets the position from the
     * latest bind.
     */
    private void setupThumbnailListener() {
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onThumbnailSelected(mPosition);
            }
        });
    }

    /**
     * Met à jour la vue en fonction de la page.
     * @param bookAlbum les informations du livre actuellement lu
     * @param position la position de la page
     */
    public void bind(BookAlbum bookAlbum, PageMode pageMode, int position, int selectedPosition) {
        mPageMode = pageMode;
        mPosition = position;
        mBindGeneration++;

        // Any mode other than DOUBLE is passed to the label as SINGLE.
        mTextPageNumber.setText(bookAlbum.getPageNumber(
                position, pageMode == PageMode.DOUBLE ? PageMode.DOUBLE : PageMode.SINGLE, true));
        // Runs after mPosition is updated because setSelectedPosition compares against it.
        setSelectedPosition(selectedPosition);
        if (mPageMode == PageMode.DOUBLE) {
            loadDoublePageImage(bookAlbum);
        } else {
            loadSinglePageImage(bookAlbum);
        }
    }

    private void loadDoublePageImage(final BookAlbum bookAlbum) {
        // INVISIBLE keeps the row's layout space while the image loads. If a fetch fails, onError
        // does nothing and the image stays hidden.
        mImage.setVisibility(View.INVISIBLE);

        // Floating division rounds an odd page count up. For example, 7 pages gives ceil(3.5) = 4
        // spreads.
        final int pageCount = (int) Math.ceil(bookAlbum.getPages().size() / 2.);
        // Must match ThumbnailsAdapter.getItemCount so that realPosition mirrors the row index
        // correctly. For example, 7 pages with hasOddPages true gives 5 rows.
        final int realPageCount = bookAlbum.hasOddPages(mPageMode) ? pageCount + 1 : pageCount;
        // Mirrored row index for right-to-left albums. With 5 rows, row 1 gives realPosition 3.
        final int realPosition = realPageCount - 1 - mPosition;
        final int generation = mBindGeneration;

        // The first spread in reading order shows page 0 alone. In right-to-left mode that spread
        // is at the last row (realPosition 0). In left-to-right mode it is at row 0.
        if (bookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT && realPosition == 0
                || bookAlbum.getReadingDirection() == ReadingDirection.LEFT_TO_RIGHT && mPosition == 0) {
            BookManager.BookBitmapCallback bookBitmapCallback = new BookManager.BookBitmapCallback() {
                @Override
                public void onBitmapFetched(Bitmap bitmap) {
                    // A newer bind has reused this holder, so this bitmap belongs to another row
                    // and is discarded.
                    if (generation != mBindGeneration) return;
                    mImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 60, 90, false));
                    mImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(String error) {

                }
            };

            if (bookAlbum.isThumbnailsAvailable())
                BookManager.INSTANCE.getThumbnailAsync(0, bookBitmapCallback);
            else
                BookManager.INSTANCE.getBitmapAsync(itemView.getContext(), 0, true, bookBitmapCallback);
        } else {
            // Shared by both callbacks of one spread: slot 0 holds the left half and slot 1 the
            // right half. An array is used so the anonymous classes can write to it.
            final Bitmap[] leftRightBitmap = new Bitmap[2];
            // The right page is fetched first. Its callback then starts the left fetch, so the
            // left callback can combine both halves.
            if (bookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
                // Mode droite à gauche
                final BookManager.BookBitmapCallback leftImageCallback = new BookManager.BookBitmapCallback() {
                    @Override
                    public void onBitmapFetched(Bitmap bitmap) {
                        if (generation != mBindGeneration) return;
                        leftRightBitmap[0] = Bitmap.createScaledBitmap(bitmap, 60, 90, false);
                        // The images are only shown once both halves are present. The right slot
                        // is already filled by the time this callback runs.
                        if (leftRightBitmap[0] != null && leftRightBitmap[1] != null) {
                            Bitmap resultBitmap = ImageUtils.combineBitmapsSideBySide(
                                    leftRightBitmap[0],
                                    leftRightBitmap[1]);
                            mImage.setImageBitmap(resultBitmap);
                            mImage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                };

                BookManager.BookBitmapCallback rightImageCallback =
                        new BookManager.BookBitmapCallback() {
                            @Override
                            public void onBitmapFetched(Bitmap bitmap) {
                                if (generation != mBindGeneration) return;
                                leftRightBitmap[1] = Bitmap.createScaledBitmap(bitmap, 60, 90, false);
                                // At row 0 of an odd album the left half has no page. A white
                                // bitmap the size of the right half is handed straight to the left
                                // callback, which combines it synchronously.
                                if (mPosition == 0 && bookAlbum.hasOddPages(mPageMode)) {
                                    // il y a un nombre impair de pages donc la première page doit être une page vide
                                    Bitmap blankBitmap = ImageUtils.createBitmapWithColor(
                                            leftRightBitmap[1].getWidth(), leftRightBitmap[1].getHeight(),
                                            Color.WHITE);
                                    leftImageCallback.onBitmapFetched(blankBitmap);
                                } else {
                                    // For realPosition 3 the left page is index 6, and the right
                                    // page fetched below is index 5.
                                    if (bookAlbum.isThumbnailsAvailable())
                                        BookManager.INSTANCE.getThumbnailAsync(realPosition * 2, leftImageCallback);
                                    else
                                        BookManager.INSTANCE.getBitmapAsync(itemView.getContext(), realPosition * 2,
                                                true, leftImageCallback);
                                }
                            }

                            @Override
                            public void onError(String error) {

                            }
                        };

                // Starts the chain with the right half, index realPosition * 2 - 1. For
                // realPosition 3 that is page 5.
                if (bookAlbum.isThumbnailsAvailable())
                    BookManager.INSTANCE.getThumbnailAsync(realPosition * 2 - 1, rightImageCallback);
                else
                    BookManager.INSTANCE.getBitmapAsync(itemView.getContext(), realPosition * 2 - 1,
                            true, rightImageCallback);
            } else {
                // Mode gauche à droite
                final BookManager.BookBitmapCallback rightImageCallback =
                        new BookManager.BookBitmapCallback() {
                            @Override
                            public void onBitmapFetched(Bitmap bitmap) {
                                // This check is needed even when called directly with the blank
                                // bitmap, because the same callback also receives fetched results.
                                if (generation != mBindGeneration) return;
                                leftRightBitmap[1] = Bitmap.createScaledBitmap(bitmap, 60, 90, false);
                                // The left slot was filled before this callback was triggered, so
                                // reaching here means both halves are ready.
                                if (leftRightBitmap[0] != null && leftRightBitmap[1] != null) {
                                    Bitmap resultBitmap = ImageUtils.combineBitmapsSideBySide(
                                            leftRightBitmap[0],
                                            leftRightBitmap[1]);
                                    mImage.setImageBitmap(resultBitmap);
                                    mImage.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(String error) {

                            }
                        };

                BookManager.BookBitmapCallback leftImageCallback = new BookManager.BookBitmapCallback() {
                    @Override
                    public void onBitmapFetched(Bitmap bitmap) {
                        if (generation != mBindGeneration) return;
                        leftRightBitmap[0] = Bitmap.createScaledBitmap(bitmap, 60, 90, false);
                        // On the last row of an odd album the right half has no page, so a white
                        // bitmap of the left half's size fills it.
                        if (mPosition == realPageCount - 1 && bookAlbum.hasOddPages(mPageMode)) {
                            // il y a un nombre impair de pages donc la dernière page doit être une page vide
                            Bitmap blankBitmap = ImageUtils.createBitmapWithColor(
                                    leftRightBitmap[0].getWidth(), leftRightBitmap[0].getHeight(),
                                    Color.WHITE);
                            rightImageCallback.onBitmapFetched(blankBitmap);
                        } else {
                            // For row 2 the right page is index 4, after the left page at index 3.
                            if (bookAlbum.isThumbnailsAvailable())
                                BookManager.INSTANCE.getThumbnailAsync(mPosition * 2, rightImageCallback);
                            else
                                BookManager.INSTANCE.getBitmapAsync(itemView.getContext(), mPosition * 2,
                                        true, rightImageCallback);
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                };

                // Left-to-right order fetches the left half first, at index mPosition * 2 - 1. For
                // row 2 that is page 3.
                if (bookAlbum.isThumbnailsAvailable())
                    BookManager.INSTANCE.getThumbnailAsync(mPosition * 2 - 1, leftImageCallback);
                else
                    BookManager.INSTANCE.getBitmapAsync(itemView.getContext(), mPosition * 2 - 1,
                            true, leftImageCallback);
            }
        }
    }

    private void loadSinglePageImage(final BookAlbum bookAlbum) {
        int position = mPosition;
        // Rows run in the opposite order to pages. With 10 pages, row 0 shows page 9 and row 9
        // shows page 0.
        if (bookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
            position = bookAlbum.getPages().size() - 1 - mPosition;
        }

        mImage.setVisibility(View.INVISIBLE);
        // Captured so the callback can tell whether the holder was rebound before the result
        // arrived.
        final int generation = mBindGeneration;
        BookManager.BookBitmapCallback bookBitmapCallback = new BookManager.BookBitmapCallback() {
            @Override
            public void onBitmapFetched(Bitmap bitmap) {
                if (generation != mBindGeneration) return;
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, 60, 90, false);
                mImage.setImageBitmap(resizedBitmap);
                mImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String error) {
            }
        };

        // Thumbnails are used when the album provides them. Otherwise the page bitmap is requested
        // with the holder's context.
        if (bookAlbum.isThumbnailsAvailable())
            BookManager.INSTANCE.getThumbnailAsync(position, bookBitmapCallback);
        else
            BookManager.INSTANCE.getBitmapAsync(itemView.getContext(), position,
                    true, bookBitmapCallback);
    }

    private List<BookPage> getImages(final BookAlbum bookAlbum) {
        return bookAlbum.isThumbnailsAvailable() ? bookAlbum.getThumbnails() : bookAlbum.getPages();
    }

    /**
     * Only the row whose position equals the selection gets white text and a fully opaque image.
     * Every other row is grey and half transparent.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (mPosition == selectedPosition) {
            mTextPageNumber.setTextColor(mTextPageNumber.getContext().getResources().getColor(R.color.white));
            mImage.setAlpha(1.0f);
        } else {
            mTextPageNumber.setTextColor(mTextPageNumber.getContext().getResources().getColor(R.color.text_light_grey));
            mImage.setAlpha(0.5f);
        }
    }
}
