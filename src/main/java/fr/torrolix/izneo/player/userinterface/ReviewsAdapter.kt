/*
 * Shows a mutable list of reviews in a RecyclerView, with each row bound from its Review and a
 * single reply bar that lives in the page rather than in the rows. Each view holder looks up its
 * row views, then wires that shared bar's send button and "Done" key to the private addNewReply
 * extension. That extension posts the reply through ReviewDataSource and, in the callback, adds a
 * local ReviewReply and refreshes the whole list. Each holder also starts a coroutine on the
 * adapter's one IO scope that hides the bar when a layout listener reports the keyboard closed.
 * onDestroy cancels that scope's Job, which stops every such collector.
 */
package fr.torrolix.izneo.player.userinterface

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import fr.torrolix.izneo.player.R
import fr.torrolix.izneo.player.http.model.ReviewDataSource
import fr.torrolix.izneo.player.http.model.api_replies.Author
import fr.torrolix.izneo.player.http.model.api_replies.MentionedUser
import fr.torrolix.izneo.player.http.model.api_replies.ReviewReply
import fr.torrolix.izneo.player.model.Review
import fr.torrolix.izneo.player.utils.getAvatarUrl
import fr.torrolix.izneo.player.utils.getCurrentDate
import fr.torrolix.izneo.player.utils.setResizableText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The list is the caller's own instance and addUserReview changes it in place; page must contain
 * the new_reply_layout, edit_text and imageView_send views that every holder looks up.
 */
class ReviewsAdapter(
    val fragment: Fragment?,
    val list: MutableList<Review>,
    private val page: View,
    private val userName: String?,
) :
    RecyclerView.Adapter<ReviewsAdapter.ReviewsViewHolder>() {

    private var expandedPosition: Int = -1
    /**
     * Index of the review being replied to; -1 means none, and both the send button and
     * addNewReply check for it before indexing the list.
     */
    private var curIndex: Int = -1
    /**
     * The reply being answered: its author id is sent as toId, and its id and author login fill
     * the mentioned user; null targets the review itself.
     */
    private var currentReply: ReviewReply? = null
    /**
     * One Job parents the coroutines of every holder, so a single cancel in onDestroy ends them
     * all.
     */
    private val job = Job()
    private val coroutineScope = CoroutineScope(job + Dispatchers.IO)

    /**
     * Inner so that holders can read the adapter's list, page, curIndex and coroutine scope.
     */
    inner class ReviewsViewHolder(private val mItemView: View) :
        RecyclerView.ViewHolder(mItemView) {


        private lateinit var avatarImage: ImageView
        private lateinit var userNameTxt: TextView
        private lateinit var superReaderTxt: TextView
        private lateinit var reviewTxt: TextView
        private lateinit var dateAddedTxt: TextView
        // Like state is copied from item.likes in bind and then flipped only inside the
        // ReviewDataSource success callbacks.
        var isDisliked: Boolean = false
        var disLikesCount: Int = 0
        var isLiked: Boolean = false
        var likesCount: Int = 0
        private lateinit var commentTxt: TextView
        // Comes from page, so every holder refers to the same reply bar view.
        lateinit var replyLayout: ViewGroup
        private lateinit var editTextNewReply: EditText
        private lateinit var sendButton: ImageView
        private lateinit var commentImage: ImageView
        private var repliesAdapter: RepliesAdapter? = null
        private lateinit var responsesLayout: ViewGroup
        private lateinit var repliesTxt: TextView
        private lateinit var expandableArea: ViewGroup
        private lateinit var repliesRecycler: RecyclerView
        private var isExpanded = false
        private var replyDownImageView: ImageView? = null
        private var overlayLayout: FrameLayout? = null

        // A StateFlow drops a value equal to the current one, so the collector reacts only when
        // keyboard visibility actually changes.
        val isKeyboardVisibleFlow = MutableStateFlow(false)

        // setupViews has to run first, because the listeners read lateinit fields it assigns.
        init {
            setupViews()
            setupViewsListeners()
            // Collecting a StateFlow never completes, so this coroutine lasts until the shared Job
            // is cancelled.
            coroutineScope.launch {
                isKeyboardVisibleFlow.collect { isVisible ->
                    withContext(Dispatchers.Main.immediate) {
                        if (!isVisible) {
                            replyLayout.visibility = View.GONE
                        }
                    }
                }
            }
            (fragment as? IzneoDefaultPlayerFragment)?.hideToolbars()
        }

        fun bind(position: Int) {

            Log.d("ReviewsAdapter", "OnBind $position")
            val item = list[position]
            Log.d("ReviewsAdapter", "Likes:: ${item.likes?.user}")

            // A user value of 1 means liked and -1 means disliked; null likes or any other value
            // leaves both flags false.
            isLiked = item.likes?.user == 1
            isDisliked = item.likes?.user == -1
            likesCount = item.likes?.likeCount ?: 0
            disLikesCount = item.likes?.dislikeCount ?: 0
            userNameTxt.text = item.author
            superReaderTxt.isVisible = item.isSuperReader == true
            // Keeps the first ten characters and turns each hyphen into a slash; a null addDate
            // leaves the text null.
            dateAddedTxt.text = item.addDate?.take(10)?.replace("-", "/")

            updateRepliesCount(item)

            reviewTxt.setResizableText(
                fullText = item.text.toString(),
                maxLines = 5,
                viewMore = true
            )
            // Without an attached context no avatar load is started for this row.
            fragment?.context?.let {
                Glide.with(it).load(it.getAvatarUrl(list[position].userId)).circleCrop()
                    .into(avatarImage)
            }
        }

        private fun updateRepliesCount(item: Review) {
        }

        // Row views come from the item view, while the reply bar, its edit text and the send
        // button come from the page.
        private fun setupViews() {
            avatarImage = mItemView.findViewById(R.id.avatar_image)
            userNameTxt = mItemView.findViewById(R.id.name_textview)
            superReaderTxt = mItemView.findViewById(R.id.super_user_textview)
            dateAddedTxt = mItemView.findViewById(R.id.date_textview)
            reviewTxt = mItemView.findViewById(R.id.comment_textview)
            expandableArea = mItemView.findViewById(R.id.llExpandArea)
            repliesRecycler = mItemView.findViewById(R.id.replies_recycler)
            replyLayout =
                page.findViewById<ViewGroup>(R.id.new_reply_layout).apply {
                    editTextNewReply = findViewById(R.id.edit_text)
                }
            sendButton = page.findViewById(R.id.imageView_send)
        }


        private fun setupViewsListeners() {


            // Set onClick listener for the send button
            sendButton.setOnClickListener {
                if (curIndex == -1) return@setOnClickListener
                // repliesAdapter may be null; the extension still sends the reply in that case.
                repliesAdapter.addNewReply(editTextNewReply.text.toString(), curIndex, currentReply)
                editTextNewReply.setText("")

                hideKeyboard()
                // The count is raised at once, before the server answers, with null counted as 0,
                // so null becomes 1 and 3 becomes 4.
                list[curIndex].replyCount = (list[curIndex].replyCount ?: 0) + 1
                updateRepliesCount(list[curIndex])
            }

            // Set the listener for the "Done" button press on the keyboard
            editTextNewReply.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The curIndex check happens inside addNewReply here, and this path leaves
                    // replyCount unchanged.
                    repliesAdapter.addNewReply(editTextNewReply.text.toString(), curIndex, currentReply)
                    editTextNewReply.setText("")
                    hideKeyboard()
                    // Returning true consumes the action, so the IME applies no default handling.
                    true
                } else {
                    false
                }
            }

            // Keep the reply bar above the keyboard and track whether the keyboard is shown
            val contentView = fragment?.activity?.window?.decorView?.rootView
            // Each holder adds its own listener to the window root, and it runs on every global
            // layout pass.
            contentView?.viewTreeObserver?.addOnGlobalLayoutListener {
                val r = Rect()
                contentView.getWindowVisibleDisplayFrame(r)
                val screenHeight = contentView.height

                // Root height minus the visible frame height. A 2000 px root with a 1200 px
                // visible frame gives 800, which is above 400, so the keyboard counts as shown.
                val keypadHeight = screenHeight - r.height()
                // Puts the bar's bottom 80 px above the visible bottom; with bottom 1200 and a 150
                // px bar, y becomes 970.
                val y = r.bottom - replyLayout.height-80
                replyLayout.y = y.toFloat()
                coroutineScope.launch {
                    isKeyboardVisibleFlow.emit(keypadHeight > 400)
                }
            }
        }

        // Method to handle the like button click event
        private fun onLikeCLick() {
            // The holder may have no adapter position, for example after its item was removed.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            // An existing dislike is removed before the like is toggled, so a review never ends up
            // liked and disliked at the same time.
            if (isDisliked) removeDislike()
            if (isLiked) removeLike()
            else putLike()
        }


        private fun onDislikeClick() {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            if (isLiked) removeLike()
            if (isDisliked) removeDislike()
            else putDislike()
        }

        private fun putLike() {
            val review = list[bindingAdapterPosition]
            ReviewDataSource.likeReview(review.id) {
                isLiked = !isLiked
                likesCount += 1
            }
        }

        private fun removeLike() {
            val review = list[bindingAdapterPosition]
            ReviewDataSource.unLikeReview(review.id) {
                isLiked = !isLiked
                likesCount -= 1
            }
        }

        private fun putDislike() {
            val review = list[bindingAdapterPosition]
            ReviewDataSource.dislikeReview(review.id) {
                isDisliked = !isDisliked
                disLikesCount += 1
            }
        }

        private fun removeDislike() {
            val review = list[bindingAdapterPosition]
            ReviewDataSource.unDislikeReview(review.id) {
                isDisliked = !isDisliked
                disLikesCount -= 1
            }
        }

        private fun hideKeyboard() {
            val imm = fragment?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editTextNewReply.windowToken, 0)
        }

        // Focus is requested first because showSoftInput acts on the focused view.
        private fun showKeyboard() {
            editTextNewReply.requestFocus()
            val imm = fragment?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editTextNewReply, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_review_item, parent, false)
        return ReviewsViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReviewsViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * When the first item has the same id, it is replaced but keeps its old likes; otherwise the
     * review is inserted at index 0, shifting the rest down. Both cases notify only position 0.
     */
    fun addUserReview(review: Review) {
        Log.d("ReviewsAdapter", "review: $review list: $list")
        if (list.firstOrNull()?.id == review.id) {
            review.likes = list[0].likes
            list[0] = review
        } else list.add(0, review)
        notifyItemChanged(0)
    }

    /**
     * Declared on a nullable receiver so callers can pass the holder's repliesAdapter without a
     * null check.
     */
    private fun RepliesAdapter?.addNewReply(
        text: String,
        adapterPosition: Int,
        replyTo: ReviewReply?,
    ) {

        // Empty text, or no review picked, makes no request and adds no reply. A null adapter
        // still sends the reply.
        if (text.isNotEmpty() && adapterPosition != -1) {
            ReviewDataSource.addReply(
                reviewId = this@ReviewsAdapter.list[adapterPosition].id,
                text = text,
                toId = replyTo?.author?.id
            ) { newReply ->
                this?.addNewReply(
                    ReviewReply(
                        id = newReply.id,
                        reply = text,
                        addDate = this@ReviewsAdapter.fragment?.activity?.let { it.getCurrentDate() },
                        author = Author(login = this@ReviewsAdapter.userName),
                        mentionedUser = MentionedUser(
                            id = replyTo?.id,
                            login = replyTo?.author?.login
                        )
                    )
                )
                // A full refresh redraws every row, not just the one that got the reply.
                this@ReviewsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Must be called when the screen goes away, or the keyboard collectors keep running.
     */
    fun onDestroy() {
        job.cancel()
    }
}
